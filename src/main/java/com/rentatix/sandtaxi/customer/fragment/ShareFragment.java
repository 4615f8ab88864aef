/*
 * Builds an ACTION_SEND text intent from NavigationDrawerConstants and opens it inside a chooser.
 * onCreate shares only on a first creation, so recreating the fragment from saved state, as on
 * rotation, does not reopen the chooser. The button calls the same share() at any time. The
 * toolbar shows the share title while resumed and hides it on stop.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.driver.constants.NavigationDrawerConstants;

/**
 * The Share tab: offers the app's link through the share chooser when the tab opens, and again
 * from its button.
 */
public class ShareFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_share), true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_share), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is being recreated.
        if (savedInstanceState == null) {
            share();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_share, container, false);
        fragmentView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        return fragmentView;
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(NavigationDrawerConstants.SHARE_TEXT_TYPE);
        intent.putExtra(Intent.EXTRA_SUBJECT, NavigationDrawerConstants.SHARE_TITLE);
        intent.putExtra(Intent.EXTRA_TEXT, NavigationDrawerConstants.SHARE_MESSAGE);
        // createChooser asks for an app on each share instead of using a remembered default.
        startActivity(Intent.createChooser(intent, NavigationDrawerConstants.SHARE_VIA));
    }
}
