/*
 * Pairs one document kind from the server with that row's screen state. Only id, name and label
 * are read from or written to JSON. Gson skips transient fields, so after parsing they hold Java
 * defaults (0, false, null) until the screen sets them.
 */
package com.rentatix.sandtaxi.Owner.Model;

import android.graphics.Bitmap;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One document kind; the other fields hold the screen's state for it and are not sent.
 */
public class DocDataList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * The row's index in the list, 0 after parsing until it is set.
     */
    private transient int listItemPosition;
    private transient boolean haveImage;
    /**
     * The picked image held in memory. imageString is a separate field, and nothing in this class
     * keeps the two in step.
     */
    private transient Bitmap image;
    private transient String imageString;
    /**
     * haveDate and date are independent, so a row may carry a date string while haveDate stays
     * false unless both are set.
     */
    private transient boolean haveDate;
    private transient String date;
    /**
     * docname and docId are separate from the served name and id. Setting either pair leaves the
     * other unchanged.
     */
    private transient String docname;
    private transient String docId;
    /**
     * false after parsing, like every transient boolean here.
     */
    private transient boolean status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getListItemPosition() {
        return listItemPosition;
    }

    public void setListItemPosition(int listItemPosition) {
        this.listItemPosition = listItemPosition;
    }

    public boolean isHaveImage() {
        return haveImage;
    }

    public void setHaveImage(boolean haveImage) {
        this.haveImage = haveImage;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public boolean isHaveDate() {
        return haveDate;
    }

    public void setHaveDate(boolean haveDate) {
        this.haveDate = haveDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
