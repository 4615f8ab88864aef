/*
 * A bare Fragment that only declares a Uri callback interface.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class Payment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
