/*
 * Lets a vehicle owner review and edit their profile. onCreate binds the form and calls
 * callrequestprofile, whose response fills the text fields and starts asynchronous Retrofit calls
 * that load the bank, branch, district, mandal and village lists into spinners with the saved
 * names preselected. Spinner listeners chain the lists: a district choice reloads mandals, a
 * mandal choice reloads villages, a bank choice reloads branches and a branch choice writes its
 * IFSC code. The chosen ids live in fields that validate() checks and callRequestSubmitService()
 * copies, along with the captured passbook photo as Base64 text. The server's reply is shown in a
 * dialog whose OK may open the owner landing screen.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.bankbranchlist;
import com.rentatix.sandtaxi.Owner.Model.bankbranchmainlist;
import com.rentatix.sandtaxi.Owner.Model.bankbranchrequest;
import com.rentatix.sandtaxi.Owner.Model.banklist;
import com.rentatix.sandtaxi.Owner.Model.bankmainlist;
import com.rentatix.sandtaxi.Owner.Model.profilemainresponse;
import com.rentatix.sandtaxi.Owner.Model.profilerequest;
import com.rentatix.sandtaxi.Owner.Model.vehicleownereditrequest;
import com.rentatix.sandtaxi.Owner.Model.vehicleownereditresponse;
import com.rentatix.sandtaxi.Owner.adapter.BankAdapter;
import com.rentatix.sandtaxi.Owner.adapter.BankbranchAdapter;
import com.rentatix.sandtaxi.Owner.custom.utils_Owner;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.adapter.DistSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.MandalSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.VillageSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.models.DistrictBean;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.customer.models.MandalBean;
import com.rentatix.sandtaxi.customer.models.MandalMainBean;
import com.rentatix.sandtaxi.customer.models.VillageBean;
import com.rentatix.sandtaxi.customer.models.VillageMainBean;
import com.rentatix.sandtaxi.customer.models.request.mandalrequest;
import com.rentatix.sandtaxi.customer.models.request.villagerequest;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerEditProfile extends AppCompatActivity {
    //button declare
    Button update,view,capture,submitdata;
    //text view declare
    TextView owner_name,owner_mobile;
    //edit text declare
    EditText Address,bankAcc,ifsccode,pincode,mpin;
    //spinner view declare
   Spinner District,mandal, Village,bankbranchname,bankname;
    Spinner et_bank_branch_id,et_bank_id;
    /**
     * Ids of the current district, village and mandal picks, written by the spinner listeners and
     * read by validate() and callRequestSubmitService(). They stay null until a list has loaded
     * and a selection has fired, and an id of "0" counts as no choice.
     */
    String district_id,Village_id,mandal_id,ifscodeee;
    /**
     * Ids of the chosen branch and bank, written by the branch and bank spinner listeners and sent
     * on update; null or "0" fails validate().
     */
    private String bankbranchid,bankid;
    /**
     * Bank and branch names from the loaded profile; the bank listener passes branchn so a
     * reloaded branch list can reselect the saved branch. Before the profile arrives they are
     * null, no name matches, and the branch list falls back to index 0.
     */
    String bankn,branchn;
    /**
     * Saved district, village and mandal names from the profile. The district and mandal listeners
     * pass man and vil on, so each reload of the mandal or village list tries to reselect the
     * saved name rather than the one the user last picked.
     */
    String dis,vil,man;
    String mobile;
    ImageView img_passbook;
    ImageView Img_bankpassbook;
    private Bitmap bmp;
    /**
     * Last passbook dialog opened by the View button; each tap replaces it with a new dialog.
     */
    AlertDialog alert11;
    ImageView imageView;



    /**
     * Base64 PNG of the last camera capture, sent as the passbook on update; it stays null if no
     * photo was taken.
     */
    private String result;

    //Arraylist
    ArrayList<DistrictBean> districtBeanArrayList;
    /**
     * Lists from the latest district, mandal, village, bank and branch responses. Each listener
     * reads its list by spinner position, so a list has to match the adapter behind its spinner;
     * each response replaces both together.
     */
    ArrayList<MandalBean> mandalBeanArrayList;
    ArrayList<VillageBean> villageBeanArrayList;
    ArrayList<banklist> banklistArrayList;
    ArrayList<bankbranchlist> bankbranchlistArrayList;

    //adapters
    DistSpinnerCustomAdapter distSpinnerCustomAdapter;
    MandalSpinnerCustomAdapter mandalSpinnerCustomAdapter;
    VillageSpinnerCustomAdapter villageSpinnerCustomAdapter;
    BankAdapter bankAdapter ;
    BankbranchAdapter bankbranchAdapter;
    private Bitmap processedBitmap;
    WebView webView1;


    private int distCount= 0;
    private static final int CAMERA_REQUEST = 1888;


    /**
     * Binds the views and wires the listeners; nothing is filled in until the profile response
     * comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_edit_profile);


        owner_name=findViewById(R.id.owner_name);
        owner_mobile=findViewById(R.id.owner_mobile);
        Address=findViewById(R.id.Address);
        District = findViewById(R.id.District);
        mandal = findViewById(R.id.mandal);
        Village =  findViewById(R.id.Village);
        bankAcc =  findViewById(R.id.bankAcc);


        bankbranchname=findViewById(R.id.bankbranchname);
        bankname=findViewById(R.id.bankname);
        ifsccode=findViewById(R.id.ifsccode);
        pincode =  findViewById(R.id.pincode);
        mpin =  findViewById(R.id.mpin);


        update=findViewById(R.id.update);
        view=findViewById(R.id.btn_view);
        capture=findViewById(R.id.btn_capture);


        img_passbook=findViewById(R.id.Img_bankpassbook);

        //captureImage passbook
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture only reveals the passbook image; the camera opens when that image is
                // tapped.
                img_passbook.setVisibility(View.VISIBLE);
            }
        });

        //update
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every validate() check passes; a failing check has
                // already shown its own error.
                if (validate()) {
                    callRequestSubmitService();
                }
            }
        });


        img_passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openCamera();

            }
        });

        // The profile call is enqueued before the spinner listeners below are attached, but
        // Retrofit delivers its callback on the main thread, so it cannot run until onCreate has
        // returned and the listeners are in place.
        callrequestprofile();


        District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs when the district list is loaded and preselected as well as on user picks;
                // the id "0" entry clears the lower spinners instead of requesting mandals.
                district_id = districtBeanArrayList.get(position).getId();
                if (!district_id.equals("0")) {
                    // man is the saved mandal name, so the reloaded mandal list tries to reselect
                    // it; before the profile arrives it is null and matches nothing.
                    callMandal(district_id, man);
                } else {
                    // Removing the adapters empties both lower spinners without a network call.
                    setAdapters(mandal);
                    setAdapters(Village);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        bankname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A bank id of "0" makes no request, so the branch spinner keeps whatever list it
                // already has.
                bankid = banklistArrayList.get(position).getId();
                if (!bankid.equals("0")) {
                    // branchn is the saved branch name from the profile, so the new branch list
                    // preselects it when that bank has a branch of that exact name.
                    callbankbranchlist(bankid,branchn);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        bankbranchname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each branch pick sets both the branch id and the IFSC text, so the IFSC field
                // follows the selected branch and overwrites any value typed or set from the
                // profile.
                bankbranchid = bankbranchlistArrayList.get(position).getId();
                ifscodeee = bankbranchlistArrayList.get(position).getIfscCode();
                ifsccode.setText(ifscodeee);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        mandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same cascade one level down: a real mandal id loads its villages with the saved
                // village name vil, and "0" clears the village spinner.
                mandal_id = mandalBeanArrayList.get(position).getId();
                if (!mandal_id.equals("0")) {
                    villagerequest villagerequest = new villagerequest();
                    villagerequest.setMandalId(mandal_id);
                    callVillage(mandal_id,vil);
                } else {
                    setAdapters(Village);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        Village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last spinner in the chain only records its id for validate() and the update
                // request.
                Village_id = villageBeanArrayList.get(position).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }


    //profile details view url
    private void callrequestprofile() {

        // Builds the profile request for the logged-in owner id held in Globaldeclaration_Owner
        // and sends it.
        profilerequest profilerequest = new profilerequest();
        profilerequest.setLoginUserId(Globaldeclaration_Owner.userid);
        callprofileresponse(profilerequest);
    }



    /**
     * Fetches the profile; on a SUCCESS reply it stores the saved names, starts the five list
     * requests, fills the text fields and only then wires the View button. This call shows no
     * progress dialog, and a network failure is only logged.
     */
    private void callprofileresponse(profilerequest profilerequest1) {
        Call<profilemainresponse> apiepin = ApiClient.getClient().create(ApiInterface.class).getprofile(profilerequest1);
        Log.e("apiServiceSession_url: ", "" + apiepin.request().url());
        apiepin.enqueue(new Callback<profilemainresponse>() {
            @Override
            public void onResponse(Call<profilemainresponse> call, Response<profilemainresponse> response) {
                try {

                    final profilemainresponse profilemainresponse1 = response.body();
                    // A null body, as Retrofit gives for a non-2xx reply, shows the
                    // server-not-responding toast.
                    if (profilemainresponse1!=null) {
                        // The message type is compared ignoring case; any other value shows the
                        // server's own message as a toast.
                        if (profilemainresponse1.getMessageType().equalsIgnoreCase("SUCCESS")) {
                            // These names are kept in fields because the spinner listeners need
                            // them later to reselect saved values after a cascade reload.
                            dis= profilemainresponse1.getData().getDistrictName();
                            man= profilemainresponse1.getData().getMandalName();
                            vil=profilemainresponse1.getData().getVillageName();
                            bankn=profilemainresponse1.getData().getBankName();
                            branchn=profilemainresponse1.getData().getBankBranchName();
                            // The five list calls below run concurrently and may finish in any
                            // order; each fills only its own spinner, and the selection listeners
                            // they set off may request the mandal, village or branch list again.
                            callbank(profilemainresponse1.getData().getBankName());  //set bank
                            // Branches are requested with the owner's bank id.
                            callbankbranchlist(profilemainresponse1.getData().getBankId().toString(),profilemainresponse1.getData().getBankBranchName());  //set bankbranch
                            callDistrict(profilemainresponse1.getData().getDistrictName());  //set district
                            // Mandal and village lists are requested directly with the profile's
                            // ids instead of waiting for the district and mandal selections to
                            // load them.
                            callMandal(profilemainresponse1.getData().getDistrictId().toString(),profilemainresponse1.getData().getMandalName()); //set mandal
                            callVillage(profilemainresponse1.getData().getMandalId().toString(),profilemainresponse1.getData().getVillageName()); //setvillage
                            bankAcc.setText((profilemainresponse1.getData().getBankAccountNo()));
                            owner_name.setText(( profilemainresponse1.getData().getOwnerName()));
                            owner_mobile.setText((profilemainresponse1.getData().getMobileNumber()));
                            Address.setText((profilemainresponse1.getData().getAddress()));
                            pincode.setText(String.valueOf((profilemainresponse1.getData().getPincode())));
                            // The View listener is set only after a successful profile load and
                            // captures this response, so it always shows the passbook path from
                            // that load.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opening the viewer hides the capture preview image.
                                    img_passbook.setVisibility(View.GONE);

                                    LayoutInflater inflater = LayoutInflater.from(OwnerEditProfile.this);
                                    View alertLayout = inflater.inflate(R.layout.capture_webview, null);
                                    // A fresh dialog layout is inflated on each tap, and imageView
                                    // and webView1 are reassigned from it.
                                    imageView = (ImageView) alertLayout.findViewById(R.id.imageview);
                                     // webView1 has to be assigned before showPdf() below, which
                                     // configures and loads that field.
                                     webView1 = (WebView) alertLayout.findViewById(R.id.webView1);
                                    // The passbook path decides the viewer. An empty path shows a
                                    // toast. A ".pdf" path opens in a WebView dialog. A ".png",
                                    // ".jpg" or ".jpeg" path, in all-lower or all-upper case only,
                                    // opens the image dialog with the passbook. Any other path
                                    // opens it with the no-image drawable.
                                    if (!profilemainresponse1.getData().getBankPassbookPath().equalsIgnoreCase("")) {
                                        if (profilemainresponse1.getData().getBankPassbookPath().endsWith(".pdf")) {
                                            imageView.setVisibility(View.GONE);
                                            webView1.setVisibility(View.VISIBLE);
                                            showPdf(profilemainresponse1.getData().getBankPassbookPath());
                                            AlertDialog.Builder alert1 = new AlertDialog.Builder(OwnerEditProfile.this);
                                            alert1.setView(alertLayout);
                                            alert11 = alert1.create();
                                            alert11.show();
                                        } else if (profilemainresponse1.getData().getBankPassbookPath().endsWith(".png") || profilemainresponse1.getData().getBankPassbookPath().endsWith(".jpg")||profilemainresponse1.getData().getBankPassbookPath().endsWith(".jpeg")
                                                || profilemainresponse1.getData().getBankPassbookPath().endsWith(".PNG")|| profilemainresponse1.getData().getBankPassbookPath().endsWith(".JPG")||profilemainresponse1.getData().getBankPassbookPath().endsWith(".JPEG"))
                                        {
                                            webView1.setVisibility(View.GONE);
                                            imageView.setVisibility(View.VISIBLE);
                                            // Picasso shows the cam drawable while loading and the
                                            // no-image drawable if the load fails.
                                            Picasso.with(OwnerEditProfile.this).load(profilemainresponse1.getData().getBankPassbookPath())
                                                    .placeholder(R.drawable.cam)
                                                    .error(R.drawable.noimagefound)
                                                    .into(imageView);
                                            AlertDialog.Builder alert1 = new AlertDialog.Builder(OwnerEditProfile.this);
                                            alert1.setView(alertLayout);
                                            alert11 = alert1.create();
                                            alert11.show();
                                        }
                                        else
                                        {
                                            webView1.setVisibility(View.GONE);
                                            imageView.setVisibility(View.VISIBLE);
                                            imageView.setImageResource(R.drawable.noimagefound);
                                            AlertDialog.Builder alert1 = new AlertDialog.Builder(OwnerEditProfile.this);
                                            alert1.setView(alertLayout);
                                            alert11 = alert1.create();
                                            alert11.show();

                                        }

                                    } else {
                                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.NoDocumentsavailable), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                            // The IFSC code from the profile is set here, but a branch selection
                            // from the branch list callback replaces it with that branch's code.
                            ifsccode.setText(profilemainresponse1.getData().getIfscCode());



                        } else {
                            Toast.makeText(getApplicationContext(), profilemainresponse1.getMessage(), Toast.LENGTH_SHORT).show();



                        }

                    }else {
                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.ServernotrespondingPleasetryagain), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    // Any exception, for example from a null getBankId() or getMessageType(), is
                    // only logged; the steps after it in this block are skipped, so the form may
                    // be left partly filled.
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<profilemainresponse> call, Throwable t) {
                // On a network failure the form stays empty and the View button has no listener.
                Log.e("Exp", t.toString());
            }
        });

    }






    //zbank show onresponse
    private void callbank(String bankNa) {
        // Loads every bank and preselects bankNa; the progress dialog is hidden at the start of
        // both callbacks.
        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);
        Call<bankmainlist> apiClient = ApiClient.getClient().create(ApiInterface.class).getbanklist();
        Log.e("apiServiceSession_url: ", "" + apiClient.request().url());
        apiClient.enqueue(new Callback<bankmainlist>() {
            @Override
            public void onResponse(Call<bankmainlist> call, Response<bankmainlist> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    bankmainlist bankmainlist = response.body();
                    if (bankmainlist!=null) {
                        // The status compared is the body's own status field, not the HTTP code;
                        // anything but 200 shows the no-data toast.
                        if (bankmainlist.getStatus()== 200) {
                            banklistArrayList = (ArrayList<banklist>) bankmainlist.getDataList();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OwnerEditProfile.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


                            // A new adapter replaces the old one on each load, and the resulting
                            // selection can reach the bank listener, which requests branches for
                            // the selected bank.
                            bankAdapter = new BankAdapter(banklistArrayList, OwnerEditProfile.this);
                            bankname.setAdapter(bankAdapter);
                            bankAdapter.notifyDataSetChanged();
                            utils_Owner.loadSpinnerSetSelectedItem_bank(OwnerEditProfile.this, banklistArrayList, bankname,bankNa);

                        } else {
                            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<bankmainlist> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }



    /**
     * Requests the branches of bank bid and selects bankbranchNa by exact name, falling back to
     * the first entry when no name matches. Called from the profile response with the saved bank
     * id and from the bank listener on each bank pick.
     */
    public void callbankbranchlist(String bid,String bankbranchNa) {

        bankbranchrequest bankbranchrequest = new bankbranchrequest();
        bankbranchrequest.setBankId(bid);

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);
        Call<bankbranchmainlist> apiClient = ApiClient.getClient().create(ApiInterface.class).getbanklist(bankbranchrequest);
        Log.e("apiServiceSession_url: ", "" + apiClient.request().url());
        apiClient.enqueue(new Callback<bankbranchmainlist>() {
            @Override
            public void onResponse(Call<bankbranchmainlist> call, Response<bankbranchmainlist> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    bankbranchmainlist bankbranchmainlist = response.body();
                    if (bankbranchmainlist!=null) {
                        if (bankbranchmainlist.getStatus()== 200) {
                            bankbranchlistArrayList = (ArrayList<bankbranchlist>) bankbranchmainlist.getDataList();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OwnerEditProfile.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


                            bankbranchAdapter = new BankbranchAdapter(bankbranchlistArrayList, OwnerEditProfile.this);
                            bankbranchname.setAdapter(bankbranchAdapter);
                            bankbranchAdapter.notifyDataSetChanged();

                            // The resulting selection reaches the branch listener, which stores
                            // the branch id and overwrites the IFSC field.
                            bankbranchname.setSelection(setSpinnerData_bankbranchname(bankbranchNa,bankbranchlistArrayList));

                        } else {
                            Toast.makeText(OwnerEditProfile.this,""+getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<bankbranchmainlist> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }




    /**
     * Loads every district and passes district_name to utils_Owner for preselection; only the
     * profile response calls it.
     */
    private void callDistrict(String district_name) {
        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);
        Call<DistrictMainList> apiepin = ApiClient.getClient().create(ApiInterface.class).District();
        Log.e("apiServiceSession_url: ", "" + apiepin.request().url());
        apiepin.enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, Response<DistrictMainList> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    DistrictMainList districtMainList = response.body();
                    if (districtMainList!=null) {
                        if (districtMainList.getStatus()== 200) {
                            districtBeanArrayList = districtMainList.getDataList();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OwnerEditProfile.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            distSpinnerCustomAdapter = new DistSpinnerCustomAdapter(districtBeanArrayList, OwnerEditProfile.this);
                            District.setAdapter(distSpinnerCustomAdapter);
                            distSpinnerCustomAdapter.notifyDataSetChanged();

                            utils_Owner.loadSpinnerSetSelectedItem(OwnerEditProfile.this,districtBeanArrayList, District,district_name);

                        } else {
                            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<DistrictMainList> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Requests the mandals of district_id and passes mandal_name on for preselection; called from
     * the profile response and from the district listener, so it can run twice for one district.
     */
    private void callMandal(String district_id,String mandal_name) {

        mandalrequest mandalrequest = new mandalrequest();
        mandalrequest.setDistrictId(district_id);

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);
        Call<MandalMainBean> apiClient = ApiClient.getClient().create(ApiInterface.class).Mandal(mandalrequest);
        Log.e("apiServiceSession_url: ", "" + apiClient.request().url());
        apiClient.enqueue(new Callback<MandalMainBean>() {
            @Override
            public void onResponse(Call<MandalMainBean> call, Response<MandalMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    MandalMainBean mandalMainBean = response.body();
                    if (mandalMainBean!=null) {
                        if (mandalMainBean.getStatus()== 200) {
                            mandalBeanArrayList = (ArrayList<MandalBean>) mandalMainBean.getDataList();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OwnerEditProfile.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                            mandalSpinnerCustomAdapter = new MandalSpinnerCustomAdapter(mandalBeanArrayList, OwnerEditProfile.this);
                            mandal.setAdapter(mandalSpinnerCustomAdapter);
                            mandalSpinnerCustomAdapter.notifyDataSetChanged();

                            utils_Owner.loadSpinnerSetSelectedItem_Mandal(OwnerEditProfile.this,mandalBeanArrayList, mandal,mandal_name);

                        } else {
                            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<MandalMainBean> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Requests the villages of mandal_id and selects village_name by exact, case-sensitive name,
     * or the first entry when none matches; called from the profile response and the mandal
     * listener.
     */
    private void callVillage( String mandal_id,String village_name) {
        villagerequest villagerequest = new villagerequest();
        villagerequest.setMandalId(mandal_id);

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);
        Call<VillageMainBean> apiClient = ApiClient.getClient().create(ApiInterface.class).Village(villagerequest);
        Log.e("apiServiceSession_url: ", "" + apiClient.request().url());
        apiClient.enqueue(new Callback<VillageMainBean>() {
            @Override
            public void onResponse(Call<VillageMainBean> call, Response<VillageMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    VillageMainBean villageMainBean = response.body();
                    if (villageMainBean!=null) {
                        if (villageMainBean.getStatus()== 200) {
                            villageBeanArrayList = (ArrayList<VillageBean>) villageMainBean.getDataList();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OwnerEditProfile.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                            villageSpinnerCustomAdapter = new VillageSpinnerCustomAdapter(villageBeanArrayList, OwnerEditProfile.this);
                            Village.setAdapter(villageSpinnerCustomAdapter);
                            villageSpinnerCustomAdapter.notifyDataSetChanged();

                            Village.setSelection(setSpinnerData_village(village_name,villageBeanArrayList)); //village

                        } else {
                            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<VillageMainBean> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }


    /**
     * Linear search returning the index of the first district whose name equals district_name
     * exactly; 0 when none does, which also covers a null name. Example: names [Select, North,
     * South] with "South" give 2, and "south" gives 0.
     */
    private int setSpinnerData(String district_name, ArrayList<DistrictBean> district_list) {
        int selection =0;
        for(int i=0; i < district_list.size();i++){
            if( district_list.get(i).getName().equals(district_name)){
                selection = i;
                break;
            }
        }
        return selection;
    }

    /**
     * Same search over mandals; the parameters hide the fields of the same names, so only the
     * passed values are read.
     */
    private int setSpinnerData_mandal(String man, ArrayList<MandalBean> mandalBeanArrayList) {
        int selectionm =0;
        for(int i=0; i < mandalBeanArrayList.size();i++){
            if( mandalBeanArrayList.get(i).getName().equals(man)){
                selectionm = i;
                break;
            }
        }
        return selectionm;
    }

    /**
     * Same search over villages, used by callVillage; the parameter vil hides the field vil.
     */
    private int setSpinnerData_village(String vil, ArrayList<VillageBean> villageBeanArrayList) {
        int selectionv =0;
        for(int i=0; i < villageBeanArrayList.size();i++){
            if( villageBeanArrayList.get(i).getName().equals(vil)){
                selectionv = i;
                break;
            }


        }return selectionv;
    }


    /**
     * Same search, but over the banklistArrayList field, which is null until the bank list has
     * loaded.
     */
    private int setSpinnerData_bankname(String bankn) {
        int selectionb =0;
        for(int i=0; i < banklistArrayList.size();i++){
            if( banklistArrayList.get(i).getName().equals(bankn)){
                selectionb = i;
                break;
            }


        }return selectionb;
    }

    /**
     * Same search over branches, used by callbankbranchlist; a duplicate name resolves to its
     * first position.
     */
    private int setSpinnerData_bankbranchname(String branchn ,ArrayList<bankbranchlist>bankbranchlistArrayList) {
        int selectionbb =0;
        for(int i=0; i < bankbranchlistArrayList.size();i++){
            if( bankbranchlistArrayList.get(i).getName().equals(branchn)){
                selectionbb = i;
                break;
            }


        }return selectionbb;
    }



    /**
     * Selects the first position whose adapter item equals value; with no match the current
     * selection is left as it was.
     */
    private void selectValue(Spinner spinner, Object value) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Returns the first position whose item's toString() matches Myname ignoring case, or 0 when
     * none does, so a miss looks the same as a match at position 0.
     */
    private int getindex(Spinner spinner, String Myname) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(Myname)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A null adapter leaves the spinner with no items to show or select.
     */
    private void setAdapters(Spinner spinner) {

        spinner.setAdapter(null);

    }


    /**
     * Opens the camera with request code 100 when CAMERA is granted; otherwise it asks for it with
     * request code 5, and onRequestPermissionsResult opens the camera once it is granted.
     */
    public void openCamera() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Runtime permission requests exist only from API 23; earlier versions grant manifest
            // permissions at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
            }

        } else {

            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 100);

        }
    }

    /**
     * Only request code 5 is handled; an empty grant array, as when the request is interrupted,
     * counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 100);
            } else {

                Toast.makeText(this, ""+getResources().getString(R.string.Permissiondenied), Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        try {
            // Request 100 is the camera capture started from openCamera or the permission
            // callback.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                // Without an output Uri, ACTION_IMAGE_CAPTURE returns a small thumbnail Bitmap
                // under the "data" extra, so that thumbnail is what gets uploaded. A null intent
                // or extras throws and is caught below.
                bmp = (Bitmap) imageReturnedIntent.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);

                // Convert output stream to a byte array
                byte[] imageData = bytes.toByteArray();

                img_passbook.setImageBitmap(bmp);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress( Bitmap.CompressFormat.PNG, 100, baos);
                byte [] b=baos.toByteArray();
                // Base64.DEFAULT wraps its output with line breaks; the string is kept in result
                // and sent only when update is pressed.
                String base64= Base64.encodeToString(b,Base64.DEFAULT);
                result=base64;

            } else if (requestCode == 200 && resultCode == RESULT_OK) {
                if (imageReturnedIntent != null) {
                    if (imageReturnedIntent.getData() != null) {
                        Uri selectedImage = imageReturnedIntent.getData();

                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                            img_passbook.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Any failure while reading the result is logged under ExpCam and the preview stays as
            // it was.
            Log.e("ExpCam", e.toString());

        }
    }


    //update request url
    private void callRequestSubmitService() {
        // Copies the form into the update request; the ids come from the fields the spinner
        // listeners wrote, not from the spinners' current views.
        vehicleownereditrequest vehicleownereditrequest = new vehicleownereditrequest();

        vehicleownereditrequest.setAddress(Address.getText().toString());
        vehicleownereditrequest.setBankAccountNo(bankAcc.getText().toString());
        vehicleownereditrequest.setBankBranchId(bankbranchid);
        vehicleownereditrequest.setBankId(bankid);
        vehicleownereditrequest.setDistrict(district_id);
        vehicleownereditrequest.setVillage(Village_id);
        vehicleownereditrequest.setMandal(mandal_id);
        vehicleownereditrequest.setIfscCode(ifsccode.getText().toString());
        // Name and mobile are read back from the TextViews the profile response filled.
        vehicleownereditrequest.setOwnerName(owner_name.getText().toString());
        vehicleownereditrequest.setMobileNumber(owner_mobile.getText().toString());
        // Null when no photo was captured while this activity was open.
        vehicleownereditrequest.setBankPassbookBase64(result);
        // The mpin value is fixed to "0" here; the mpin EditText is not read.
        vehicleownereditrequest.setMpin("0");
        vehicleownereditrequest.setPincode(pincode.getText().toString());
        // The owner id is the same logged-in id used for the profile request.
        vehicleownereditrequest.setVehilceOwnerId(Globaldeclaration_Owner.userid);


        callSubmitResponse(vehicleownereditrequest);

    }

    /**
     * Sends the update under a non-cancelable progress dialog that both callbacks dismiss first.
     */
    private void callSubmitResponse(vehicleownereditrequest vehicleownereditrequest) {

        final ProgressDialog progressdialog = new ProgressDialog(OwnerEditProfile.this);
        progressdialog.setCancelable(false);
        progressdialog.setMessage(""+getResources().getString(R.string.PleasewaitString));
        progressdialog.show();
        Call<vehicleownereditresponse> call = ApiClient.getClient().create(ApiInterface.class).vehicleownerupdateprofile(vehicleownereditrequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<vehicleownereditresponse>() {
            @Override
            public void onResponse(Call<vehicleownereditresponse> call, Response<vehicleownereditresponse> response) {
                progressdialog.dismiss();
                try {

                    vehicleownereditresponse vehicleownereditresponse = response.body();
                    // OK opens the owner landing screen only after a successful update. A missing
                    // body tells the user the server did not answer.
                    if (vehicleownereditresponse == null) {
                        showResponseAlert(""+getResources().getString(R.string.ServernotrespondingPleasetryagain),false);
                    } else {
                        // The constant comes first, so a null message type gives false rather than
                        // throwing; a null message throws in toString() and is only logged.
                        showResponseAlert(vehicleownereditresponse.getMessage().toString(),"SUCCESS".equalsIgnoreCase(vehicleownereditresponse.getMessageType()));
                    }



                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<vehicleownereditresponse> call, Throwable t) {
                // A network failure only closes the dialog and logs; the user sees no message.
                progressdialog.dismiss();
                Log.e("Exp", t.toString());
            }
        });

    }

    /**
     * Shows message in a platform AlertDialog that back and outside touches cannot close, so only
     * OK dismisses it. Flag chooses between starting LandingActivity_Owner and a try-again toast;
     * this activity is not finished, so it stays on the back stack.
     */
    private void showResponseAlert(String message, final Boolean Flag) {


        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(OwnerEditProfile.this);

        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(""+getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (Flag) {
                    Intent intent = new Intent(OwnerEditProfile.this, LandingActivity_Owner.class);
                    startActivity(intent);
                } else {

                    Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                }
            }
        });

        android.app.AlertDialog dialog = alertDialog.create();
        // Show Alert Message
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure. The text fields get an error and focus,
     * while the spinner checks show a toast. An id that no list has set yet counts as not
     * selected.
     */
    Boolean validate() {
        if (Address.getText().length() == 0) {
            Address.setError(""+getResources().getString(R.string.Pleaseenteraddress));
            Address.requestFocus();
            return false;
        }
        if (district_id == null || district_id.equalsIgnoreCase("0")) {

            // A duration of 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.PleaseselectDistrict), 1).show();
            return false;
        }
        if (mandal_id == null || mandal_id.equalsIgnoreCase("0")) {

            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.PleaseselectMandal), 1).show();
            return false;
        }

        if (Village_id == null || Village_id.equalsIgnoreCase("0")) {

            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.PleaseselectVillage), Toast.LENGTH_LONG).show();
            return false;
        }

        if (bankAcc.getText().toString().length() == 0) {
            bankAcc.setError(""+getResources().getString(R.string.PleaseselectbankNo));
            bankAcc.requestFocus();
            return false;
        }


        if (bankid == null || bankid.equalsIgnoreCase("0")) {

            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Pleaseselectbank), Toast.LENGTH_LONG).show();
            return false;
        }
        if (bankbranchid == null || bankbranchid.equalsIgnoreCase("0")) {

            Toast.makeText(OwnerEditProfile.this, ""+getResources().getString(R.string.Pleaseselectbankbranch), Toast.LENGTH_LONG).show();
            return false;
        }
        if (ifsccode.getText().toString().length() == 0) {

            ifsccode.setError(""+getResources().getString(R.string.PleaseenterIFSCCode));
            ifsccode.requestFocus();
            return false;
        }


        // Any pincode shorter than six characters fails, which already covers empty; longer values
        // pass. Example: "50001" fails and "500001" passes.
        if (pincode.getText().toString().length() == 0 || pincode.getText().length()<6) {
            pincode.setError(""+getResources().getString(R.string.PleaseentervalidPincode));
            pincode.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Shows a PDF by loading the Google Docs viewer with the file path appended, so the WebView
     * needs network access and JavaScript.
     */
    public void showPdf(String bankPassbookPath) {


        webView1.setWebViewClient(new WebViewClient() {
            // Every link followed inside the viewer loads in the same WebView instead of leaving
            // the dialog.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors only raise a short toast; the dialog stays open.
                Toast.makeText(OwnerEditProfile.this, "Error:" + description,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        webView1.loadUrl("https://docs.google.com/gview?embedded=true&url=" + bankPassbookPath);
        webView1.getSettings().setJavaScriptEnabled(true);



    }

}
