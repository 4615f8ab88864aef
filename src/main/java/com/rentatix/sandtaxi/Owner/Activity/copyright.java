package com.rentatix.sandtaxi.Owner.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;

public class copyright extends AppCompatActivity {
    Toolbar toolbar_layout;
    ImageButton backToHomeBtn;
    AppCompatButton buttonValidateOTP;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright);
        progressBar = findViewById(R.id.progressBar);


        WebView mywebview = (WebView) findViewById(R.id.Agreement_View);

        if(LocaleHelper.getLanguage(this).equalsIgnoreCase("te")){
            LocaleHelper.setLocale(this, "te");
        }else {
            LocaleHelper.setLocale(this, "en");
        }

        setProgressBarVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        // Stays hidden until onProgressChanged reports 100. A finish or error reported to the
        // WebViewClient hides the bar but never shows this view.
        mywebview.setVisibility(View.GONE);
        mywebview.setWebViewClient(new WebViewClient() {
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
        // The query string passes the depot name and email; spaces and commas in it are left
        // unencoded.
        mywebview.loadUrl("https://www.portal.example/mgov-copyright-policy/?depot_name=Regional Resources Bureau, Northern Province"+"&"+"depot_email=office@bureau.example");
        WebSettings webSettings = mywebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mywebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The progress is 0 to 100, matching the reset to 0 made before loading.
                progressBar.setProgress(progress);

                // At 100 the page counts as loaded, so the bar goes and the content appears.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    mywebview.setVisibility(View.VISIBLE);
                }
            }


        });

    }

    @Override
    protected void onStop() {

        super.onStop();
        // Reapplies the same rule as onCreate, so any language other than "te" becomes English.
        if(LocaleHelper.getLanguage(this).equalsIgnoreCase("te")){
            LocaleHelper.setLocale(this, "te");
        }else {
            LocaleHelper.setLocale(this, "en");
        }
    }

    /**
     * Takes a View visibility constant, unlike Activity's boolean method of the same name. A call
     * made before progressBar is found does nothing.
     */
    private void setProgressBarVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }
}
