/*
 * Loads the address in BuildConfig.Privacy_policy into a WebView with JavaScript on. The page's
 * loading progress drives the progress bar.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.rentatix.sandtaxi.BuildConfig;
import com.rentatix.sandtaxi.R;

/**
 * Shows the privacy policy page in a WebView, with the progress bar until it has loaded.
 */
public class privacypolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infotc);
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView mywebview = (WebView) findViewById(R.id.Agreement_View);
        mywebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of an outside
        // browser.
        mywebview.setWebViewClient(new WebViewClient());
        mywebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Progress runs from 0 to 100. The bar hides only at exactly 100 and shows again
                // when a later page reports less.
                progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mywebview.loadUrl(BuildConfig.Privacy_policy);
    }
}
