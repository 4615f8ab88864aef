/*
 * Shows one registered tractor's saved details to its owner and can start payment for it. On
 * create it reads the vehicle id from the intent and requests the details; a successful response
 * fills the text fields and the document list, and starts the district, mandal, village and sand
 * reach lookups with the saved names so each spinner can land on the saved entry. The spinners are
 * disabled for the user, but their selection listeners still chain the lookups: a district loads
 * the amount and its mandals, a mandal loads its villages, and a village loads its sand reaches,
 * each using the saved names kept in fields. The register button, shown only when the intent flag
 * is true, asks the server for payment parameters, stores them in Globaldeclaration_Owner and
 * opens the payment screen. Document rows call captureImage and captureDate, and a camera result
 * goes back to the document adapter at the row position saved before the camera opened.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleRequest;
import com.rentatix.sandtaxi.Owner.Model.VehicleData;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocMap;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocsInfoList;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.Owner.Model.VehicleResponse;
import com.rentatix.sandtaxi.Owner.Model.Vehiclepaymentmainresponse;
import com.rentatix.sandtaxi.Owner.Model.Vehiclepaymentrequest;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiClient;
import com.rentatix.sandtaxi.Owner.adapter.ViewtractorAdapter;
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
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All the state below is shared between onCreate, the spinner listeners and the Retrofit
 * callbacks; on Android those callbacks run on the main thread, so each field is read and written
 * from that one thread.
 */
public class ViewTractordata extends AppCompatActivity {

    EditText et_mobileno, et_tratcorno, et_chassisno, et_tratcormarker, et_tratcorregyear, et_trollyno;
    /**
     * sandreach_id holds the selected sand reach's id as a string, set by the sand reach listener
     * and read by registerVehicle.
     */
    String Village_id, sandreach_id;
    RecyclerView rv_docs;
    Button btn_register;
    VehicleRegDocMap vehicleRegDocMapicList;
    List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTOList;
    VehicleData vehicleData;
    String[] imageFor;

    List<DocDataList> ownerVehicleDocumentLists;
    /**
     * vehicleRegId comes from the intent and is parsed to an Integer for both the details and
     * payment requests; the four name fields stay null until the details response succeeds, so any
     * selection reported earlier passes null names on.
     */
    String vehicleRegId, dis, man, vil, sandreachname;
    /**
     * Read from the intent extras; when it is false the register button is hidden, so no payment
     * can be started from this screen.
     */
    Boolean btnyes;
    String datenew, docId, docName;

    /**
     * Created only in the success path of the details response; captureDate and
     * onCaptureImageResult both call into it, so they depend on that response having arrived.
     */
    ViewtractorAdapter customImageAdapter;

    TextView amount;
    /**
     * Static, so the last amount received outlives this activity and is shared with any later
     * instance of it.
     */
    private static String Amountdata = "";

    DistSpinnerCustomAdapter districtAdapter;
    ArrayList<DistrictBean> districtBeanArrayList;
    /**
     * district_id, mandal_id and village_id hold the ids of the current spinner selections; the
     * listeners treat an id of "0" as nothing chosen.
     */
    String district_id;

    MandalSpinnerCustomAdapter mandalDropDown;
    ArrayList<MandalBean> mandalBeanArrayList;
    String mandal_id;

    VillageSpinnerCustomAdapter villageDropDown;
    ArrayList<VillageBean> villageBeanArrayList;
    String village_id;

    sandreachadapter sandadapter;
    ArrayList<SandreachBean> sandreachBeanArrayList;
    /**
     * District, mandal, Village and sandreach are bound in onCreate, and each gets a fresh adapter
     * whenever its list is reloaded.
     */
    Spinner District, mandal, Village, sandreach, bankbranchname;

    TextView tv_error1, tv_error2;

    /**
     * result1 receives the Base64 text of the last captured photo in onCaptureImageResult.
     */
    String result1, bankn, branchn;
    ArrayList<AmountBeandata> amountBeanArrayList;
    /**
     * position and imageTempName are saved by captureImage so that the camera result, which
     * arrives in a separate callback, can be matched to the document row that asked for it.
     */
    int position;
    String imageTempName;
    /**
     * Holds the last thumbnail the camera returned; it is compressed to produce result1.
     */
    Bitmap bmp;
    Button register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_tractordata);

        // The extras can be null when the activity is started without any, which is why
        // vehicleRegId is guarded below.
        Bundle extras = getIntent().getExtras();

        et_mobileno = (EditText) findViewById(R.id.et_mobileno);
        amount = (TextView) findViewById(R.id.amount);
        et_tratcorno = (EditText) findViewById(R.id.et_tratcorno);
        et_tratcorregyear = (EditText) findViewById(R.id.et_tratcorregyear);
        et_chassisno = (EditText) findViewById(R.id.et_chassisno);
        et_tratcormarker = (EditText) findViewById(R.id.et_tratcormarker);
        et_trollyno = (EditText) findViewById(R.id.et_trollyno);
        rv_docs = findViewById(R.id.rv_docs);

        if (extras == null) {
            vehicleRegId = null;
        } else {
            vehicleRegId = extras.getString("vehicleRegId");
        }

        // Bundle.getBoolean gives false when the key is missing, which hides the button.
        btnyes = extras.getBoolean("btnyes");
        btn_register = (Button) findViewById(R.id.btn_register);

        if (btnyes == true) {
            btn_register.setVisibility(View.VISIBLE);
        } else {
            btn_register.setVisibility(View.GONE);
        }
        // Each click sends a new payment request for vehicleRegId; nothing in this listener checks
        // the fields first.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callmakepayment();
            }
        });


        // The details request is only queued here; its callback cannot run before onCreate
        // returns, so the spinner fields bound below are already set when the response fills them.
        callViewTractordata();

        District = findViewById(R.id.spinner_district);
        mandal = findViewById(R.id.spinner_mandal);
        Village = findViewById(R.id.spinner_village);
        sandreach = findViewById(R.id.spinner_sandreach);

        // Disabling stops the user from changing a selection, but selections made in code still
        // reach the listeners below, which is how the saved location cascades.
        District.setEnabled(false);
        mandal.setEnabled(false);
        Village.setEnabled(false);
        sandreach.setEnabled(false);

        District.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting an adapter makes a spinner report its initial selection through this
                // listener, so this also runs for the first entry each time the district list is
                // reloaded.
                district_id = districtBeanArrayList.get(position).getId();

                // Only a real district, with an id other than "0", gets its amount looked up; with
                // the placeholder the amount text keeps its previous value.
                if (!district_id.equals("0")) {
                    callamountdata();
                }

                if (!district_id.equals("0")) {
                    // Passing the saved mandal name lets the reloaded mandal list pick the
                    // vehicle's mandal again. The details response also requests mandals directly,
                    // so the mandal list can be loaded twice.
                    callMandal(district_id, man);
                } else {
                    // Clearing the lower spinners leaves them without adapters, which validate
                    // then reports as having no data.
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
                // As with districts, this runs for the initial selection each time the mandal list
                // is reloaded.
                mandal_id = mandalBeanArrayList.get(position).getId();

                if (!mandal_id.equals("0")) {
                    villagerequest villages = new villagerequest();
                    villages.setMandalId(mandal_id);
                    // Reloads villages for the chosen mandal with the saved village name;
                    // callVillage builds its own request from the id.
                    callVillage(mandal_id, vil);
                } else {
                    // Only the village spinner is cleared here; the sand reach spinner keeps
                    // whatever list it last held.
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
                village_id = villageBeanArrayList.get(position).getId();

                // A village pick reloads sand reaches using the district and mandal ids currently
                // held in the fields. Villages that arrive before both are set leave the sand
                // reaches to the lookup the loaded vehicle makes.
                if (!village_id.equals("0") && district_id != null && mandal_id != null) {
                    callgetSandReachID(district_id, mandal_id, village_id,sandreachname);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sandreach.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is converted with toString because the request fields that use it are
                // strings.
                sandreach_id = sandreachBeanArrayList.get(position).getId().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Called by the document adapter when a row's date is picked; it only forwards to the adapter,
     * so it requires the details response to have created customImageAdapter.
     */
    public void captureDate(int position, String dummySpinnerStatus) {

        customImageAdapter.setDatePosition(position, dummySpinnerStatus);
    }


    /**
     * A null adapter empties the spinner; its item listener stays attached for the next adapter.
     */
    private void setAdapters(Spinner Spinner) {
        Spinner.setAdapter(null);
    }

    /**
     * Integer.valueOf throws NumberFormatException when vehicleRegId is null or not a decimal
     * number, so a valid id must come through the intent.
     */
    private void callViewTractordata() {

        EdittracterdetailsRequest edittracterdetailsRequest = new EdittracterdetailsRequest();
        edittracterdetailsRequest.setVehicleRegId(Integer.valueOf(vehicleRegId));
        callEdittracterdetails(edittracterdetailsRequest);
    }

    /**
     * The check is made for user type "D" using the raw text of the mobile field.
     */
    private void checkNumberExist() {
        ExistanceRequest request = new ExistanceRequest();
        request.setMobileNumber(et_mobileno.getText().toString());
        request.setUserType("D");

        callCheckNumberExist(request);
    }

    /**
     * The check runs asynchronously, so its outcome only shows up later as an error on the mobile
     * field; a failed call is ignored.
     */
    private void callCheckNumberExist(ExistanceRequest request) {

        Call<ExistanceResponse> call = ApiClient.getClient().create(ApiInterface.class).checkForMobileNoExistance(request);
        Log.e("apiServiceSession_url: ", "" + call.request().url());

        call.enqueue(new retrofit2.Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {

                if (response.body() != null) {

                    // With status 200 the server's message is shown as the field error; if the
                    // message contains "already", the number is also cleared, so the field is
                    // empty again.
                    if (response.body().getStatus() == 200) {

                        et_mobileno.setError(response.body().getMessage());
                        if (response.body().getMessage().contains("already")) {
                            et_mobileno.setText("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExistanceResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, which sets an error or shows
     * a toast and returns false; true comes only after every field and all four spinners pass. The
     * number-existence request it starts first does not affect the return value, because its reply
     * arrives after this method has returned.
     */
    Boolean validate() {

        checkNumberExist();
        // The mobile number is checked three ways in turn: not empty, at least 10 characters after
        // trimming (for example "98765" fails with 5), then Globaldeclaration.validatemobilenum on
        // the untrimmed text.
        if (et_mobileno.getText().toString().trim().length() == 0) {
            et_mobileno.setError("" + getResources().getString(R.string.PleaseEnterMobileNumber));
            et_mobileno.requestFocus();
            return false;
        } else if (et_mobileno.getText().toString().trim().length() < 10) {
            et_mobileno.setError("" + getResources().getString(R.string.PleaseEnterValidMobileNumber));
            et_mobileno.requestFocus();
            return false;
        } else if (!Globaldeclaration.validatemobilenum(et_mobileno.getText().toString())) {
            et_mobileno.setError("" + getResources().getString(R.string.Pleaseprovidevalidmobilenumber));
            et_mobileno.requestFocus();
            return false;
        } else if (et_tratcorno.getText().toString().trim().length() == 0) {
            et_tratcorno.setError("" + getResources().getString(R.string.PleaseEntervalidvehicleNo));
            et_tratcorno.requestFocus();
            return false;
        } else if (et_tratcorno.getText().toString().trim().length() < 10) {
            et_tratcorno.setError("" + getResources().getString(R.string.PleaseEnter10digitvehicleNo));
            et_tratcorno.requestFocus();
            return false;
        } else if (et_chassisno.getText().toString().trim().length() == 0) {
            et_chassisno.setError("" + getResources().getString(R.string.PleaseEnterChassisNo));
            et_chassisno.requestFocus();
            return false;
        } else if (et_trollyno.getText().toString().trim().length() == 0) {
            et_trollyno.setError("" + getResources().getString(R.string.PleaseEnterTrollyNo));
            et_trollyno.requestFocus();
            return false;
        } else if (et_tratcormarker.getText().toString().trim().length() == 0) {
            et_tratcormarker.setError("" + getResources().getString(R.string.PleaseEntertractormake));
            et_tratcormarker.requestFocus();
            return false;
        } else if (et_tratcorregyear.getText().toString().trim().length() == 0) {
            et_tratcorregyear.setError("" + getResources().getString(R.string.PleaseEnterregistrationyear));
            et_tratcorregyear.requestFocus();
            return false;
        } else if (District.getAdapter() != null && District.getAdapter().getCount() > 0) {
            if (District.getSelectedItemPosition() == 0) {
                Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Pleaseselectdistrict), Toast.LENGTH_LONG).show();
                return false;
            } else if (mandal.getAdapter() != null && mandal.getAdapter().getCount() > 0) {
                if (mandal.getSelectedItemPosition() == 0) {
                    Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.PleaseselectMandal), Toast.LENGTH_LONG).show();
                    return false;
                } else if (Village.getAdapter() != null && Village.getAdapter().getCount() > 0) {
                    if (Village.getSelectedItemPosition() == 0) {
                        Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.PleaseselectVillage), Toast.LENGTH_LONG).show();
                        return false;
                    } else if (sandreach.getAdapter() != null && sandreach.getAdapter().getCount() > 0) {
                        if (sandreach.getSelectedItemPosition() == 0) {
                            Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Pleaseselectsandreach), Toast.LENGTH_LONG).show();
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Nosandreachdataavailable), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Novillagedataavailable), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Nomandaldataavailable), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Nodistrictdataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Fetches the vehicle's stored details through the customer-side ApiClient and fills the
     * screen from them; the progress dialog is shown before the call is queued.
     */
    private void callEdittracterdetails(EdittracterdetailsRequest edittracterdetailsRequest) {

        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), ViewTractordata.this);

        Call call = com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient()
                .create(ApiInterface.class)
                .getTractordetailsEdit(edittracterdetailsRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                // The dialog is hidden before the body is read, so the alert and error paths below
                // do not leave it on screen.
                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    VehicleResponse vehicleResponse = response.body();

                    if (vehicleResponse != null) {

                        // The message type is compared without regard to case; any other value
                        // shows the no-data alert.
                        if (vehicleResponse.getMessageType().equalsIgnoreCase("SUCCESS")) {

                            // The saved names are kept in fields because the spinner listeners
                            // read them later: selecting a district reloads mandals with man,
                            // selecting a mandal reloads villages with vil, and selecting a
                            // village reloads sand reaches with sandreachname.
                            dis = vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictName();
                            man = vehicleResponse.getVehicleRegDetailsRestDTO().getMandalName();
                            vil = vehicleResponse.getVehicleRegDetailsRestDTO().getVillageName();
                            sandreachname = vehicleResponse.getVehicleRegDetailsRestDTO().getSandReachName();

                            et_chassisno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getChassisNumber());
                            et_mobileno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getMobileNumber());
                            et_tratcormarker.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleMaker());
                            et_tratcorno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleNo());
                            et_tratcorregyear.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleModel());
                            et_trollyno.setText(vehicleResponse.getVehicleRegDetailsRestDTO().getTrollyNo());

                            // The four lookups are queued together and may answer in any order;
                            // each fills only its own spinner, and the selections they make then
                            // trigger the listener cascade, which can reload the lower lists
                            // again.
                            callDistrict(vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictName());
                            // If the response lacks a district, mandal or village id, toString
                            // throws here; the catch below turns that into a toast.
                            callMandal(vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictId().toString(), vehicleResponse.getVehicleRegDetailsRestDTO().getMandalName());
                            callVillage(vehicleResponse.getVehicleRegDetailsRestDTO().getMandalId().toString(), vehicleResponse.getVehicleRegDetailsRestDTO().getVillageName());
                            callgetSandReachID(vehicleResponse.getVehicleRegDetailsRestDTO().getDistrictId().toString(), vehicleResponse.getVehicleRegDetailsRestDTO().getMandalId().toString(), vehicleResponse.getVehicleRegDetailsRestDTO().getVillageId().toString(),vehicleResponse.getVehicleRegDetailsRestDTO().getSandReachName());

                            // The document rows come from the same response; this is the only
                            // place customImageAdapter is created.
                            rv_docs.setLayoutManager(new LinearLayoutManager(ViewTractordata.this));
                            customImageAdapter = new ViewtractorAdapter(vehicleResponse.getVehicleRegDetailsRestDTO().getVehicleRegDocsInfoList(), ViewTractordata.this, ViewTractordata.this);
                            rv_docs.setAdapter(customImageAdapter);
                            customImageAdapter.notifyDataSetChanged();


                        } else {
                            showResponseAlert();
                        }
                    } else {
                        showResponseAlertservererror();
                    }
                } catch (Exception ex) {
                    // The toast appends the exception text to the generic error message.
                    Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Somethingwentwrong) + ex.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                // A network failure is only logged; the fields stay empty and no alert is shown.
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }


    /**
     * Builds the payment request from the same vehicleRegId as the details request, so the same
     * parse rule applies.
     */
    private void callmakepayment() {

        Vehiclepaymentrequest vehiclepaymentrequest = new Vehiclepaymentrequest();
        vehiclepaymentrequest.setVehicleRegId(Integer.valueOf(vehicleRegId));
        callMakepayment(vehiclepaymentrequest);
    }


    /**
     * Asks the server to set up a payment for the vehicle and, on success, opens the payment
     * screen.
     */
    private void callMakepayment(Vehiclepaymentrequest vehiclepaymentrequest) {

        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), ViewTractordata.this);

        Call call = com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient()
                .create(ApiInterface.class)
                .callmakepayment(vehiclepaymentrequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<Vehiclepaymentmainresponse>() {
            @Override
            public void onResponse(Call<Vehiclepaymentmainresponse> call, Response<Vehiclepaymentmainresponse> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {

                    Vehiclepaymentmainresponse vehiclepaymentmainresponse = response.body();

                    if (vehiclepaymentmainresponse != null) {

                        if (vehiclepaymentmainresponse.getMessageType().equalsIgnoreCase("SUCCESS")) {

                            // The encrypted parameters and both URLs go into static fields on
                            // Globaldeclaration_Owner, set before Paymentgateway_owner is started
                            // so they are in place when it opens.
                            Globaldeclaration_Owner.payencryptdata = vehiclepaymentmainresponse.getVehiclepaymentresponse().getPaymentEncryptedRequestParam();
                            Globaldeclaration_Owner.payurl = vehiclepaymentmainresponse.getVehiclepaymentresponse().getPaymentUrl();
                            Globaldeclaration_Owner.payJSPurl = vehiclepaymentmainresponse.getVehiclepaymentresponse().getPaymentJspUrl();

                            // This activity is not finished, so it remains on the back stack under
                            // the payment screen.
                            Intent intent = new Intent(ViewTractordata.this, Paymentgateway_owner.class);
                            startActivity(intent);


                        } else {
                            showResponseAlert();
                        }
                    } else {
                        showResponseAlertservererror();
                    }
                } catch (Exception ex) {
                    Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Somethingwentwrong) + ex.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<Vehiclepaymentmainresponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }


    /**
     * The dialog cannot be cancelled or dismissed by an outside touch, so OK is the only way out;
     * it opens ViewRegistredvehicles without finishing this activity.
     */
    private void showResponseAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewTractordata.this);
        builder.setMessage("" + getResources().getString(R.string.NoDataAvailable));
        builder.setCancelable(false);
        builder.setPositiveButton("" + getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ViewTractordata.this, ViewRegistredvehicles.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Used when a response arrives with no body; it behaves like showResponseAlert but shows the
     * server-not-responding message.
     */
    private void showResponseAlertservererror() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewTractordata.this);
        builder.setMessage("" + getResources().getString(R.string.Servernotresponding));
        builder.setCancelable(false);
        builder.setPositiveButton("" + getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ViewTractordata.this, ViewRegistredvehicles.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * The sandreachname parameter shadows the field of the same name, so the name used for
     * selection is the one the caller passes in.
     */
    private void callgetSandReachID(String DistId, String ManId, String Village_ID,String sandreachname) {

        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), ViewTractordata.this);
        sandreachrequest snd = new sandreachrequest();
        snd.setDistrictId(DistId);
        snd.setMandalId(ManId);
        snd.setVillageId(Village_ID);
        Call call = com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient().create(ApiInterface.class).getvehsandreach(snd);
        Log.e("apiServiceSession_url: ", "" + call.request().url());

        call.enqueue(new Callback<SandreachMainBean>() {
            @Override
            public void onResponse(Call<SandreachMainBean> call, Response<SandreachMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);

                try {
                    SandreachMainBean sandreach_data = response.body();
                    if (sandreach_data != null) {
                        // Only status 200 replaces the list and adapter; other statuses show a
                        // no-data toast and keep the previous sand reach list.
                        if (sandreach_data.getStatus() == 200) {
                            sandreachBeanArrayList = (ArrayList<SandreachBean>) sandreach_data.getDataList();

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ViewTractordata.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            sandadapter = new sandreachadapter(sandreachBeanArrayList, ViewTractordata.this);
                            sandreach.setAdapter(sandadapter);
                            sandadapter.notifyDataSetChanged();

                            // The saved sand reach name is handed to utils_Owner together with the
                            // new list and spinner.
                            utils_Owner.loadSpinnerSetSelectedItem_sandreach(ViewTractordata.this, sandreachBeanArrayList, sandreach, sandreachname);

                        } else {
                            Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A missing body gives a generic error toast, while exceptions during
                        // parsing are only logged.
                        Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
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
     * Loads every district with no request filter, behind a non-cancellable dialog, and hands the
     * saved district name to utils_Owner for the selection.
     */
    private void callDistrict(String dis) {
        final ProgressDialog progressDialog = new ProgressDialog(ViewTractordata.this);
        progressDialog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Call<DistrictMainList> call = ApiClient.getClient().create(ApiInterface.class).vehDistrict();
        Log.e("apiServiceSession_url: ", "" + call.request().url());

        call.enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, Response<DistrictMainList> response) {
                progressDialog.dismiss();
                // The list is reset before parsing; if the body is null the exception is caught
                // and the list stays empty.
                districtBeanArrayList = new ArrayList<DistrictBean>();
                try {

                    DistrictMainList districtMainList = response.body();
                    districtBeanArrayList = districtMainList.getDataList();

                    districtAdapter = new DistSpinnerCustomAdapter(districtBeanArrayList, ViewTractordata.this);
                    District.setAdapter(districtAdapter);
                    districtAdapter.notifyDataSetChanged();

                    // Setting the adapter and the selection both go through the District listener,
                    // which starts the mandal and amount lookups.
                    utils_Owner.loadSpinnerSetSelectedItem(ViewTractordata.this, districtBeanArrayList, District, dis);


                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<DistrictMainList> call, Throwable t) {

                progressDialog.dismiss();
                Log.e("Exp", t.toString());

            }
        });
    }

    /**
     * Loads the mandals of one district, using the Owner ApiClient, and passes mandal_name to
     * utils_Owner along with the new list.
     */
    private void callMandal(String Dist_id, String mandal_name) {
        final ProgressDialog progressDialog = new ProgressDialog(ViewTractordata.this);
        progressDialog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDialog.setCancelable(false);
        progressDialog.show();

        mandalrequest mandalrequest = new mandalrequest();
        mandalrequest.setDistrictId(Dist_id);

        Call<MandalMainBean> call = ApiClient.getClient().create(ApiInterface.class).vehMandal(mandalrequest);

        Log.e("apiServiceSession_url: ", "" + call.request().url());

        call.enqueue(new Callback<MandalMainBean>() {
            @Override
            public void onResponse(Call<MandalMainBean> call, Response<MandalMainBean> response) {
                // As with districts, the list is reset first and a null body ends in the catch
                // with it empty.
                mandalBeanArrayList = new ArrayList<MandalBean>();
                progressDialog.dismiss();
                try {

                    MandalMainBean mandalMainBean = response.body();
                    mandalBeanArrayList = (ArrayList<MandalBean>) mandalMainBean.getDataList();

                    mandalDropDown = new MandalSpinnerCustomAdapter(mandalBeanArrayList, ViewTractordata.this);
                    mandal.setAdapter(mandalDropDown);
                    mandalDropDown.notifyDataSetChanged();

                    // The resulting selection reaches the mandal listener, which then requests
                    // villages with the saved village name.
                    utils_Owner.loadSpinnerSetSelectedItem_Mandal(ViewTractordata.this, mandalBeanArrayList, mandal, mandal_name);

                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<MandalMainBean> call, Throwable t) {

                progressDialog.dismiss();
                Log.e("Exp", t.toString());

            }
        });
    }

    /**
     * Loads the villages of one mandal and selects the one named village_name.
     */
    private void callVillage(String mandalID, String village_name) {
        // The dialog is non-cancellable and is dismissed in both callbacks, so it clears whether
        // or not the request succeeds.
        final ProgressDialog progressDialog = new ProgressDialog(ViewTractordata.this);
        progressDialog.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progressDialog.setCancelable(false);
        progressDialog.show();

        villagerequest data = new villagerequest();
        data.setMandalId(mandalID);

        Call<VillageMainBean> call = ApiClient.getClient().create(ApiInterface.class).vehVillage(data);
        Log.e("apiServiceSession_url: ", "" + call.request().url());

        call.enqueue(new Callback<VillageMainBean>() {
            @Override
            public void onResponse(Call<VillageMainBean> call, Response<VillageMainBean> response) {
                // Reset first; a null body leaves the village list empty and the old adapter still
                // in the spinner.
                villageBeanArrayList = new ArrayList<VillageBean>();
                progressDialog.dismiss();
                try {

                    VillageMainBean villageMainBean = response.body();
                    villageBeanArrayList = (ArrayList<VillageBean>) villageMainBean.getDataList();

                    villageDropDown = new VillageSpinnerCustomAdapter(villageBeanArrayList, ViewTractordata.this);
                    Village.setAdapter(villageDropDown);
                    villageDropDown.notifyDataSetChanged();

                    // The index found by name is selected, which reaches the Village listener and,
                    // once district and mandal ids are known, reloads the sand reaches.
                    Village.setSelection(setSpinnerData_village(village_name, villageBeanArrayList));

                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<VillageMainBean> call, Throwable t) {

                progressDialog.dismiss();
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Returns the index of the first village whose name equals village_name exactly
     * (case-sensitive), or 0 when none matches. For example, with names [Select, A, B], "B" gives
     * 2 and "C" gives 0; a null village_name matches nothing and also gives 0.
     */
    private int setSpinnerData_village(String village_name, ArrayList<VillageBean> village_list) {
        int k = 0;
        for (int i = 0; i < village_list.size(); i++) {
            if (village_list.get(i).getName().equals(village_name)) {
                k = i;
                break;
            }
        }
        return k;
    }

    /**
     * Uses district_id as set by the District listener, so the amount follows the currently
     * selected district.
     */
    private void callamountdata() {
        Amountrequest amountrequest = new Amountrequest();
        amountrequest.setDistrictId(district_id);
        callAmountresponse(amountrequest);
    }

    /**
     * On status 200 the amount is shown and also kept in the static Amountdata; any other status
     * shows the server's message. A null body throws inside the try and is only logged, so the
     * shown amount stays unchanged.
     */
    private void callAmountresponse(Amountrequest amountrequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(this), ViewTractordata.this);
        Call call = com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient().create(ApiInterface.class).getAmounttractor(amountrequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<AmountMainBean>() {
            @Override
            public void onResponse(Call<AmountMainBean> call, Response<AmountMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    AmountMainBean amountresponse = response.body();
                    if (amountresponse.getStatus() == 200) {
                        Amountdata = amountresponse.getAmountBean().getAmount();
                        amount.setText(Amountdata);
                    } else {
                        Toast.makeText(ViewTractordata.this, amountresponse.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Called by the document adapter with a row position. Without the camera permission this asks
     * for it first; the camera opens once it is granted.
     */
    public void captureImage(int position, String imageTempName) {
        // Saved for onCaptureImageResult, because the camera result arrives in a later callback
        // that carries no row information.
        this.position = position;
        this.imageTempName = imageTempName;

        // Request code 5 is the one onRequestPermissionsResult checks, and 100 is the one
        // onActivityResult handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions exists only from Android M, so below it nothing is asked for and
            // the camera does not open from this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no output location given, the camera app returns only a small thumbnail in the
            // "data" extra, which is what onCaptureImageResult reads.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Turns the camera's thumbnail into Base64 text and shows it in the document row saved by
     * captureImage.
     */
    private void onCaptureImageResult(Intent data) {

        Bitmap thumbnail = (Bitmap) data.getParcelableExtra("data");
        Log.d("bitmap", String.valueOf(thumbnail));
        Log.d("data", data.toString());

        // If the result has no thumbnail, a toast is shown and the saved row keeps its previous
        // image.
        if (thumbnail == null) {
            Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
        } else {
            bmp = thumbnail;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect; Base64.DEFAULT wraps the
            // output with line breaks.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            result1 = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);

            // The row comes from the position stored by captureImage; imageTempName is not used
            // here.
            customImageAdapter.setImageInItem(position, thumbnail);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are skipped, and only request code 100 is handled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 100:
                    onCaptureImageResult(data);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera permission request in captureImage is sent with code 5.
        if (requestCode == 5) {
            // A granted permission opens the camera straight away, with the row position already
            // saved by captureImage.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 100);
            } else {
                Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Permissiondenied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a registration request from the text fields, the selected district, mandal, village
     * and sand reach ids, and the owner id in Globaldeclaration_Owner. Every document entry gets
     * its id, expiry date and name from the list and the same Globaldeclaration.basevalue as its
     * image. The request is serialized with Gson and logged only when the list has at least one
     * document; this method does not send it.
     */
    private void registerVehicle(List<VehicleRegDocsInfoList> list) {

        RegisterVehicleRequest request = new RegisterVehicleRequest();
        request.setMobileNumber(et_mobileno.getText().toString());
        request.setTrollyNo(et_trollyno.getText().toString());
        request.setChassisNumber(et_chassisno.getText().toString());
        request.setDistrict(district_id);
        request.setMandal(mandal_id);
        request.setSandReach(sandreach_id);
        request.setVillage(village_id);
        request.setVehicleOwnerId(Globaldeclaration_Owner.userid);
        request.setVehicleNumber(et_tratcorno.getText().toString());
        request.setVehicleMarker(et_tratcormarker.getText().toString());
        request.setVehicleModel(et_tratcorregyear.getText().toString());

        List<VehicleRegDoucumentsDTO> dummy_list = new ArrayList<>();

        // With an empty list the loop adds nothing and the request is not serialized.
        for (int i = 0; i < list.size(); i++) {
            VehicleRegDoucumentsDTO data = new VehicleRegDoucumentsDTO();
            data.setDocumentId(String.valueOf(list.get(i).getDocumentId()));
            data.setExpiryDate(list.get(i).getExpiryDate());
            data.setVehicleDocName(list.get(i).getDoumentName());
            data.setVehicleDocBase64(Globaldeclaration.basevalue);
            dummy_list.add(data);
        }

        if (dummy_list.size() > 0) {
            request.setVehicleRegDoucumentsDTO(dummy_list);
            String data = new Gson().toJson(request);
            Log.e("requestdata", data);
        }
    }

    /**
     * Shows msg in a dialog that can only be closed with OK; when Flag is false, OK also shows a
     * try-again toast.
     */
    private void showResponseAlert_update(String msg, Boolean Flag) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ViewTractordata.this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("" + getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Flag is unboxed here, so it must not be null.
                        if (!Flag) {
                            Toast.makeText(ViewTractordata.this, "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; the owner landing screen is
        // started on top of it.
        Intent intent = new Intent(ViewTractordata.this, LandingActivity_Owner.class);
        startActivity(intent);
    }
}
