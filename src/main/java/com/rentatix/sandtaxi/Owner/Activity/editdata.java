/*
 * Loads one saved vehicle registration, named by the "vehicleRegId" intent extra, fills the edit
 * form and the district, mandal, village and sand reach spinners with its stored values, lets the
 * user replace document photos, and sends the edited record back to the server. Control runs from
 * onCreate to calleditdata and callEdittracterdetails, whose success branch fills the text fields,
 * starts the four list loads and builds the document adapter. Spinner listeners chain further
 * loads, district to mandal to village to sand reach, and pass the stored names kept in man, vil
 * and sandreachname so each reloaded list reselects the saved entry. The ids the listeners record
 * (district_id, mandal_id, village_id, sandreach_id) are what registerVehicle later sends. Photos
 * go through captureImage, the permission and camera results, and onCaptureImageResult, which
 * hands a Base64 PNG to the adapter row.
 */
package com.rentatix.sandtaxi.Owner.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.AmountBeandata;
import com.rentatix.sandtaxi.Owner.Model.AmountMainBean;
import com.rentatix.sandtaxi.Owner.Model.Amountrequest;
import com.rentatix.sandtaxi.Owner.Model.DocDataList;
import com.rentatix.sandtaxi.Owner.Model.EdittracterdetailsRequest;
import com.rentatix.sandtaxi.Owner.Model.ExistanceRequest;
import com.rentatix.sandtaxi.Owner.Model.ExistanceResponse;
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleResponse;
import com.rentatix.sandtaxi.Owner.Model.VehicleData;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocMap;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocsInfoList;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.Owner.Model.VehicleResponse;
import com.rentatix.sandtaxi.Owner.Model.updatevehicledatabean;
import com.rentatix.sandtaxi.Owner.adapter.DocCustomImageAdapter;
import com.rentatix.sandtaxi.Owner.custom.utils_Owner;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.adapter.DistSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.MandalSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.VillageSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.sandreachadapter;
import com.rentatix.sandtaxi.customer.models.DistrictBean;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.customer.models.MandalBean;
import com.rentatix.sandtaxi.customer.models.MandalMainBean;
import com.rentatix.sandtaxi.customer.models.VillageBean;
import com.rentatix.sandtaxi.customer.models.VillageMainBean;
import com.rentatix.sandtaxi.customer.models.request.mandalrequest;
import com.rentatix.sandtaxi.customer.models.request.sandreachrequest;
import com.rentatix.sandtaxi.customer.models.request.villagerequest;
import com.rentatix.sandtaxi.customer.models.response.SandreachBean;
import com.rentatix.sandtaxi.customer.models.response.SandreachMainBean;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All Retrofit callbacks in this activity are delivered on the main thread, so the fields below
 * are written and read on one thread, but the order in which responses arrive is not fixed.
 */
public class editdata extends AppCompatActivity {
    VehicleData vehicleData ;
    Spinner bankbranchname, sandreach,District,mandal,Village;
    String[] imageFor;
    String docName;
    String docId;
    /**
     * position is the document row index saved by captureImage; onCaptureImageResult reads it when
     * the photo comes back, so it must not change between the two calls.
     */
    int position;sandreachadapter sandadapter;
    Button btn_register;
    String vehicleRegId;
    Button register;
    DocCustomImageAdapter customImageAdapter;
    EditText et_mobileno, et_tratcorno, et_tratcorregyear, et_chassisno, et_tratcormarker, et_trollyno;
    TextView amount;
    /**
     * dis, man, vil and sandreachname hold the stored names from the loaded record and are only
     * used to reselect spinner entries; district_id, mandal_id, village_id and sandreach_id hold
     * the ids of the entries currently selected and are sent on save.
     */
    String  dis, district_id,vil,Village_id,sandreachname,man,mandal_id,village_id,sandreach_id;
    List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTOList;
    List<DocDataList> ownerVehicleDocumentLists;
    VehicleRegDocMap vehicleRegDocMapicList;
    DistSpinnerCustomAdapter districtAdapter;
    String imageTempName;
    MandalSpinnerCustomAdapter mandalDropDown;
    VillageSpinnerCustomAdapter villageDropDown;
    /**
     * Being static, this amount text is shared by every instance of the activity and keeps its
     * last value after the screen closes.
     */
    private static String Amountdata="";
    ArrayList<AmountBeandata> amountBeanArrayList;
    /**
     * bmp and result1 keep the most recent captured thumbnail and its Base64 PNG text.
     */
    Bitmap bmp;
    String result1;
    /**
     * Each list is replaced by its load callback and the matching spinner listener indexes it by
     * position, so a spinner's adapter and its list must always come from the same response.
     */
    ArrayList<DistrictBean> districtBeanArrayList;
    ArrayList<MandalBean> mandalBeanArrayList;
    ArrayList<SandreachBean> sandreachBeanArrayList;
    ArrayList<VillageBean> villageBeanArrayList;
    RecyclerView rv_docs;TextView tv_error1,tv_error2;
    String datenew,bankn,branchn;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editdata);
        // getExtras returns null when the intent carries no extras, which leaves vehicleRegId
        // null.
        Bundle extras = getIntent().getExtras();
        et_mobileno = (EditText)findViewById(R.id.et_mobileno);
        amount = (TextView) findViewById(R.id.amount);
        et_tratcorno = (EditText)findViewById(R.id.et_tratcorno);
        et_tratcorregyear = (EditText)findViewById(R.id.et_tratcorregyear);
        et_chassisno = (EditText)findViewById(R.id.et_chassisno);
        et_tratcormarker = (EditText)findViewById(R.id.et_tratcormarker);
        et_trollyno = (EditText)findViewById(R.id.et_trollyno);
        rv_docs = (RecyclerView) findViewById(R.id.rv_docs);
        btn_register = (Button) findViewById(R.id.btn_register);
        if (extras == null) {
            vehicleRegId= null;
        } else {
            // The id arrives as a string; calleditdata and registerVehicle parse it with
            // Integer.valueOf, so a non-numeric value throws NumberFormatException there.
            vehicleRegId= extras.getString("vehicleRegId");
        }
        // The load starts before the spinners below are looked up, which works because the
        // response callback cannot run until onCreate has returned and the main thread is free, by
        // which time District, mandal, Village and sandreach are assigned.
        calleditdata();
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save runs only when validation passes and the document adapter exists; the
                // adapter is created by the record load, so pressing the button before that
                // response arrives does nothing.
                if (btn_register.getVisibility() == View.VISIBLE) {
                    if (validate()) {
                        if (customImageAdapter != null) {
                            List<VehicleRegDocsInfoList> edittedList = customImageAdapter.getUpdatedList();
                            // With an empty updated list nothing is sent and no message is shown.
                            if (edittedList.size() > 0) {
                                for (int j = 0; j < edittedList.size(); j++) {
                                }
                                registerVehicle(edittedList);
                            }
                        }
                    }
                }
            }
        });
        District = (Spinner) findViewById(R.id.spinner_district);
        mandal = (Spinner) findViewById(R.id.spinner_mandal);
        Village = (Spinner) findViewById(R.id.spinner_village);
        sandreach = (Spinner) findViewById(R.id.spinner_sandreach);
        // The four location spinners are disabled for the user, yet selections made in code still
        // fire their listeners, which is how the chained loads below run.
        District.setEnabled(false);
        mandal.setEnabled(false);
        Village.setEnabled(false);
        sandreach.setEnabled(false);
        // afterTextChanged fires on every edit, including the setText call made when the record
        // loads, so loading the form already sends one vehicle number check.
        et_tratcorno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkVehicleExist();
            }
        });
        // As with the vehicle number, each change of the chassis field, including the one from
        // loading the record, sends a chassis check.
        et_chassisno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChassisExist();
            }
        });
        District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes districtBeanArrayList, the same list the district adapter was
                // built from.
                district_id = districtBeanArrayList.get(position).getId();
                // An entry whose id is "0" counts as no district: no amount is fetched, and the
                // mandal and village spinners are cleared, so validate will later report that no
                // mandal data is available.
                if (!district_id.equals("0")) {
                    callamountdata();
                }
                if (!district_id.equals("0")) {
                    // man is the stored mandal name, so the freshly loaded mandal list reselects
                    // it; callEdittracterdetails also loads mandals directly, and whichever
                    // response arrives last sets the adapter.
                    callMandal(district_id,man);
                } else {
                    setAdapters(mandal);
                    setAdapters(Village);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a mandal with id "0" clears the village spinner instead of loading
                // villages.
                mandal_id=mandalBeanArrayList.get(position).getId();
                if(!mandal_id.equals("0")){
                    // vil is the saved village name, passed so the reloaded village list selects
                    // it again.
                    callVillage(mandal_id,vil);
                }
                else{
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
                // Only a real village, with id other than "0", triggers the sand reach load, which
                // reads district_id and mandal_id as set by the earlier listeners.
                village_id=villageBeanArrayList.get(position).getId();
                if (!village_id.equals("0")) {
                    // sandreachname is the saved sand reach name, used to select the matching
                    // entry.
                    callgetSandReachID(district_id,mandal_id,village_id,sandreachname);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sandreach.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The sand reach id is kept as text because registerVehicle sends it as a string.
                sandreach_id=sandreachBeanArrayList.get(position).getId().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Forwards a date chosen for document row position to the adapter; it relies on
     * customImageAdapter, which exists only after the record has loaded.
     */
    public void captureDate(int position, String date) {
        customImageAdapter.setDatePosition(position, date);
    }
    /**
     * Removing the adapter empties the spinner; validate treats a spinner with no adapter as
     * having no data.
     */
    private void setAdapters(Spinner sp) {
        sp.setAdapter(null);
    }
    /**
     * Wraps the parsed registration id in a request and starts the detail load; a null or
     * non-numeric id makes Integer.valueOf throw here.
     */
    private void calleditdata() {
        EdittracterdetailsRequest edittracterdetailsRequest = new EdittracterdetailsRequest();
        edittracterdetailsRequest.setVehicleRegId(Integer.valueOf(vehicleRegId));
        callEdittracterdetails(edittracterdetailsRequest);
    }
    /**
     * Fetches the stored record; on success it fills every field, starts the district, mandal,
     * village and sand reach loads with the stored ids and names, and attaches the document list
     * adapter.
     */
    private void callEdittracterdetails(EdittracterdetailsRequest edittracterdetailsRequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(editdata.this), editdata.this);
        final Call<VehicleResponse> apiServiceSession = ApiClient.getClient().create(ApiInterface.class).getTractordetailsEdit(edittracterdetailsRequest);
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                // The progress dialog is hidden before parsing, so it closes even if parsing
                // throws.
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    VehicleResponse vehicleResponse = response.body();
                    if (vehicleResponse != null) {
                        // Success is recognised by the text "SUCCESS" in any letter case; any
                        // other message type shows the no-data alert and leaves the form empty.
                        if (vehicleResponse.getMessageType().equalsIgnoreCase("SUCCESS") ) {
                            dis= vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictName();
                            man= vehicleResponse.getVehicleRegDetailsRestDTO().getMandalName();
                            vil= vehicleResponse.getVehicleRegDetailsRestDTO().getVillageName();
                            sandreachname= vehicleResponse.getVehicleRegDetailsRestDTO().getSandReachName();
                            et_chassisno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getChassisNumber());
                            et_mobileno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getMobileNumber());
                            et_tratcormarker.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleMaker());
                            et_tratcorno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleNo());
                            et_tratcorregyear.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleModel());
                            et_trollyno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getTrollyNo());
                            // The four loads are sent together and may answer in any order; each
                            // carries the stored name it should reselect, and each selection then
                            // fires its listener, which may request the next list again.
                            callDistrict(vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictName());
                            callMandal(vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictId().toString(),vehicleResponse.getVehicleRegDetailsRestDTO().getMandalName());
                            callVillage(vehicleResponse.getVehicleRegDetailsRestDTO().getMandalId().toString(),vehicleResponse.getVehicleRegDetailsRestDTO().getVillageName());
                            callgetSandReachID(vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictId().toString(),vehicleResponse.getVehicleRegDetailsRestDTO().getMandalId().toString(),vehicleResponse.getVehicleRegDetailsRestDTO().getVillageId().toString(),vehicleResponse.getVehicleRegDetailsRestDTO().getSandReachName());
                            RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(editdata.this);
                            rv_docs.setLayoutManager(recyclerViewLayoutManager);
                            // The adapter is built from the record's document list; captureDate,
                            // captureImage results and the save button all work through this
                            // instance.
                            customImageAdapter = new DocCustomImageAdapter(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleRegDocsInfoList(), editdata.this, editdata.this);
                            rv_docs.setAdapter(customImageAdapter);
                            customImageAdapter.notifyDataSetChanged();

                        } else {
                            //No Data Available
                            showResponseAlert();
                        }

                    } else {

                        //server is too busy
                        showResponseAlertservererror();
                    }
                } catch (Exception e) {
                    // Any exception while filling the form, such as a missing nested field, ends
                    // up here and shows the generic error with the exception text appended.
                    Toast.makeText(editdata.this,getResources().getString(R.string.Somethingwentwrong)+e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                // A network failure only hides the dialog and logs; the form stays empty with no
                // message to the user.
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }
    /**
     * Builds a mobile number existence check for user type "D" from the current field text.
     */
    private void checkNumberExist() {
        ExistanceRequest existanceRequest = new ExistanceRequest();
        existanceRequest.setMobileNumber(et_mobileno.getText().toString());
        existanceRequest.setUserType("D");
        callCheckNumberExist(existanceRequest);
    }
    private void callCheckNumberExist(ExistanceRequest existanceRequest) {
        ApiInterface apiService =
                com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class);

        Call<ExistanceResponse> call = apiService.checkForMobileNoExistance(existanceRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {
                // Only a body with status 200 is acted on: its message becomes the field error,
                // and a message containing "already" also clears the mobile field.
                if (response.body() != null && response.body().getStatus() == 200) {
                    et_mobileno.setError(response.body().getMessage());
                    if (response.body().getMessage().contains("already")) {
                        et_mobileno.setText("");
                    }
                }
            }

            @Override
            public void onFailure(Call<ExistanceResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Sends the current chassis text together with this registration's id to the chassis existence
     * check.
     */
    private void checkChassisExist() {
        ExistanceRequest existanceRequest = new ExistanceRequest();
        existanceRequest.setChassisNumber(et_chassisno.getText().toString());
        // This vehicle's id, so that its own chassis number doesn't count as taken.
        existanceRequest.setVehicleRegId(vehicleRegId);

        callcheckChassisExist(existanceRequest);
    }
    private void callcheckChassisExist(ExistanceRequest existanceRequest) {

        ApiInterface apiService =
                com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class);

        Call<ExistanceResponse> checkVehicleExist = apiService.checkForVehicleChassisNoExistance(existanceRequest);
        Log.e("apiServiceSession_url: ", "" + checkVehicleExist.request().url());
        checkVehicleExist.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {
                // On status 200 the server message is shown as the chassis field error whatever it
                // says; other statuses and failures leave the field unchanged.
                if (response.body() != null && response.body().getStatus() == 200) {
                    et_chassisno.setError(response.body().getMessage());
                    response.body().getMessage().contains("already");
                }
            }

            @Override
            public void onFailure(Call<ExistanceResponse> call, Throwable t) {

            }
        });


    }
    /**
     * Sends the current vehicle number together with this registration's id to the vehicle number
     * existence check.
     */
    private void checkVehicleExist() {
        ExistanceRequest existanceRequest = new ExistanceRequest();
        existanceRequest.setVehicleNumber(et_tratcorno.getText().toString());
        // This vehicle's id, so that its own number doesn't count as taken.
        existanceRequest.setVehicleRegId(vehicleRegId);

        callCheckVehicleExist(existanceRequest);
    }
    private void callCheckVehicleExist(ExistanceRequest existanceRequest) {
        ApiInterface apiService =
                com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class);

        Call<ExistanceResponse> checkVehicleExist = apiService.checkForVehicleNumberExistance(existanceRequest);
        Log.e("apiServiceSession_url: ", "" + checkVehicleExist.request().url());
        checkVehicleExist.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {
                // On status 200 the server message becomes the vehicle number field error; no
                // other outcome changes the field.
                if (response.body() != null && response.body().getStatus() == 200) {
                    et_tratcorno.setError(response.body().getMessage());
                    response.body().getMessage().contains("already");
                }
            }

            @Override
            public void onFailure(Call<ExistanceResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Checks run in a fixed order and stop at the first failure, which either sets an error and
     * focus on the field or shows a toast; true means every field and spinner passed.
     */
    Boolean validate() {
        if (et_mobileno.getText().toString().trim().length() == 0) {
            et_mobileno.setError("" + getResources().getString(R.string.PleaseEnterMobileNumber));
            et_mobileno.requestFocus();
            return false;
        }
        // Lengths are measured after trim, so inner spaces count: "98765 4321" has length 10 and
        // passes, while "987654321" has 9 and fails.
        if (et_mobileno.getText().toString().trim().length() < 10) {
            et_mobileno.setError("" + getResources().getString(R.string.customermobilenumbershouldbeofdigits));
            et_mobileno.requestFocus();
            return false;
        }
        if (et_tratcorno.getText().toString().trim().length() == 0) {
            et_tratcorno.setError("" + getResources().getString(R.string.PleaseEntervalidvehicleNo));
            et_tratcorno.requestFocus();
            return false;
        }
        // The vehicle number also needs at least 10 characters after trimming.
        if (et_tratcorno.getText().toString().trim().length() < 10) {
            et_tratcorno.setError("" + getResources().getString(R.string.PleaseEnter10digitvehicleNo));
            et_tratcorno.requestFocus();
            return false;
        }
        if (et_chassisno.getText().toString().trim().length() == 0) {
            et_chassisno.setError("" + getResources().getString(R.string.PleaseEnterChassisNo));
            et_chassisno.requestFocus();
            return false;
        }
        if (et_trollyno.getText().toString().trim().length() == 0) {
            et_trollyno.setError("" + getResources().getString(R.string.PleaseEnterTrollyNo));
            et_trollyno.requestFocus();
            return false;
        }
        if (et_tratcormarker.getText().toString().trim().length() == 0) {
            et_tratcormarker.setError("" + getResources().getString(R.string.PleaseEntertractormake));
            et_tratcormarker.requestFocus();
            return false;
        }
        if (et_tratcorregyear.getText().toString().trim().length() == 0) {
            et_tratcorregyear.setError("" + getResources().getString(R.string.PleaseEnterregistrationyear));
            et_tratcorregyear.requestFocus();
            return false;
        }
        // Each spinner must have an adapter with at least one entry, and position 0 counts as not
        // chosen; for a list holding only one entry, the only possible selection is 0, so
        // validation always fails there.
        if (District.getAdapter() != null && District.getAdapter().getCount() > 0) {
            if (District.getSelectedItemPosition() == 0) {
                Toast.makeText(this, "" + getResources().getString(R.string.Pleaseselectdistrict), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.Nodistrictdataavailable), Toast.LENGTH_LONG).show();
            return false;
        }

        if (mandal.getAdapter() != null && mandal.getAdapter().getCount() > 0) {
            if (mandal.getSelectedItemPosition() == 0) {
                Toast.makeText(this, "" + getResources().getString(R.string.PleaseselectMandal), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.Nomandaldataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (Village.getAdapter() != null && Village.getAdapter().getCount() > 0) {
            if (Village.getSelectedItemPosition() == 0) {
                Toast.makeText(this, "" + getResources().getString(R.string.PleaseselectVillage), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.Novillagedataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (sandreach.getAdapter() != null && sandreach.getAdapter().getCount() > 0) {
            if (sandreach.getSelectedItemPosition() == 0) {
                Toast.makeText(this, "" + getResources().getString(R.string.Pleaseselectsandreach), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.Nosandreachdataavailable), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Shown when the record load reports no data; OK just closes the dialog, and the dialog cannot
     * be dismissed by touching outside it.
     */
    private void showResponseAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("" + getResources().getString(R.string.NoDataAvailable));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialogs = alertDialog.create();
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
    }

    /**
     * Shown when the record load returns no body; it behaves like the no-data alert.
     */
    private void showResponseAlertservererror() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("" + getResources().getString(R.string.Servernotresponding));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialogs = alertDialog.create();
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
    }
    /**
     * sand_reach_name, passed from getSandReachName(), is used to select the matching entry in the
     * list.
     */
    private void callgetSandReachID(String districtId, String mandalId, String vill,String sand_reach_name) {
        // Loads the sand reaches for the given district, mandal and village ids and reselects the
        // entry named sand_reach_name.
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(editdata.this), editdata.this);
        sandreachrequest sandreachrequest = new sandreachrequest();
        sandreachrequest.setDistrictId(districtId);
        sandreachrequest.setMandalId(mandalId);
        sandreachrequest.setVillageId(vill);
        Call<SandreachMainBean> apiServiceSession = ApiClient.getClient().create(ApiInterface.class).getvehsandreach(sandreachrequest);
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<SandreachMainBean>() {
            @Override
            public void onResponse(Call<SandreachMainBean> call, Response<SandreachMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    SandreachMainBean sandreachMainBean = response.body();
                    if (sandreachMainBean != null) {
                        // Any status other than 200 keeps the previous sand reach adapter and
                        // shows a no-data toast.
                        if (sandreachMainBean.getStatus() == 200) {
                            // The cast assumes the model returns an ArrayList; any other list type
                            // throws ClassCastException, which the catch below only logs.
                            sandreachBeanArrayList = (ArrayList<SandreachBean>) sandreachMainBean.getDataList();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editdata.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            // Setting a new adapter resets the selection, so the stored entry must
                            // be reselected afterwards by the utility call.
                            sandadapter = new sandreachadapter(sandreachBeanArrayList, editdata.this);
                            sandreach.setAdapter(sandadapter);
                            sandadapter.notifyDataSetChanged();
                            utils_Owner.loadSpinnerSetSelectedItem_sandreach(editdata.this, sandreachBeanArrayList, sandreach, sand_reach_name);

                        }
                        else{
                            Toast.makeText(editdata.this, ""+getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        //server is too busy
                        Toast.makeText(editdata.this, ""+getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<SandreachMainBean> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Loads the full district list with a plain non-cancelable progress dialog and selects the
     * district named distName.
     */
    private void callDistrict(String distName) {
        final ProgressDialog progressDiaLog = new ProgressDialog(editdata.this);
        progressDiaLog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDiaLog.setCancelable(false);
        progressDiaLog.show();
        Call<DistrictMainList> apiServiceSession = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class).vehDistrict();
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, Response<DistrictMainList> response) {
                progressDiaLog.dismiss();

                // The list is reset before parsing; there is no status check, so a null body
                // throws at the next step, the exception is logged and the spinner keeps its
                // previous adapter.
                districtBeanArrayList = new ArrayList<>();
                try {
                    DistrictMainList districtmainList = response.body();
                    districtBeanArrayList = districtmainList.getDataList();
                    districtAdapter = new DistSpinnerCustomAdapter(districtBeanArrayList, editdata.this);
                    District.setAdapter(districtAdapter);
                    districtAdapter.notifyDataSetChanged();
                    // Selecting the stored district fires the district listener, which fetches the
                    // amount and loads mandals again.
                    utils_Owner.loadSpinnerSetSelectedItem(editdata.this, districtBeanArrayList, District,distName);


                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<DistrictMainList> call, Throwable t) {
                progressDiaLog.dismiss();
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Loads the mandals of districtId and selects the one named mandal_name; like the district
     * load, it has no status check and a null body is only logged.
     */
    private void callMandal(String districtId,String mandal_name) {
        final ProgressDialog progressDiaLog = new ProgressDialog(editdata.this);
        progressDiaLog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDiaLog.setCancelable(false);
        progressDiaLog.show();

        mandalrequest mandalrequest = new mandalrequest();
        mandalrequest.setDistrictId(districtId);
        Call<MandalMainBean> apiServiceSession = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class).vehMandal(mandalrequest);
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<MandalMainBean>() {
            @Override
            public void onResponse(Call<MandalMainBean> call, Response<MandalMainBean> response) {
                mandalBeanArrayList = new ArrayList<>();
                progressDiaLog.dismiss();
                try {
                    MandalMainBean mandalMainBean = response.body();
                    mandalBeanArrayList = (ArrayList<MandalBean>) mandalMainBean.getDataList();
                    mandalDropDown = new MandalSpinnerCustomAdapter(mandalBeanArrayList, editdata.this);
                    mandal.setAdapter(mandalDropDown);
                    mandalDropDown.notifyDataSetChanged();
                    // Reselecting the stored mandal fires the mandal listener, which loads
                    // villages for it.
                    utils_Owner.loadSpinnerSetSelectedItem_Mandal(editdata.this, mandalBeanArrayList, mandal,mandal_name);

                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<MandalMainBean> call, Throwable t) {
                progressDiaLog.dismiss();
                Log.e("Exp", t.toString());
            }
        });

    }
    /**
     * Loads the villages of mandalId and selects the one named villageName using
     * setSpinnerData_village.
     */
    private void callVillage(String mandalId,String villageName) {
        final ProgressDialog progressDiaLog = new ProgressDialog(editdata.this);
        progressDiaLog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDiaLog.setCancelable(false);
        progressDiaLog.show();

        villagerequest villagerequest = new villagerequest();
        villagerequest.setMandalId(mandalId);


        Call<VillageMainBean> apiServiceSession = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().create(ApiInterface.class).vehVillage(villagerequest);
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<VillageMainBean>() {
            @Override
            public void onResponse(Call<VillageMainBean> call, Response<VillageMainBean> response) {
                villageBeanArrayList = new ArrayList<>();
                progressDiaLog.dismiss();

                try {
                    VillageMainBean villageMainBean = response.body();
                    villageBeanArrayList = (ArrayList<VillageBean>) villageMainBean.getDataList();
                    villageDropDown = new VillageSpinnerCustomAdapter(villageBeanArrayList, editdata.this);
                    Village.setAdapter(villageDropDown);
                    villageDropDown.notifyDataSetChanged();
                    // Reselecting the village fires the village listener, which loads sand reaches
                    // using the current district and mandal ids.
                    Village.setSelection(setSpinnerData_village(villageName, villageBeanArrayList));
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<VillageMainBean> call, Throwable t) {

                progressDiaLog.dismiss();
                Log.e("Exp", t.toString());
            }
        });
    }
    /**
     * Returns the index of the first village whose name equals vilName exactly, or 0 when none
     * does. With names [A, B, C], "B" gives 1 and "D" gives 0; a null vilName also gives 0, the
     * slot validate rejects.
     */
    private int setSpinnerData_village(String vilName,ArrayList<VillageBean> villageBeanArrayList){
        for (int i=0;i<villageBeanArrayList.size();i++){
            if(villageBeanArrayList.get(i).getName().equals(vilName)){
                return i;
            }
        }
        return 0;
    }
    /**
     * Requests the amount for the district id currently held in district_id.
     */
    private void callamountdata() {
        Amountrequest amurequest = new Amountrequest();
        amurequest.setDistrictId(district_id);
        callAmountresponse(amurequest);
    }
    private void callAmountresponse(final Amountrequest amurequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(editdata.this), editdata.this);
        final Call<AmountMainBean> apiServiceSession = ApiClient.getClient().create(ApiInterface.class).getAmounttractor(amurequest);
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        apiServiceSession.enqueue(new Callback<AmountMainBean>() {
            @Override
            public void onResponse(retrofit2.Call<AmountMainBean> call, Response<AmountMainBean> response) {
                // A null body throws in the status check below and is only logged, leaving the
                // previous amount text shown.
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    AmountMainBean amountMainBean = response.body();
                    if (amountMainBean.getStatus() == 200) {
                        // The amount text is kept in the static field and shown as is.
                        Amountdata = amountMainBean.getAmountBean().getAmount();
                        amount.setText(Amountdata);
                    } else {
                        Toast.makeText(editdata.this, amountMainBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<AmountMainBean> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });

    }
    /**
     * Stores the row and image name before checking permission, so the row is still known when the
     * camera result comes back, whether or not a permission dialog came in between.
     */
    public void captureImage(int position, String imageName) {
        this.position = position;
        this.imageTempName = imageName;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 no runtime request is made, so nothing happens here when the permission
            // is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
                // Method is called right after the user allows or denies the permission
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Request code 100 is the one onActivityResult routes to onCaptureImageResult.
            startActivityForResult(intent, 100);
        }
    }

    // Callback function after capture of an Image from Camera
    // functionality
    private void onCaptureImageResult(Intent data) {
        // Reads the thumbnail from the "data" extra of the camera result; null when there is none.
        Bitmap thumbnail = (Bitmap) data.getParcelableExtra("data");

        Log.d("bitmap", String.valueOf(thumbnail));
        Log.d("data", data.toString());

        // With no thumbnail in the extra, a toast is shown and the row keeps its previous image.
        if (thumbnail == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.bitmapisnull), Toast.LENGTH_SHORT).show();
        } else {
            bmp = thumbnail;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The thumbnail is encoded as PNG, which is lossless, so the quality value 100 does
            // not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG,
                    100, stream);
            result1 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            // The adapter receives both the Base64 text for upload and the bitmap for display at
            // the saved row.
            customImageAdapter.setImageInItem(position, result1, thumbnail);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture returns early, so the row keeps its previous image and no null data
        // reaches onCaptureImageResult.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == 100) {
            onCaptureImageResult(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera permission request in captureImage is sent with code 5.
        if (requestCode == 5) {
            // Only the first grant result is read, since the request asked for the camera
            // permission alone; a grant opens the camera with the same request code as
            // captureImage.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                startActivityForResult(intent, 100);
            } else {
                Toast.makeText(this, "" + getResources().getString(R.string.Permissiondenied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies every form field, the selected location ids, the owner id and this registration's id
     * into the update request, then turns each updated document row into a document entry.
     */
    private void registerVehicle(List<VehicleRegDocsInfoList> ownerVehicleDocumentListfiltered) {
        updatevehicledatabean registerVehicleRequest = new updatevehicledatabean();


        registerVehicleRequest.setMobileNumber(et_mobileno.getText().toString());
        registerVehicleRequest.setTrollyNo(et_trollyno.getText().toString());
        registerVehicleRequest.setChassisNumber(et_chassisno.getText().toString());

        registerVehicleRequest.setDistrict(district_id);
        registerVehicleRequest.setMandal(mandal_id);
        registerVehicleRequest.setSandReach(sandreach_id);
        registerVehicleRequest.setVillage(village_id);

        // The owner id is parsed from the shared user id text, so a non-numeric value throws
        // NumberFormatException here.
        registerVehicleRequest.setVehicleOwnerId(Integer.valueOf(Globaldeclaration_Owner.userid));


        registerVehicleRequest.setVehicleNumber(et_tratcorno.getText().toString());
        registerVehicleRequest.setVehicleMarker(et_tratcormarker.getText().toString());
        registerVehicleRequest.setVehicleModel(et_tratcorregyear.getText().toString());
        // Sending this registration's id tells the server which record the edit replaces.
        registerVehicleRequest.setVehicleRegId(Integer.valueOf(vehicleRegId));

        List<VehicleRegDoucumentsDTO> docList = new ArrayList<>();
        for (int i = 0; i < ownerVehicleDocumentListfiltered.size(); i++) {
            VehicleRegDoucumentsDTO docd = new VehicleRegDoucumentsDTO();
            // The document id is converted to text; expiry date, name and Base64 image are copied
            // unchanged.
            docd.setDocumentId(String.valueOf(ownerVehicleDocumentListfiltered.get(i).getDocumentId()));
            docd.setExpiryDate(ownerVehicleDocumentListfiltered.get(i).getExpiryDate());
            docd.setVehicleDocName(ownerVehicleDocumentListfiltered.get(i).getDoumentName());
            docd.setVehicleDocBase64(ownerVehicleDocumentListfiltered.get(i).getImageStr());

            docList.add(docd);
        }
        // The caller passes only non-empty lists, so docList has the same non-zero size and the
        // request is sent.
        if (docList.size() > 0) {
            registerVehicleRequest.setVehicleRegDoucumentsDTO(docList);
            callRegisterVehicle(registerVehicleRequest);
            Log.e("requestdata", new Gson().toJson(registerVehicleRequest));

        }
    }

    /**
     * Sends the update request; every outcome is reported through showResponseAlert_update, which
     * decides whether to leave this screen.
     */
    private void callRegisterVehicle(updatevehicledatabean registerVehicleRequest) {
        final ProgressDialog progressDiaLog = new ProgressDialog(editdata.this);
        progressDiaLog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDiaLog.setCancelable(false);
        progressDiaLog.show();
        Call<RegisterVehicleResponse> apiServiceSession = com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient().
                create(ApiInterface.class).updateregisterVehicle(registerVehicleRequest);
        Log.e("apiServiceSession_url: ", "" + apiServiceSession.request().url());
        Log.e("request", new Gson().toJson(registerVehicleRequest));

        apiServiceSession.enqueue(new Callback<RegisterVehicleResponse>() {
            @Override
            public void onResponse(Call<RegisterVehicleResponse> call, Response<RegisterVehicleResponse> response) {

                progressDiaLog.dismiss();
                RegisterVehicleResponse registerVehicleResponse = response.body();
                // Only a 200 status opens the dialog with success = true, so pressing OK moves to
                // the vehicle list. Any other answer stays on this screen.
                if (registerVehicleResponse != null) {
                    if (registerVehicleResponse.getStatus() == 200) {
                        showResponseAlert_update(registerVehicleResponse.getMessage(),true);
                    } else {
                        showResponseAlert_update(registerVehicleResponse.getMessage(),false);
                    }
                } else {
                    // A missing body is reported with the servers-busy message and counted as a
                    // failure.
                    showResponseAlert_update(""+getResources().getString(R.string.ServersaretoobusyPleaseTryagainLater),false);
                }


            }
            @Override
            public void onFailure(Call<RegisterVehicleResponse> call, Throwable t) {
                progressDiaLog.dismiss();
                // A network failure stays on this screen too.
                showResponseAlert_update(""+getResources().getString(R.string.ServersaretoobusyPleaseTryagainLater),false);
            }
        });

    }
    /**
     * Shows message in a dialog that can only be closed with OK; with succes true, OK opens the
     * vehicle list and this activity stays on the back stack, otherwise OK shows a
     * please-try-again toast and the form stays as edited.
     */
    private void showResponseAlert_update(String message, final Boolean succes) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(succes){
                    Intent home = new Intent(editdata.this, ViewRegistredvehicles.class);
                    startActivity(home);
                }else{
                    Toast.makeText(editdata.this, ""+getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();

                }

            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


}
