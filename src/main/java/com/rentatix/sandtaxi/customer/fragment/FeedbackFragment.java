/*
 * A Fragment subclass with no members of its own.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.support.v4.app.Fragment;

public class FeedbackFragment extends Fragment {
}
