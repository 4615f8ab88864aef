/*
 * Shows the help page at BuildConfig.Help_URL in a WebView. The WebView stays hidden behind a
 * progress bar until loading reports 100 percent. The app language saved in LocaleHelper is
 * applied again in onCreate and in onStop: "te" selects Telugu, and any other value selects
 * English.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.rentatix.sandtaxi.BuildConfig;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;

public class Help extends AppCompatActivity {

    AppCompatButton buttonValidateOTP;
    Toolbar toolbar_layout;
    ImageButton backToHomeBtn;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // webview init
        WebView mywebview = (WebView) findViewById(R.id.Agreement_View);
        String languageCodeNS = LocaleHelper.getLanguage(Help.this);
        // Any saved language other than "te", in any case, falls back to "en".
        if (languageCodeNS.equalsIgnoreCase("te")) {
            LocaleHelper.setLocale(Help.this, "te");
        } else {
            LocaleHelper.setLocale(Help.this, "en");
        }

        //--------------- Webview setup ---------------//
        setProgressBarVisibility(View.VISIBLE);
        // The WebView starts hidden. Only the progress callback below makes it visible.
        progressBar.setProgress(0);
        mywebview.setVisibility(View.GONE);

        // These callbacks only show or hide the bar for each page load. An error hides the bar but
        // does not make the WebView visible.
        mywebview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setProgressBarVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setProgressBarVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                setProgressBarVisibility(View.GONE);
            }
        });

        mywebview.loadUrl(BuildConfig.Help_URL);
        mywebview.getSettings().setJavaScriptEnabled(true);
        // Progress runs from 0 to 100. For example, at 60 the bar shows 60 and the page stays
        // hidden; at exactly 100 the bar is hidden and the WebView is shown.
        mywebview.setWebChromeClient(new WebChromeClient()
        {
            public void onProgressChanged(WebView view, int progress)
            {
                //Hide the bar once the page has fully loaded
                progressBar.setProgress(progress);
                if(progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    //Make the webview visible
                    mywebview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Applies the same language mapping as onCreate again when the screen stops.
        String languageCodeNS = LocaleHelper.getLanguage(Help.this);
        if (languageCodeNS.equalsIgnoreCase("te")) {
            LocaleHelper.setLocale(Help.this, "te");
        } else {
            LocaleHelper.setLocale(Help.this, "en");
        }
    }
    /**
     * The null guard covers calls made before progressBar is assigned in onCreate.
     */
    private void setProgressBarVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }

    }

}
