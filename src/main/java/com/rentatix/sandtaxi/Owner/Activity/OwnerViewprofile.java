/*
 * Shows the logged-in owner's profile fetched from the server and lets the owner open an edit
 * screen or view the stored bank passbook document. onCreate wires the views, then builds a
 * request from the global owner id and sends it asynchronously. The response callback fills the
 * text views and only then attaches the passbook click handler. That handler picks a viewer from
 * the document path's extension: PDFs go to a WebView through the Google Docs viewer, images are
 * loaded with Picasso, and anything else shows a placeholder picture.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.profilemainresponse;
import com.rentatix.sandtaxi.Owner.Model.profilerequest;
import com.rentatix.sandtaxi.customer.custom.CustomFontTextView;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerViewprofile extends AppCompatActivity  {
    ImageView Img_bankpassbook;
    ImageView imageView;
    /**
     * imageView and webView1 are reassigned on every passbook tap to the views of the newly
     * inflated dialog; showPdf works on whatever webView1 holds at that moment.
     */
    WebView webView1;
    TextView owner_name, owner_mobile, Address, District, mandal, Village, bankAcc, bankbranchname, bankname, ifsccode;
    /**
     * Holds the most recent passbook dialog; each tap builds and shows a new one.
     */
    AlertDialog alert11;
    CustomFontTextView editprofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_viewprofile);
        owner_name=findViewById(R.id.owner_name);
        owner_mobile=findViewById(R.id.owner_mobile);
        Address=findViewById(R.id.Address);
        District=findViewById(R.id.District);
        mandal=findViewById(R.id.mandal);
        Village=findViewById(R.id.Village);
        Img_bankpassbook=findViewById(R.id.Img_bankpassbook);
        bankAcc=findViewById(R.id.bankAcc);
        bankbranchname=findViewById(R.id.bankbranchname);
        bankname=findViewById(R.id.bankname);
        ifsccode=findViewById(R.id.ifsccode);
        editprofile=findViewById(R.id.editprofile);
        // The edit screen opens on top without finishing this one, and the profile is fetched only
        // in onCreate, so returning here shows the data loaded earlier.
        editprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OwnerViewprofile.this,OwnerEditProfile.class);
                startActivity(intent);
            }
        });
        callrequestprofile();
    }
    private void callrequestprofile() {

        profilerequest obj = new profilerequest();
        // The user id comes from a static global set elsewhere and is the only value put into the
        // request.
        obj.setLoginUserId(Globaldeclaration_Owner.userid);
        callprofileresponse(obj);
    }
    private void callprofileresponse( profilerequest obj) {

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        final Call<profilemainresponse> apiServiceDisplay = apiService.getprofile(obj);
        // Logs the full request URL before the call is queued.
        Log.e("apiServiceSession_url: " , "" + apiServiceDisplay.request().url());
        // enqueue runs the call off the main thread, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the callbacks can set views directly.
        apiServiceDisplay.enqueue(new Callback<profilemainresponse>() {
            @Override
            public void onResponse(Call<profilemainresponse> call, Response<profilemainresponse> response) {
                try {

                    // A null body, as Retrofit gives for a non-2xx status, leads to the
                    // server-not-responding toast. A body whose message type is not SUCCESS,
                    // compared ignoring case, shows the server's own message instead.
                    final profilemainresponse profileResponse = response.body();
                    if (profileResponse != null)
                    {
                        if (profileResponse.getMessageType().equalsIgnoreCase("SUCCESS"))
                        {
                            owner_name.setText(profileResponse.getData().getOwnerName());
                            owner_mobile.setText(profileResponse.getData().getMobileNumber());
                            // Address and pincode are joined with a bare comma, e.g. "Main Road"
                            // and "500001" give "Main Road,500001".
                            Address.setText(profileResponse.getData().getAddress()+","+profileResponse.getData().getPincode());
                            District.setText(profileResponse.getData().getDistrictName());
                            mandal.setText(profileResponse.getData().getMandalName());
                            Village.setText(profileResponse.getData().getVillageName());
                            bankbranchname.setText(profileResponse.getData().getBankBranchName());
                            bankAcc.setText(profileResponse.getData().getBankAccountNo());
                            bankname.setText(profileResponse.getData().getBankName());
                            ifsccode.setText(profileResponse.getData().getIfscCode());
                            // The passbook handler is attached only after a successful load, so
                            // taps before the response arrives, or after a failed load, do
                            // nothing.
                            Img_bankpassbook.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LayoutInflater inflater = LayoutInflater.from(OwnerViewprofile.this);
                                    // A fresh dialog layout is inflated on each tap, so each
                                    // dialog gets its own image and web views.
                                    View dialogView = inflater.inflate(R.layout.capture_webview, null);
                                    imageView = (ImageView) dialogView.findViewById(R.id.imageview);
                                    webView1 =(WebView) dialogView.findViewById(R.id.webView1);

                                    // An empty path shows the no-documents toast and opens no
                                    // dialog.
                                    if (!profileResponse.getData().getBankPassbookPath().equalsIgnoreCase(""))
                                                {
                                                    // Extension checks are case-sensitive: ".pdf"
                                                    // matches only in lower case, and image extensions
                                                    // only in all-lower or all-upper case. A path such
                                                    // as "pass.PDF" or "pass.Jpg" falls to the last
                                                    // branch and shows the no-image picture.
                                                    if (profileResponse.getData().getBankPassbookPath().endsWith(".pdf"))
                                                    {
                                                        imageView.setVisibility(View.GONE);
                                                        webView1.setVisibility(View.VISIBLE);
                                                        showPdf(profileResponse.getData().getBankPassbookPath());
                                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OwnerViewprofile.this);
                                                        dialogBuilder.setView(dialogView);
                                                        alert11 = dialogBuilder.create();
                                                        alert11.show();
                                                    } else if (profileResponse.getData().getBankPassbookPath().endsWith(".png")
                                                            ||profileResponse.getData().getBankPassbookPath().endsWith(".jpg")
                                                            ||profileResponse.getData().getBankPassbookPath().endsWith(".jpeg")
                                                            ||profileResponse.getData().getBankPassbookPath().endsWith(".PNG")
                                                            ||profileResponse.getData().getBankPassbookPath().endsWith(".JPG")
                                                            ||profileResponse.getData().getBankPassbookPath().endsWith(".JPEG"))
                                                    {
                                                        webView1.setVisibility(View.GONE);
                                                        imageView.setVisibility(View.VISIBLE);


                                                        // Picasso shows the cam drawable while loading and
                                                        // the noimagefound drawable if the download fails.
                                                        Picasso.with(OwnerViewprofile.this).load(profileResponse.getData().getBankPassbookPath())
                                                                .placeholder(R.drawable.cam)
                                                                .error(R.drawable.noimagefound)
                                                                .into(imageView);
                                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OwnerViewprofile.this);
                                                        dialogBuilder.setView(dialogView);
                                                        alert11 = dialogBuilder.create();
                                                        alert11.show();

                                                    } else {
                                                        webView1.setVisibility(View.GONE);
                                                        imageView.setVisibility(View.VISIBLE);
                                                        imageView.setImageResource(R.drawable.noimagefound);
                                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OwnerViewprofile.this);
                                                        dialogBuilder.setView(dialogView);
                                                        alert11 = dialogBuilder.create();
                                                        alert11.show();
                                                    }
                                                } else {
                                                    Toast.makeText(OwnerViewprofile.this, "" + getResources().getString(R.string.NoDocumentsavailable) , Toast.LENGTH_LONG).show();
                                                }
                                }
                            });
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), profileResponse.getMessage(), Toast.LENGTH_SHORT).show();                        }
                    }
                    else
                    {
                        Toast.makeText(OwnerViewprofile.this, "" + getResources().getString(R.string.ServernotrespondingPleasetryagain) , Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    Log.e("Error" , e.toString());
                    Toast.makeText(OwnerViewprofile.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_LONG).show();
                }
            }
            // Retrofit calls this for network failures or response conversion errors, not for HTTP
            // error statuses, which reach onResponse.
            @Override
            public void onFailure(Call<profilemainresponse> call, Throwable t) {
                // Log error here since request failed, and tell the user
                Log.e("Exp" , t.toString());
                Toast.makeText(OwnerViewprofile.this, "" + getResources().getString(R.string.ServernotrespondingPleasetryagain), Toast.LENGTH_LONG).show();

            }
        });
    }
    /**
     * Shows a PDF in the current webView1 by loading the Google Docs viewer page with the document
     * URL appended directly as its url parameter.
     */
    public void showPdf(String file) {

        webView1.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links followed inside the viewer load in the same WebView instead of an outside
                // browser; returning true tells the WebView the navigation has been handled.
                view.loadUrl(url);

                return true;

            }
            @Override

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are reported as the Error string followed by the WebView's own
                // description.
                Toast.makeText(OwnerViewprofile.this, getResources().getString(R.string.Error)+description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });

        webView1.loadUrl("https://docs.google.com/gview?embedded=true&url=" + file);

        webView1.getSettings().setJavaScriptEnabled(true);
    }


}
