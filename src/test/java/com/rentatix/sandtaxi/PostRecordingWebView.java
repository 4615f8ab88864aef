package com.rentatix.sandtaxi;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView loads nothing; this one keeps what a page posted, for the test to send. */
@Implements(WebView.class)
public class PostRecordingWebView extends ShadowWebView {

    /**
     * Static, so a test reads them without the shadow instance. They keep the last post until the
     * next one.
     */
    public static String postedUrl;
    public static byte[] postedData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedData = postData;
    }
}
