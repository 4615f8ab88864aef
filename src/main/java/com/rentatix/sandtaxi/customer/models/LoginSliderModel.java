package com.rentatix.sandtaxi.customer.models;

/**
 * One page of the intro slider: an image resource and a line of text.
 */
public class LoginSliderModel {

    private int sliderImage;
    private String sliderText;

    /**
     * Both values are set only here and have no setters, so a slide is fixed once built.
     */
    public LoginSliderModel(int sliderImage, String sliderText) {
        this.sliderImage = sliderImage;
        this.sliderText = sliderText;
    }

    public int getSliderImage() {
        return sliderImage;
    }

    public String getSliderText() {
        return sliderText;
    }
}
