/*
 * Opens a WebView and posts a form body to a URL taken, like the data, from static fields of
 * Globaldeclaration; both must be set before this activity starts. Back leaves for the home screen
 * and does not step back through the web pages.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The payment gateway's page for a booking: posts the booking's encrypted request to the payment
 * URL that bookSand answered, and shows the page.
 */
public class Paymentgateway extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentgateway);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links and redirects go to an outside browser; this keeps them
        // inside the view.
        webView.setWebViewClient(new WebViewClient());
        try {
            // The body is encRequest= followed by the URL-encoded data, so characters such as + or
            // = survive form decoding. A null payload makes URLEncoder throw before anything is
            // posted.
            webView.postUrl(payUrl(), ("encRequest=" + URLEncoder.encode(payData(), "UTF-8")).getBytes());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected String payUrl() {
        return Globaldeclaration.payurl;
    }

    protected String payData() {
        return Globaldeclaration.payencryptdata;
    }

    /** Where Back returns to. */
    protected Class<?> home() {
        return LandingActivity.class;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, home());
        // CLEAR_TOP removes any activities above an existing home instance, and finish drops this
        // one, so the payment page does not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
