/*
 * The Info tab. onCreateView wires four rows to their pages through openPagesFromRows, which is
 * static so another fragment can wire the same rows in its own view. The grievance row swaps
 * Grievance_save into the content container. The toolbar shows the Info title while resumed and
 * hides it on stop.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentatix.sandtaxi.Owner.Activity.Help;
import com.rentatix.sandtaxi.Owner.Activity.copyright;
import com.rentatix.sandtaxi.Owner.Activity.infotc;
import com.rentatix.sandtaxi.Owner.Activity.privacypolicy;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;

/**
 * The Info tab: rows that open the terms, copyright, privacy and help pages, and a general
 * grievance (Globaldeclaration.GRIVENCE_FLAG "No", set before this tab opens).
 */
public class InfoFragment extends Fragment {

    /**
     * These are parallel arrays: row i opens page i, so both must keep the same length and order.
     * For example, index 2 pairs PrivacyPolicy with privacypolicy.
     */
    private static final int[] ROWS = {R.id.terms_condi, R.id.copyright, R.id.PrivacyPolicy, R.id.help};
    private static final Class<?>[] PAGES = {infotc.class, copyright.class, privacypolicy.class, Help.class};

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.info), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.info), false);
    }

    /** Makes the terms, copyright, privacy and help rows of a fragment's view open their pages. */
    public static void openPagesFromRows(final Fragment fragment, View fragmentView) {
        // ROWS.length also bounds PAGES, and the view must contain all four row ids, or
        // findViewById returns null and setOnClickListener throws.
        for (int i = 0; i < ROWS.length; i++) {
            // A final copy for each pass lets the anonymous listener capture this iteration's
            // page.
            final Class<?> page = PAGES[i];
            fragmentView.findViewById(ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page is launched from the fragment passed in, whichever fragment owns
                    // the view.
                    fragment.startActivity(new Intent(fragment.getContext(), page));
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_info, container, false);
        openPagesFromRows(this, fragmentView);
        fragmentView.findViewById(R.id.grievance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replacing on the back stack lets Back return to Info. commitAllowingStateLoss
                // commits even after state is saved, at the risk of losing this transaction on
                // restore.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, new Grievance_save(), "Grievance_save")
                        .addToBackStack(null).commitAllowingStateLoss();
            }
        });
        return fragmentView;
    }
}
