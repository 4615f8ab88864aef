package com.rentatix.sandtaxi.driver.fragments;

import com.rentatix.sandtaxi.customer.fragment.ShareFragment;

/**
 * The driver's Share tab: the app's link through the share chooser, as on the customer's.
 */
public class DriverShareFragment extends ShareFragment {
}
