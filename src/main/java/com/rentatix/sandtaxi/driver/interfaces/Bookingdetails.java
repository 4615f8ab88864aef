/*
 * Callback contract: implementers receive an order tracking id through callbookingData.
 */
package com.rentatix.sandtaxi.driver.interfaces;

public interface Bookingdetails {

    public void callbookingData(String orderTrackingId);
}
