/*
 * Lets implementers receive one chosen ViewOrdersresponse item or a no-argument cancel call.
 */
package com.rentatix.sandtaxi.customer.interfaces;

import com.rentatix.sandtaxi.customer.models.response.ViewOrdersresponse;

public interface ViewOrderInterface {
    void getOrder(ViewOrdersresponse item);
    void cancelOrder();
}
