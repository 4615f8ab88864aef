/*
 * Runs a sign-up form that collects a person's name, mobile number, location, bank details, MPIN
 * and a camera photo of a passbook, then posts them to the server in one request. Location and
 * bank choices cascade: the district and bank lists load when the screen opens, picking a district
 * loads its mandals, picking a mandal loads its villages, picking a bank loads its branches, and
 * picking a branch fills the IFSC field. Spinner listeners write the chosen ids into fields that
 * validate() and the submit path read later. The Base64 passbook image is held in result.
 * Submission runs only after validate() passes, and the server's reply appears in a dialog,
 * translated to Telugu when the app language is "te". On success, OK opens the login screen.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.ExistanceRequest;
import com.rentatix.sandtaxi.Owner.Model.ExistanceResponse;
import com.rentatix.sandtaxi.Owner.Model.SubmitRequest;
import com.rentatix.sandtaxi.Owner.Model.SubmitResponse;
import com.rentatix.sandtaxi.Owner.Model.bankbranchlist;
import com.rentatix.sandtaxi.Owner.Model.bankbranchmainlist;
import com.rentatix.sandtaxi.Owner.Model.bankbranchrequest;
import com.rentatix.sandtaxi.Owner.Model.banklist;
import com.rentatix.sandtaxi.Owner.Model.bankmainlist;
import com.rentatix.sandtaxi.Owner.Model.checkmobileexistancerequest;
import com.rentatix.sandtaxi.Owner.Model.mobileexistanceresponse;
import com.rentatix.sandtaxi.Owner.adapter.BankAdapter;
import com.rentatix.sandtaxi.Owner.adapter.BankbranchAdapter;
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
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class Owner_Registration extends AppCompatActivity {

    private static final int CAMERA_REQUEST = 1888;
    EditText et_Name, et_bankaacholdername, et_mobile_no, et_address, et_bank_account, et_ifsc, et_pincode, et_mpin;
    Spinner district, mandal, village;
    Spinner et_bank_id, et_bank_branch_id;
    ImageView img_passbook;
    Button submitdata;
    /**
     * Last camera thumbnail taken from the capture result. It is replaced on each successful
     * capture.
     */
    private Bitmap bmp;
    ArrayList<DistrictBean> districtBeanArrayList;
    ArrayList<MandalBean> mandalBeanArrayList;
    ArrayList<VillageBean> villageBeanArrayList;
    ArrayList<banklist> banklistArrayList;
    DistSpinnerCustomAdapter distSpinnerCustomAdapter;
    MandalSpinnerCustomAdapter mandalSpinnerCustomAdapter;
    VillageSpinnerCustomAdapter villageSpinnerCustomAdapter;
    BankAdapter bankAdapter;
    BankbranchAdapter bankbranchAdapter;
    /**
     * Ids of the chosen district, mandal and village. Each is null until its spinner first reports
     * a selection. validate() treats null or "0" as no choice made.
     */
    String district_id, mandal_id, Village_id, mobile;
    /**
     * Ids of the chosen bank and branch, written by their spinner listeners. They follow the same
     * null-or-"0" rule as the location ids.
     */
    private String bankid, bankbranchid;
    private Bitmap processedBitmap;
    /**
     * result holds the Base64 PNG of the last captured passbook and stays null until a capture
     * succeeds. ifsccode holds the IFSC of the last selected branch.
     */
    private String result, ifsccode;
    /**
     * Branch list from the latest branch reply. The branch listener indexes into it by spinner
     * position, so it must match the adapter currently set on et_bank_branch_id.
     */
    ArrayList<bankbranchlist> bankbranchlistArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner__registration);
        et_Name = (EditText) findViewById(R.id.et_Name);
        et_bankaacholdername = (EditText) findViewById(R.id.et_bankaacholdername);
        et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);
        district = (Spinner) findViewById(R.id.district);
        mandal = (Spinner) findViewById(R.id.mandal);
        village = (Spinner) findViewById(R.id.village);
        et_address = (EditText) findViewById(R.id.et_address);
        et_bank_account = (EditText) findViewById(R.id.et_bank_account);
        et_ifsc = (EditText) findViewById(R.id.et_ifsc);
        et_bank_id = (Spinner) findViewById(R.id.et_bank_id);
        et_bank_branch_id = (Spinner) findViewById(R.id.et_bank_branch_id);
        et_pincode = (EditText) findViewById(R.id.et_pincode);
        et_mpin = (EditText) findViewById(R.id.et_mpin);
        img_passbook = (ImageView) findViewById(R.id.img_passbook);
        submitdata = (Button) findViewById(R.id.submitdata);
        // Both lists are requested at once and load asynchronously, each with its own progress
        // dialog. The district and bank spinners stay empty until their replies arrive.
        callDistrict();
        callbank();

        img_passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });


        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes districtBeanArrayList directly, which is valid because the
                // district adapter is built from that same list in callDistrict. Setting a new
                // adapter normally makes the spinner report position 0, so this also runs when the
                // list first arrives.
                district_id = districtBeanArrayList.get(position).getId();
                mandalrequest mandalrequest_dis = new mandalrequest();
                mandalrequest_dis.setDistrictId(district_id);

                // An id of "0" marks an entry that is not a real district. For it, no mandal
                // request is sent and both child spinners are emptied, so lists from an earlier
                // district do not stay on screen.
                if (!district_id.equals("0")) {
                    callMandal(mandalrequest_dis);
                } else {
                    setAdapters(mandal);
                    setAdapters(village);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        et_bank_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same index-to-list pairing as for districts: the bank adapter is built from
                // banklistArrayList in callbank.
                bankid = banklistArrayList.get(position).getId();
                bankbranchrequest bankbranchrequest = new bankbranchrequest();
                bankbranchrequest.setBankId(bankid);
                // Branches load only for a real bank id. When "0" is picked, the branch spinner
                // keeps whatever list it already had.
                if (!bankid.equals("0")) {
                    callbankbranchlist(bankbranchrequest);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        et_mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends an existence request for the text
                // typed so far. Clearing the field in callCheckNumberExist is also an edit, so it
                // triggers one more request with an empty number.
                checkNumberExist();
            }
        });
        et_bank_branch_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branch record supplies both the id and its IFSC code. The code is copied
                // into et_ifsc, where the user can still edit it, and validate() and submit read
                // that field rather than ifsccode.
                bankbranchid = bankbranchlistArrayList.get(position).getId();
                ifsccode = bankbranchlistArrayList.get(position).getIfscCode();
                et_ifsc.setText(ifsccode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mandal list is replaced on each district reply, and the adapter is rebuilt
                // from the same list, so the position stays aligned with mandalBeanArrayList.
                mandal_id = mandalBeanArrayList.get(position).getId();
                villagerequest villagerequest_dis = new villagerequest();
                villagerequest_dis.setMandalId(mandal_id);
                // A "0" mandal clears the village spinner, mirroring what the district listener
                // does for both child spinners.
                if (!mandal_id.equals("0")) {
                    callVillage(villagerequest_dis);
                } else {
                    setAdapters(village);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Village_id is the last location id needed by validate() and the submit request.
                Village_id = villageBeanArrayList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values go into the static Globaldeclaration_Owner fields before
                // callRequestSubmitService runs, because that method reads most of them back from
                // there. The holder name, MPIN, location ids and image are read directly instead.
                if (validate()) {
                    Globaldeclaration_Owner.ownerName = et_Name.getText().toString();
                    Globaldeclaration_Owner.mobileNo = et_mobile_no.getText().toString();
                    Globaldeclaration_Owner.address = et_address.getText().toString();
                    Globaldeclaration_Owner.bankAccountNo = et_bank_account.getText().toString();
                    Globaldeclaration_Owner.ifscCode = et_ifsc.getText().toString();
                    Globaldeclaration_Owner.bankId = bankid;
                    Globaldeclaration_Owner.bankBranchId = bankbranchid;
                    Globaldeclaration_Owner.pincode = et_pincode.getText().toString();
                    Globaldeclaration_Owner.districtId = district_id;
                    Globaldeclaration_Owner.mandalId = mandal_id;
                    Globaldeclaration_Owner.villageId = Village_id;
                    callRequestSubmitService();
                }
            }
        });
    }

    public void openCamera() {
        // Without camera permission the method only asks for it, using request code 5.
        // onRequestPermissionsResult then starts the camera if the permission is granted. Below
        // Marshmallow a missing grant leads to no action.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission request is only available from Marshmallow on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
            }
        } else {
            // ACTION_IMAGE_CAPTURE with no output Uri returns a small thumbnail Bitmap in the
            // "data" extra, which is what onActivityResult reads. Request code 100 must match the
            // check there.
            Intent pickImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(pickImage, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 5, the camera request from openCamera, is handled here. Just one permission is
        // asked for, so grantResults[0] is its answer, and an empty array counts as a denial.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent pickImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(pickImage, 100);
            } else {
                Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Permissiondenied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // The outer try catches any failure, such as a result Intent with no extras, and only
            // logs it. In that case the preview and result keep their previous values.
            if (requestCode == 100 && resultCode == RESULT_OK) {

                // BitMap is data structure of image file which store the image in memory
                bmp = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                img_passbook.setImageBitmap(bmp);

                // Passbook image sent to the server as Base64
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect on the bytes.
                // Base64.DEFAULT wraps the output with line breaks, and the server receives the
                // string in that form.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                result = Base64.encodeToString(b, Base64.DEFAULT);

            } else if (requestCode == 200 && resultCode == RESULT_OK) {

                // This branch decodes a picked image from its content Uri and shows it in the
                // preview. It sets neither bmp nor result, so the submit request still carries the
                // last camera capture, or null.
                if (data != null && data.getData() != null) {
                    Uri selectedImage = data.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selectedImage);
                        img_passbook.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            Log.e("ExpCam", e.toString());
        }

    }

    private void callbank() {

        // The dialog reference is captured by both callbacks so it is hidden whether the call
        // succeeds or fails.
        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);

        Call<bankmainlist> refund_call;

        // A new service proxy is created from ApiClient's Retrofit instance on each call. The same
        // pattern repeats in every network method of this screen.
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        refund_call = apiService.getbanklist();

        Log.e("apiServiceSession_url: ", "" + refund_call.request().url());

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so views can be updated directly inside them.
        refund_call.enqueue(new Callback<bankmainlist>() {
            @Override
            public void onResponse(Call<bankmainlist> call, retrofit2.Response<bankmainlist> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    bankmainlist bankmainlist = response.body();

                    if (bankmainlist != null) {
                        // This is the status field inside the reply body, not the HTTP code. Any
                        // other value shows a no-data toast and leaves the bank spinner empty.
                        if (bankmainlist.getStatus() == 200) {
                            // The cast assumes getDataList returns an ArrayList. If it does not,
                            // the ClassCastException is caught below and only logged.
                            banklistArrayList = (ArrayList<banklist>) bankmainlist.getDataList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(Owner_Registration.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            bankAdapter = new BankAdapter(banklistArrayList, Owner_Registration.this);
                            // Attaching the adapter makes the spinner select its first entry,
                            // which runs the bank listener. That listener may in turn request
                            // branches for that bank.
                            et_bank_id.setAdapter(bankAdapter);
                            bankAdapter.notifyDataSetChanged();


                        } else {
                            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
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

    public void callbankbranchlist(bankbranchrequest loginrequest) {
        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);

        Call<bankbranchmainlist> refund_call;

        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // Same API method name as the bank list call, but this overload takes the request carrying
        // the chosen bank id and returns branches.
        refund_call = apiService.getbanklist(loginrequest);

        Log.e("apiServiceSession_url: ", "" + refund_call.request().url());

        refund_call.enqueue(new Callback<bankbranchmainlist>() {
            @Override
            public void onResponse(Call<bankbranchmainlist> call, retrofit2.Response<bankbranchmainlist> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    bankbranchmainlist bankbranchmainlist = response.body();

                    if (bankbranchmainlist != null) {
                        if (bankbranchmainlist.getStatus() == 200) {
                            // Replacing this list together with the adapter keeps the branch
                            // listener's position lookups aligned with what the spinner shows.
                            bankbranchlistArrayList = (ArrayList<bankbranchlist>) bankbranchmainlist.getDataList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(Owner_Registration.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            bankbranchAdapter = new BankbranchAdapter(bankbranchlistArrayList, Owner_Registration.this);
                            // A new adapter resets the branch selection to its first entry, so
                            // bankbranchid and the IFSC field are refreshed for the new bank.
                            et_bank_branch_id.setAdapter(bankbranchAdapter);
                            bankbranchAdapter.notifyDataSetChanged();


                        } else {
                            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<bankbranchmainlist> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);

                // On a network failure only a log entry is written. The branch spinner keeps its
                // previous list and no toast is shown.
                Log.e("Exp", t.toString());
            }
        });
    }

    private void callDistrict() {

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);

        Call<DistrictMainList> refund_call;

        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        refund_call = apiService.District();

        Log.e("apiServiceSession_url: ", "" + refund_call.request().url());

        refund_call.enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, retrofit2.Response<DistrictMainList> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    DistrictMainList districtMainList = response.body();

                    if (districtMainList != null) {
                        if (districtMainList.getStatus() == 200) {
                            // Unlike the other lists, no cast is used here: getDataList is
                            // assigned directly to the district list.
                            districtBeanArrayList = districtMainList.getDataList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(Owner_Registration.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            distSpinnerCustomAdapter = new DistSpinnerCustomAdapter(districtBeanArrayList, Owner_Registration.this);
                            // Attaching the adapter triggers the district listener for the first
                            // entry. That listener either requests mandals or clears the child
                            // spinners.
                            district.setAdapter(distSpinnerCustomAdapter);
                            distSpinnerCustomAdapter.notifyDataSetChanged();


                        } else {
                            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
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

    private void callMandal(final mandalrequest districtrequet_dis) {

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);

        Call<MandalMainBean> refund_call;

        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // The request carries the district id set by the district listener.
        refund_call = apiService.Mandal(districtrequet_dis);

        Log.e("apiServiceSession_url: ", "" + refund_call.request().url());

        refund_call.enqueue(new Callback<MandalMainBean>() {
            @Override
            public void onResponse(Call<MandalMainBean> call, retrofit2.Response<MandalMainBean> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    MandalMainBean mandalMainBean = response.body();

                    if (mandalMainBean != null) {
                        if (mandalMainBean.getStatus() == 200) {
                            mandalBeanArrayList = (ArrayList<MandalBean>) mandalMainBean.getDataList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(Owner_Registration.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            mandalSpinnerCustomAdapter = new MandalSpinnerCustomAdapter(mandalBeanArrayList, Owner_Registration.this);
                            // The new mandal adapter fires the mandal listener for its first
                            // entry, which continues the cascade down to villages.
                            mandal.setAdapter(mandalSpinnerCustomAdapter);
                            mandalSpinnerCustomAdapter.notifyDataSetChanged();


                        } else {
                            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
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

    private void callVillage(final villagerequest villagerequest_dis) {

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), this);

        Call<VillageMainBean> refund_call;

        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // The request carries the mandal id set by the mandal listener.
        refund_call = apiService.Village(villagerequest_dis);

        Log.e("apiServiceSession_url: ", "" + refund_call.request().url());

        refund_call.enqueue(new Callback<VillageMainBean>() {
            @Override
            public void onResponse(Call<VillageMainBean> call, retrofit2.Response<VillageMainBean> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    VillageMainBean villageMainBean = response.body();

                    if (villageMainBean != null) {
                        if (villageMainBean.getStatus() == 200) {
                            villageBeanArrayList = (ArrayList<VillageBean>) villageMainBean.getDataList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(Owner_Registration.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            villageSpinnerCustomAdapter = new VillageSpinnerCustomAdapter(villageBeanArrayList, Owner_Registration.this);
                            // The new village adapter fires the village listener, setting
                            // Village_id to the first entry's id.
                            village.setAdapter(villageSpinnerCustomAdapter);
                            villageSpinnerCustomAdapter.notifyDataSetChanged();


                        } else {
                            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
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
     * A null adapter leaves the spinner with no entries. The matching id field keeps its last
     * value, because the listeners write ids only when an item is selected.
     */
    private void setAdapters(Spinner spinner) {
        spinner.setAdapter(null);
    }

    private void callRequestSubmitService() {
        // The request combines the static copies made in the submit click handler with values read
        // straight from this screen. result is null if no photo was captured, since validate()
        // does not check for one.
        final SubmitRequest signupRequest = new SubmitRequest();
        signupRequest.setOwnerName(Globaldeclaration_Owner.ownerName);
        signupRequest.setMobileNumber(Globaldeclaration_Owner.mobileNo);
        signupRequest.setDistrict(district_id);
        signupRequest.setBankAccountHolderName(et_bankaacholdername.getText().toString());
        signupRequest.setMandal(mandal_id);
        signupRequest.setVillage(Village_id);
        signupRequest.setAddress(Globaldeclaration_Owner.address);
        signupRequest.setBankAccountNo(Globaldeclaration_Owner.bankAccountNo);
        signupRequest.setIfscCode(Globaldeclaration_Owner.ifscCode);
        signupRequest.setBankId(Globaldeclaration_Owner.bankId);
        signupRequest.setBankBranchId(Globaldeclaration_Owner.bankBranchId);
        signupRequest.setPincode(Globaldeclaration_Owner.pincode);
        signupRequest.setMpin(et_mpin.getText().toString());
        signupRequest.setbankPassbookBase64(result);

        callSubmitResponse(signupRequest);
    }

    private void callrequestmobileexistance() {
        // Builds a mobile check with user type "V" from the current field text. This goes to the
        // mobileexistance endpoint, which differs from the one used by checkNumberExist.
        com.rentatix.sandtaxi.Owner.Model.checkmobileexistancerequest checkmobileexistancerequest = new checkmobileexistancerequest();
        checkmobileexistancerequest.setMobileNumber(et_mobile_no.getText().toString());
        checkmobileexistancerequest.setUserType("V");
        callmobileexistance(checkmobileexistancerequest);
    }

    private void callmobileexistance(com.rentatix.sandtaxi.Owner.Model.checkmobileexistancerequest checkmobileexistancerequest) {
        Call<mobileexistanceresponse> call;
        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        call = apiService.mobileexistance(checkmobileexistancerequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<mobileexistanceresponse>() {
            @Override
            public void onResponse(Call<mobileexistanceresponse> call, retrofit2.Response<mobileexistanceresponse> response) {
                try {
                    mobileexistanceresponse mobileexistanceresponse = response.body();
                    // A status of 200 in the body is taken to mean the number is already
                    // registered. A null body throws here, and the exception is caught and only
                    // logged.
                    if (mobileexistanceresponse.getStatus() == 200) {
                        Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Alreadyregistredmobilenumber), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }

            }

            @Override
            public void onFailure(Call<mobileexistanceresponse> call, Throwable e) {
                Log.e("Exp", e.toString());
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user waits until a reply or a failure comes back. A
     * failure is shown in a toast.
     */
    private void callSubmitResponse(SubmitRequest signupRequest) {

        // Unlike the list calls, this path builds its own non-cancelable dialog with a please-wait
        // message instead of using Progressing.
        final ProgressDialog progressDialog = new ProgressDialog(Owner_Registration.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDialog.show();

        Call<SubmitResponse> refund_call;

        final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        refund_call = apiService.getSubmitDetails(signupRequest);

        Log.e("apiServiceSession_url: ", "" + refund_call.request().url());

        refund_call.enqueue(new Callback<SubmitResponse>() {
            @Override
            public void onResponse(Call<SubmitResponse> call, retrofit2.Response<SubmitResponse> response) {

                // The dialog is dismissed before the body is read, so it closes even when parsing
                // the reply throws.
                progressDialog.dismiss();
                try {

                    SubmitResponse submitResponse = response.body();

                    // The reply message is shown; OK opens the login screen only when the
                    // registration succeeded. A null body throws here and is only logged, so no
                    // dialog appears.
                    TeluguAllertDisplayNew(response.body().getMessage(), "SUCCESS".equalsIgnoreCase(submitResponse.getMessageType()));

                    // These logs dereference status, message and message type. If any is null, the
                    // exception is caught below, after the dialog has already been requested.
                    Log.d("Status", submitResponse.getStatus().toString());
                    Log.d("Statusmsg", submitResponse.getMessage().toString());
                    Log.d("Statusmsgtype", submitResponse.getMessageType().toString());

                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }

            }

            @Override
            public void onFailure(Call<SubmitResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The failure toast appends the throwable's text to the generic message.
                Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Somethingwentwrong) + t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("Exp", t.toString());
            }
        });
    }

    private void translateText(String text, Activity activity, boolean flag) {
        // Builds an English-to-Telugu translator. Default download conditions put no restriction
        // on when the language model may be fetched.
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        FirebaseTranslator englishNewsTranslator =
                FirebaseNaturalLanguage.getInstance().getTranslator(options);

        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();
        // The model is downloaded first and the text is translated only after that succeeds. A
        // failure at either step shows the untranslated text, so the dialog appears with the same
        // success flag in every case.
        englishNewsTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                // Model downloaded successfully. Okay to start translating.

                                // Translate from English to Telugu
                                englishNewsTranslator.translate(text)
                                        .addOnSuccessListener(
                                                new OnSuccessListener<String>() {
                                                    @Override
                                                    public void onSuccess(@NonNull String translatedText) {
                                                        // Translation successful.
                                                        showResponseAlert(translatedText, flag);
                                                    }

                                                })
                                        .addOnFailureListener(
                                                new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        // Translation failed, show the original text.
                                                        showResponseAlert(text, flag);
                                                    }
                                                });

                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                showResponseAlert(text, flag);
                            }
                        });
    }

    private void TeluguAllertDisplayNew(String alertmessage, boolean b) {
        // Only the language code "te" goes through translation, compared case-insensitively. Every
        // other language shows the server message as it was received.
        if (LocaleHelper.getLanguage(Owner_Registration.this).equalsIgnoreCase("te")) {
            translateText(alertmessage, Owner_Registration.this, b);
        } else {
            showResponseAlert(alertmessage, b);
        }
    }

    private void showResponseAlert(String alertmessage, Boolean b) {
        // The dialog cannot be dismissed by back or by an outside touch, so only OK closes it.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(Owner_Registration.this);
        builder1.setMessage(alertmessage);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "" + getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On success the login screen is started while this activity stays on the
                        // back stack. On failure the user gets a try-again toast and the form
                        // keeps its contents.
                        if (b) {
                            Intent intent = new Intent(Owner_Registration.this, Owner_Login.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }

                    }
                });
        final AlertDialog alert11 = builder1.create();
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();
    }

    /**
     * Checks run in order and stop at the first failure, which focuses that field or shows a
     * toast. A district, mandal, village, bank or branch that no spinner has reported yet counts as
     * not selected.
     */
    Boolean validate() {
        // Each failing branch returns at once, so status only matters on the final path where
        // every check has passed.
        boolean status = false;

        // This fires an asynchronous existence check and does not wait for it, so its outcome
        // never changes what this call returns. The reply may still clear the mobile field
        // afterwards.
        checkNumberExist();

        if (et_Name.getText().toString().length() == 0) {
            status = false;
            et_Name.setError("" + getResources().getString(R.string.PleaseEnterownername));
            et_Name.requestFocus();
            return status;
        } else if (!et_Name.getText().toString().trim().matches("[a-zA-Z. ]+")) {
            status = false;
            et_Name.setError("" + getResources().getString(R.string.Pleaseentervalidcustomername));
            et_Name.requestFocus();
            return status;
        } else if (et_mobile_no.getText().toString().length() == 0) {
            status = false;
            et_mobile_no.setError("" + getResources().getString(R.string.PleaseEnterMobileNumber));
            et_mobile_no.requestFocus();
            return status;
        } else if (et_mobile_no.getText().toString().length() < 10) {
            status = false;
            et_mobile_no.setError("" + getResources().getString(R.string.customermobilenumbershouldbeofdigits));
            et_mobile_no.requestFocus();
            return status;
        } else if (!Globaldeclaration.validatemobilenum(et_mobile_no.getText().toString())) {
            status = false;
            et_mobile_no.setError(" " + getResources().getString(R.string.PleaseEnterValidMobileNumber));
            et_mobile_no.requestFocus();
            return status;
        } else if (district_id == null || district_id.equalsIgnoreCase("0")) {
            status = false;
            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.PleaseselectDistrict), Toast.LENGTH_LONG).show();
            return status;
        } else if (mandal_id == null || mandal_id.equalsIgnoreCase("0")) {
            status = false;
            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.PleaseselectMandal), Toast.LENGTH_LONG).show();
            return status;
        } else if (Village_id == null || Village_id.equalsIgnoreCase("0")) {
            status = false;
            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.PleaseselectVillage), Toast.LENGTH_LONG).show();
            return status;
        } else if (et_address.getText().length() == 0) {
            status = false;
            et_address.setError("" + getResources().getString(R.string.Pleaseenteraddress));
            et_address.requestFocus();
            return status;
        } else if (!et_address.getText().toString().trim().matches("[a-zA-Z0-9.,/#\\- ]+")) {
            status = false;
            et_address.setError("" + getResources().getString(R.string.PleaseentervalidAddress));
            et_address.requestFocus();
            return status;
        } else if (et_bank_account.getText().toString().length() == 0) {
            status = false;
            et_bank_account.setError("" + getResources().getString(R.string.PleaseenterBankAccountNo));
            et_bank_account.requestFocus();
            return status;
        } else if (et_bankaacholdername.getText().toString().length() == 0) {
            status = false;
            et_bankaacholdername.setError("" + getResources().getString(R.string.PleaseenterBankAccountholdername));
            et_bankaacholdername.requestFocus();
            return status;
        } else if (bankid == null || bankid.equalsIgnoreCase("0")) {
            status = false;
            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Pleaseselectbank), Toast.LENGTH_LONG).show();
            return status;
        } else if (bankbranchid == null || bankbranchid.equalsIgnoreCase("0")) {
            status = false;
            Toast.makeText(Owner_Registration.this, "" + getResources().getString(R.string.Pleaseselectbankbranch), Toast.LENGTH_LONG).show();
            return status;
        } else if (et_ifsc.getText().toString().length() == 0) {
            status = false;
            et_ifsc.setError("" + getResources().getString(R.string.PleaseenterIFSCCode));
            et_ifsc.requestFocus();
            return status;
        } else if (et_pincode.getText().toString().length() == 0 || et_pincode.getText().length() < 6) {
            status = false;
            et_pincode.setError("" + getResources().getString(R.string.PleaseentervalidPincode));
            et_pincode.requestFocus();
            return status;
        } else if (et_mpin.getText().toString().length() == 0 || et_mpin.getText().length() < 4) {
            status = false;
            et_mpin.setError("" + getResources().getString(R.string.Pleaseentervalidmpin));
            et_mpin.requestFocus();
            return status;
        } else {

            status = true;

        }
        return status;
    }

    private void checkNumberExist() {
        // The current field text is sent as typed, even when it is empty or incomplete, with user
        // type "V".
        ExistanceRequest checkNo = new ExistanceRequest();
        checkNo.setMobileNumber(et_mobile_no.getText().toString());
        checkNo.setUserType("V");
        callCheckNumberExist(checkNo);
    }

    private void callCheckNumberExist(ExistanceRequest checkNo) {
        Call<ExistanceResponse> call;
        // This call uses the Owner package's ApiClient, while the other network calls here use the
        // customer ApiClient.
        final ApiInterface apiService = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class);
        call = apiService.checkForMobileNoExistance(checkNo);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, retrofit2.Response<ExistanceResponse> response) {
                // A status of 200 puts the server's message on the mobile field as an error. If
                // that message contains the lowercase word "already", the field is cleared, which
                // makes the text watcher send another check with an empty number. Network failures
                // are ignored without a log or toast.
                if (response.body() != null && response.body().getStatus() == 200) {
                    et_mobile_no.setError(response.body().getMessage());
                    if (response.body().getMessage().contains("already"))
                        et_mobile_no.setText("");
                }
            }

            @Override
            public void onFailure(Call<ExistanceResponse> call, Throwable e) {

            }
        });
    }
}
