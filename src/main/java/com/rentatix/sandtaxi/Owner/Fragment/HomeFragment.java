/*
 * Runs the vehicle-owner registration form: text fields for the mobile, vehicle, chassis and
 * trolly numbers, make and registration year, four chained location spinners, and a list of
 * documents that each need a photo and a valid-up-to date. Choosing a district fetches its amount
 * and its mandals. A mandal fetches villages, a village whose id is not "0" fetches sand reaches,
 * and a sand reach loads the document list into an RVCustomImageAdapter. Camera photos come back
 * through onActivityResult and are placed in the adapter row remembered in the position field. The
 * register button runs validate, checks every document row, then posts a RegisterVehicleRequest.
 * The outcome appears in an alert, translated to Telugu when the app language is "te", whose OK
 * button swaps in a fresh instance of this fragment.
 */
package com.rentatix.sandtaxi.Owner.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Activity.LandingActivity_Owner;
import com.rentatix.sandtaxi.Owner.Globaldeclaration_Owner;
import com.rentatix.sandtaxi.Owner.Model.AmountBeandata;
import com.rentatix.sandtaxi.Owner.Model.AmountMainBean;
import com.rentatix.sandtaxi.Owner.Model.Amountrequest;
import com.rentatix.sandtaxi.Owner.Model.DocDataList;
import com.rentatix.sandtaxi.Owner.Model.ExistanceRequest;
import com.rentatix.sandtaxi.Owner.Model.ExistanceResponse;
import com.rentatix.sandtaxi.Owner.Model.OwnerVehicleDocumentList;
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleRequest;
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleResponse;
import com.rentatix.sandtaxi.Owner.Model.VehicleData;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDocMap;
import com.rentatix.sandtaxi.Owner.Model.VehicleRegDoucumentsDTO;
import com.rentatix.sandtaxi.Owner.Retrofit.ApiClient;
import com.rentatix.sandtaxi.Owner.adapter.RVCustomImageAdapter;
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
import com.rentatix.sandtaxi.customer.utils.LocaleHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslateLanguage;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * captureImage and captureDate are public, and this instance is passed to RVCustomImageAdapter, so
 * document rows can reach them. A photo result then flows back to the adapter through
 * setImageInItem.
 */
public class HomeFragment extends Fragment {
    EditText et_mobileno, et_tratcorno, et_tratcorregyear, et_chassisno, et_tratcormarker, et_trollyno;
    TextView amount;
    Spinner spinner_district, spinner_mandal, spinner_village, spinner_sandreach;
    /**
     * Holds the last amount fetched for a district. Being static, it is shared by all instances
     * and keeps its value when showResponseAlert replaces this fragment with a new one. The new
     * view's amount text is only set when a district is fetched again.
     */
    private static String Amountdata = "";
    Button register;
    String docName;
    /**
     * The spinner listeners' own position parameters shadow this field inside them, so selecting a
     * spinner item never changes the pending photo row.
     */
    int position;
    Bitmap bmp;
    /**
     * Created by getVehicleRegDocList and stays null until a sand reach is chosen and the document
     * list loads.
     */
    RVCustomImageAdapter customImageAdapter;
    RecyclerView rv_docs;
    /**
     * Document rows from the latest document-list reply; on success this is the same list handed
     * to customImageAdapter.
     */
    List<DocDataList> ownerVehicleDocumentLists;
    String[] imageFor;
    /**
     * Set only from a status-200 registration reply.
     */
    VehicleData vehicleData;
    VehicleRegDocMap vehicleRegDocMapicList;
    List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTOList;
    String userid_owner;
    SharedPreferences.Editor editor;
    TextView tv_error1, tv_error2;
    /**
     * result1 receives the Base64 text of the most recent photo in onCaptureImageResult. The
     * adapter is given the Bitmap instead, and registerVehicle reads image strings from the rows.
     */
    String docId, imageTempName, result1, datenew;
    ArrayList<MandalBean> mandalBeanArrayList;
    ArrayList<DistrictBean> districtBeanArrayList;
    ArrayList<VillageBean> villageBeanArrayList;
    ArrayList<SandreachBean> sandreachBeanArrayList;
    DistSpinnerCustomAdapter districtAdapter;
    MandalSpinnerCustomAdapter mandalDropDown;
    VillageSpinnerCustomAdapter villageDropDown;
    sandreachadapter sandadapter;
    ArrayList<AmountBeandata> amountBeanArrayList;
    /**
     * Ids of the current spinner choices, kept as strings. Each listener writes its own id before
     * starting the next request, which reads the ids above it, and registerVehicle sends all four.
     */
    String district_id, mandal_id, village_id, sandreach_id;

    public HomeFragment() {
    }



    /**
     * While this fragment is shown, sets the activity toolbar with the home title and true; onStop
     * repeats the title with false. Both casts require the host to be a LandingActivity_Owner,
     * otherwise a ClassCastException is thrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity_Owner)getActivity()).setUpToolBar(getResources().getString(R.string.title_home),true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((LandingActivity_Owner)getActivity()).setUpToolBar(getResources().getString(R.string.title_home),false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_owner_home, container, false);
        // Reads the owner's id saved under "userid" in the "MyPrefs" preferences. If none is
        // stored, an empty string is used and goes into the registration request as the owner id.
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = pref.edit();
        userid_owner = pref.getString("userid", "");
        et_mobileno = rootView.findViewById(R.id.et_mobileno);
        amount = rootView.findViewById(R.id.amount);
        et_tratcorno = rootView.findViewById(R.id.et_tratcorno);
        et_tratcorregyear = rootView.findViewById(R.id.et_tratcorregyear);
        et_chassisno = rootView.findViewById(R.id.et_chassisno);
        et_tratcormarker = rootView.findViewById(R.id.et_tratcormarker);
        et_trollyno = rootView.findViewById(R.id.et_trollyno);
        tv_error1 = rootView.findViewById(R.id.tv_error1);
        tv_error2 = rootView.findViewById(R.id.tv_error1);
        spinner_district = rootView.findViewById(R.id.spinner_district);
        spinner_mandal = rootView.findViewById(R.id.spinner_mandal);
        spinner_village = rootView.findViewById(R.id.spinner_village);
        spinner_sandreach = rootView.findViewById(R.id.spinner_sandreach);
        register = rootView.findViewById(R.id.btn_register);
        rv_docs = rootView.findViewById(R.id.rv_docs);
        // Starts the location chain, and every later spinner waits on this request. Until it
        // answers, the district spinner has no adapter, and validate then reports no district
        // data.
        callDistrict();
        spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes districtBeanArrayList, so the list must be the same one the
                // adapter shows; callDistrict assigns both from the same reply. validate treats
                // position 0 as no choice made.
                district_id = districtBeanArrayList.get(position).getId();
                // The amount request is skipped for id "0", but the mandal request below is sent
                // for any id, including "0".
                if (!district_id.equals("0")) {
                    callamountdata();
                }
                // Installing a new mandal adapter lets the mandal spinner report a selection,
                // which in turn requests villages, so one district change can run down the chain.
                mandalrequest m = new mandalrequest();
                m.setDistrictId(district_id);
                callMandal(m);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_mandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the mandal id and requests villages on each selection, with no "0" check,
                // unlike the district and village listeners.
                mandal_id = mandalBeanArrayList.get(position).getId();
                villagerequest v = new villagerequest();
                v.setMandalId(mandal_id);
                callVillage(v);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                village_id = villageBeanArrayList.get(position).getId();
                // Sand reaches are fetched only when the village id is not "0". The request also
                // carries district_id and mandal_id as they stand now.
                if (!village_id.equals("0")) {
                    callrequestsandreachdata();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_sandreach.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sandreach_id = sandreachBeanArrayList.get(position).getId().toString();
                // Each sand reach selection fetches the document list again and builds a new
                // adapter from it, so photos and dates entered in the previous list are lost.
                getVehicleRegDocList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each edit to the mobile number sends one existence check to the server, one request per
        // keystroke. When a reply clears the field, the clearing fires this watcher again and
        // sends a check for the empty text.
        et_mobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkNumberExist();
            }
        });
        // Same per-keystroke check for the vehicle number. Replies can arrive out of order, so a
        // shown error may belong to earlier text.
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
        // Per-keystroke check for the chassis number, sent with registration id "0".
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
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate must pass first. After that, nothing happens while customImageAdapter
                // is still null, that is, before a document list has loaded.
                if (validate()) {
                    if (customImageAdapter != null) {
                        int count = 0;
                        List<DocDataList> arraylist = customImageAdapter.getUpdatedList();
                        if (arraylist.size() > 0) {
                            // Rows are checked in order, and the first row missing a photo or a
                            // date stops the click with a toast naming that document. Example:
                            // with three documents where the second has a photo but no date, the
                            // loop counts the first, toasts for the second, and returns before the
                            // third or any request.
                            for (int i = 0; i < arraylist.size(); i++) {
                                boolean isselectedImage = arraylist.get(i).isHaveImage();
                                boolean isselectedDate = arraylist.get(i).isHaveDate();
                                if (!isselectedImage) {
                                    Toast.makeText(getActivity(), " " + getResources().getString(R.string.Pleasecaptureimageof) + arraylist.get(i).getDocname(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (!isselectedDate) {
                                    Toast.makeText(getActivity(), " " + getResources().getString(R.string.Pleaseselectvaliduptodateof) + arraylist.get(i).getDocname(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (isselectedImage && isselectedDate) {
                                    ++count;
                                }
                            }
                        }
                        // Because of the early returns, reaching here means count equals the list
                        // size. An empty list also passes, but registerVehicle only sends a
                        // request when at least one document exists.
                        if (arraylist != null && arraylist.size() == count) {
                            registerVehicle(arraylist);
                        } else {
                            Toast.makeText(getActivity(), "" + getResources().getString(R.string.PleasesubmitallDocumentsandselectallvaliduptodatesforeachdocument), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Builds the sand reach request from the three ids above it. village_id has just been set by
     * the village listener; the other two come from earlier selections.
     */
    private void callrequestsandreachdata() {
        sandreachrequest  s = new sandreachrequest();
        s.setDistrictId(district_id);
        s.setMandalId(mandal_id);
        s.setVillageId(village_id);
        callgetSandReachID(s);
    }

    /**
     * Checks the form top to bottom and stops at the first problem: text fields get an inline
     * error and focus, spinner problems get a toast. Returns true only when all text checks pass
     * and each of the four spinners has items with a choice other than position 0.
     */
    Boolean validate() {
        // Starts another asynchronous mobile number check. Its reply comes later and cannot change
        // what this method returns.
        checkNumberExist();
        if (et_mobileno.getText().toString().trim().length() == 0) {
            et_mobileno.setError("" + getResources().getString(R.string.PleaseEnterMobileNumber));
            et_mobileno.requestFocus();
            return false;
        } else if (et_mobileno.getText().toString().trim().length() < 10) {
            et_mobileno.setError("" + getResources().getString(R.string.customermobilenumbershouldbeofdigits));
            et_mobileno.requestFocus();
            return false;
        } else if (!Globaldeclaration.validatemobilenum(et_mobileno.getText().toString())) {
            et_mobileno.setError("" + getResources().getString(R.string.PleaseEnterValidMobileNumber));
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
        } else if (spinner_district.getAdapter() != null && spinner_district.getAdapter().getCount() > 0) {
            if (spinner_district.getSelectedItemPosition() == 0) {
                Toast.makeText(getActivity(), "" + getResources().getString(R.string.PleaseselectDistrict), Toast.LENGTH_LONG).show();
                return false;
            } else if (spinner_mandal.getAdapter() != null && spinner_mandal.getAdapter().getCount() > 0) {
                if (spinner_mandal.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "" + getResources().getString(R.string.PleaseselectMandal), Toast.LENGTH_LONG).show();
                    return false;
                } else if (spinner_village.getAdapter() != null && spinner_village.getAdapter().getCount() > 0) {
                    if (spinner_village.getSelectedItemPosition() == 0) {
                        Toast.makeText(getActivity(), "" + getResources().getString(R.string.PleaseselectVillage), Toast.LENGTH_LONG).show();
                        return false;
                    } else if (spinner_sandreach.getAdapter() != null && spinner_sandreach.getAdapter().getCount() > 0) {
                        if (spinner_sandreach.getSelectedItemPosition() == 0) {
                            Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleaseselectsandreach), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    } else {
                        Toast.makeText(getActivity(), "" + getResources().getString(R.string.Nosandreachdataavailable), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    Toast.makeText(getActivity(), "" + getResources().getString(R.string.Novillagedataavailable), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                Toast.makeText(getActivity(), "" + getResources().getString(R.string.Nomandaldataavailable), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(getActivity(), "" + getResources().getString(R.string.Nodistrictdataavailable), Toast.LENGTH_LONG).show();
            return false;
        }


        // Reached only when the sand reach spinner has items and a choice past position 0.
        return true;
    }

    /**
     * Builds a chassis-number check for the text as typed, untrimmed, with registration id "0".
     */
    private void checkChassisExist() {
        ExistanceRequest existanceRequest = new ExistanceRequest();
        existanceRequest.setChassisNumber(et_chassisno.getText().toString());
        existanceRequest.setVehicleRegId("0");
        callcheckChassisExist(existanceRequest);
    }

    private void callcheckChassisExist(ExistanceRequest existanceRequest) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ExistanceResponse> call = apiService.checkForVehicleChassisNoExistance(existanceRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {
                // Status 200 only means the server answered: its message is set as the field
                // error, and the field is cleared when that message contains "already". Null
                // bodies, other statuses and network failures leave the field untouched.
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        et_chassisno.setError(response.body().getMessage());
                        if (response.body().getMessage().contains("already")) {
                            et_chassisno.setText("");
                        }
                    }
                }
            }

            // Network failures are dropped without any message, so the user keeps typing with no
            // existence result.
            @Override
            public void onFailure(Call<ExistanceResponse> call, Throwable t) {
            }
        });
    }

    private void checkVehicleExist() {
        ExistanceRequest existanceRequest = new ExistanceRequest();
        existanceRequest.setVehicleNumber(et_tratcorno.getText().toString());
        existanceRequest.setVehicleRegId("0");
        callCheckVehicleExist(existanceRequest);
    }

    /**
     * Same request and reply handling as callcheckChassisExist, applied to the vehicle number
     * field.
     */
    private void callCheckVehicleExist(ExistanceRequest existanceRequest) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ExistanceResponse> call = apiService.checkForVehicleNumberExistance(existanceRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        et_tratcorno.setError(response.body().getMessage());
                        if (response.body().getMessage().contains("already")) {
                            et_tratcorno.setText("");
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
     * The mobile check sends user type "D" instead of a registration id.
     */
    private void checkNumberExist() {
        ExistanceRequest existanceRequest = new ExistanceRequest();
        existanceRequest.setMobileNumber(et_mobileno.getText().toString());
        existanceRequest.setUserType("D");
        callCheckNumberExist(existanceRequest);
    }

    /**
     * Same reply handling as the chassis check, applied to et_mobileno. A cleared field triggers
     * another check through its watcher.
     */
    private void callCheckNumberExist(ExistanceRequest existanceRequest) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ExistanceResponse> call = apiService.checkForMobileNoExistance(existanceRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<ExistanceResponse>() {
            @Override
            public void onResponse(Call<ExistanceResponse> call, Response<ExistanceResponse> response) {
                if (response.body() != null) {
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
     * Loads the documents the owner must supply, behind a non-cancelable progress dialog. The
     * dialog is dismissed on both reply and failure, so the screen is not left blocked.
     */
    private void getVehicleRegDocList() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<OwnerVehicleDocumentList> call = apiService.getVehicleRegDocList();
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<OwnerVehicleDocumentList>() {
            @Override
            public void onResponse(Call<OwnerVehicleDocumentList> call, Response<OwnerVehicleDocumentList> response) {
                progress.dismiss();
                // The field is replaced before the body is checked. With a null body it stays
                // empty, while the earlier adapter, if any, keeps its rows.
                ownerVehicleDocumentLists = new ArrayList<>();
                OwnerVehicleDocumentList ownerVehicleDocumentList = response.body();
                if (ownerVehicleDocumentList != null) {
                    ownerVehicleDocumentLists = ownerVehicleDocumentList.getDataList();
                    rv_docs.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The adapter receives this fragment so its rows can call captureImage and
                    // captureDate. The register button later reads the rows back through
                    // getUpdatedList.
                    customImageAdapter = new RVCustomImageAdapter(ownerVehicleDocumentLists, getActivity(), HomeFragment.this);
                    rv_docs.setAdapter(customImageAdapter);
                    customImageAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFailure(Call<OwnerVehicleDocumentList> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    /**
     * Copies the form and the selected ids into one request; the registration-year field fills the
     * vehicle model property. Each document row becomes a DTO in list order, carrying its id,
     * date, name and image string.
     */
    private void registerVehicle(List<DocDataList> imagerarraylist) {
        RegisterVehicleRequest registerVehicleRequest = new RegisterVehicleRequest();
        registerVehicleRequest.setMobileNumber(et_mobileno.getText().toString());
        registerVehicleRequest.setTrollyNo(et_trollyno.getText().toString());
        registerVehicleRequest.setChassisNumber(et_chassisno.getText().toString());
        registerVehicleRequest.setDistrict(district_id);
        registerVehicleRequest.setMandal(mandal_id);
        registerVehicleRequest.setSandReach(sandreach_id);
        registerVehicleRequest.setVillage(village_id);
        registerVehicleRequest.setVehicleOwnerId(userid_owner);
        registerVehicleRequest.setVehicleNumber(et_tratcorno.getText().toString());
        registerVehicleRequest.setVehicleMarker(et_tratcormarker.getText().toString());
        registerVehicleRequest.setVehicleModel(et_tratcorregyear.getText().toString());
        List<VehicleRegDoucumentsDTO> vehicleRegDoucumentsDTOS = new ArrayList<>();
        for (int i = 0; i < imagerarraylist.size(); i++) {
            VehicleRegDoucumentsDTO vehicleRegDoucumentsDTO = new VehicleRegDoucumentsDTO();
            vehicleRegDoucumentsDTO.setDocumentId(imagerarraylist.get(i).getDocId());
            vehicleRegDoucumentsDTO.setExpiryDate(imagerarraylist.get(i).getDate());
            vehicleRegDoucumentsDTO.setVehicleDocName(imagerarraylist.get(i).getDocname());
            vehicleRegDoucumentsDTO.setVehicleDocBase64(imagerarraylist.get(i).getImageString());
            vehicleRegDoucumentsDTOS.add(vehicleRegDoucumentsDTO);
        }
        // An empty document list produces no request and no message.
        if (vehicleRegDoucumentsDTOS.size() > 0) {

            registerVehicleRequest.setVehicleRegDoucumentsDTO(vehicleRegDoucumentsDTOS);
            callRegisterVehicle(registerVehicleRequest);
            // The same JSON, image strings included, is also logged inside callRegisterVehicle.
            Log.e("requestdata",
                    new Gson().toJson(registerVehicleRequest));
        }
    }

    /**
     * Posts the registration behind a non-cancelable progress dialog. Each outcome ends in an
     * alert whose OK resets the form: the server message for any status, or a busy message for a
     * null body or a network failure.
     */
    private void callRegisterVehicle(RegisterVehicleRequest registerVehicleRequest) {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<RegisterVehicleResponse> call = apiService.registerVehicle(registerVehicleRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        Log.e("request",
                new Gson().toJson(registerVehicleRequest));
        call.enqueue(new Callback<RegisterVehicleResponse>() {
            @Override
            public void onResponse(Call<RegisterVehicleResponse> call, Response<RegisterVehicleResponse> response) {
                progress.dismiss();
                RegisterVehicleResponse registerVehicleResponse = response.body();
                if (registerVehicleResponse != null) {
                    // Status 200 requires getData to be non-null, since it is read four times
                    // here. The payment parameters are copied into Globaldeclaration_Owner's
                    // static fields in this same callback, before the user can tap OK on the
                    // alert.
                    if (registerVehicleResponse.getStatus() == 200) {
                        vehicleData = registerVehicleResponse.getData();
                        vehicleRegDocMapicList = vehicleData.getVehicleRegDocMap();
                        TeluguAllertDisplayNew(registerVehicleResponse.getMessage(), true);
                        Globaldeclaration_Owner.payencryptdata = registerVehicleResponse.getData().getPaymentEncryptedRequestParam();
                        Globaldeclaration_Owner.payurl = registerVehicleResponse.getData().getPaymentUrl();
                        Globaldeclaration_Owner.payJSPurl = registerVehicleResponse.getData().getPaymentJspUrl();
                    } else {
                        // A non-200 status still shows the server's message, and because true is
                        // passed, OK resets the form here too.
                        TeluguAllertDisplayNew(registerVehicleResponse.getMessage(), true);
                    }
                } else {
                    // A reply with no body counts the same as a network failure and shows the busy
                    // message.
                    showResponseAlert("" + getResources().getString(R.string.ServersaretoobusyPleaseTryagainLater), true);
                }
            }

            @Override
            public void onFailure(Call<RegisterVehicleResponse> call, Throwable t) {
                progress.dismiss();
                showResponseAlert("" + getResources().getString(R.string.ServersaretoobusyPleaseTryagainLater), true);
            }
        });
    }

    /**
     * Gets the language from LocaleHelper. Only the code "te", compared ignoring case, goes
     * through translation; any other language shows the message unchanged.
     */
    private void TeluguAllertDisplayNew(String alertsting, boolean flag) {
        String deviceLanguage = LocaleHelper.getLanguage(getActivity());
        if (deviceLanguage.equalsIgnoreCase("te")) {
            translateText(alertsting, getActivity(), flag);
        } else {
            showResponseAlert(alertsting, flag);
        }
    }

    /**
     * Translates an English message to Telugu on the device, then shows it. A failed model
     * download or a failed translation shows the original English text instead, so the alert
     * appears on every path.
     */
    private void translateText(final String value, final Activity context, final boolean flag) {
        // English to Telugu
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        final FirebaseTranslator langTranslator =
                FirebaseNaturalLanguage.getInstance()
                        .getTranslator(options);
        // Built with no conditions set, so the model download is not restricted to particular
        // network or charging states.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();
        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                // Runs only once the model is available. Translation is also
                                // asynchronous, so the alert appears after both steps finish.
                                langTranslator.translate(value).addOnSuccessListener(
                                        new OnSuccessListener<String>() {
                                            @Override
                                            public void onSuccess(@NonNull String translatedText) {
                                                // Translation successful.
                                                showResponseAlert(translatedText, flag);
                                            }
                                        }).addOnFailureListener(
                                        new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                // Error.
                                                showResponseAlert(value, flag);
                                            }
                                        });
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                showResponseAlert(value, flag);
                            }
                        });
    }

    /**
     * Loads districts into the district spinner behind a progress dialog. A null body makes
     * getDataList throw inside the try, which is only logged; the spinner then has no adapter and
     * validate reports no district data.
     */
    private void callDistrict() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<DistrictMainList> call = apiService.vehDistrict();
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, Response<DistrictMainList> response) {
                progress.dismiss();
                // Reset to an empty list first, so after a failed parse the field is empty rather
                // than null. On success it is replaced by the server list, the same object the
                // adapter shows.
                districtBeanArrayList = new ArrayList<>();
                try {
                    DistrictMainList district = response.body();
                    districtBeanArrayList = district.getDataList();
                    districtAdapter = new DistSpinnerCustomAdapter(districtBeanArrayList, getContext());
                    spinner_district.setAdapter(districtAdapter);
                    districtAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<DistrictMainList> call, Throwable t) {
                progress.dismiss();
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Loads mandals for the district in the request, then replaces the mandal spinner's adapter.
     */
    private void callMandal(mandalrequest m) {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<MandalMainBean> call = apiService.vehMandal(m);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<MandalMainBean>() {
            @Override
            public void onResponse(Call<MandalMainBean> call, Response<MandalMainBean> response) {
                mandalBeanArrayList = new ArrayList<>();
                progress.dismiss();

                try {
                    MandalMainBean mandal = response.body();

                    // The cast requires getDataList to return an ArrayList. A different List type,
                    // or a null body, throws inside the try and is only logged, leaving the
                    // spinner's earlier adapter in place.
                    mandalBeanArrayList = (ArrayList<MandalBean>) mandal.getDataList();
                    mandalDropDown = new MandalSpinnerCustomAdapter(mandalBeanArrayList, getActivity());
                    spinner_mandal.setAdapter(mandalDropDown);
                    mandalDropDown.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<MandalMainBean> call, Throwable t) {
                progress.dismiss();
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Village counterpart of callMandal, driven by the mandal id in the request; the same cast and
     * error handling apply.
     */
    private void callVillage(villagerequest v) {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("" + getResources().getString(R.string.PleasewaitString));
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<VillageMainBean> call = apiService.vehVillage(v);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<VillageMainBean>() {
            @Override
            public void onResponse(Call<VillageMainBean> call, Response<VillageMainBean> response) {
                villageBeanArrayList = new ArrayList<>();
                progress.dismiss();

                try {
                    VillageMainBean village = response.body();

                    villageBeanArrayList = (ArrayList<VillageBean>) village.getDataList();
                    villageDropDown = new VillageSpinnerCustomAdapter(villageBeanArrayList, getActivity());
                    spinner_village.setAdapter(villageDropDown);
                    villageDropDown.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<VillageMainBean> call, Throwable t) {
                progress.dismiss();
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Fetches sand reaches through the customer package's ApiClient and ApiInterface rather than
     * the Owner ones, with the progress dialog handled by the Progressing helper.
     */
    private void callgetSandReachID(sandreachrequest  s) {

        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        com.rentatix.sandtaxi.customer.retrofit.ApiInterface apiService =
                com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient().create(com.rentatix.sandtaxi.customer.retrofit.ApiInterface.class);

        Call<SandreachMainBean> call = apiService.getvehsandreach(s);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<SandreachMainBean>() {
            @Override
            public void onResponse(Call<SandreachMainBean> call, Response<SandreachMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    SandreachMainBean sandreach = response.body();

                    if (sandreach != null) {
                        // Only status 200 replaces the spinner adapter. Another status toasts no
                        // data and a null body toasts something went wrong; both leave the earlier
                        // sand reach adapter, if any, in place.
                        if (sandreach.getStatus() == 200) {
                            sandreachBeanArrayList = (ArrayList<SandreachBean>) sandreach.getDataList();
                            LinearLayoutManager verticalLayoutmanager
                                    = new LinearLayoutManager(getContext());
                            verticalLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                            sandadapter = new sandreachadapter(sandreachBeanArrayList, getActivity());
                            spinner_sandreach.setAdapter(sandadapter);
                            sandadapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getActivity(), "" + getResources().getString(R.string.NoDataAvailable), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(getActivity(), "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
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
     * Without the camera permission this asks for it first; the camera opens once it is granted.
     * The row position and temp name are stored on the fragment before the camera opens because
     * the result comes back later through onActivityResult, which carries no row index.
     */
    public void captureImage(int position, String imageTempName) {
        this.position = position;
        this.imageTempName = imageTempName;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Below API 23 nothing is requested, and the camera does not open from this call.
            if (Build.VERSION.SDK_INT >= 23) {
                // Request code 5 is the one onRequestPermissionsResult checks before opening the
                // camera.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
            }

        } else {
            // A second capture started before the first returns overwrites the stored row, so the
            // image lands in the row of the latest request.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Request code 100 routes the result to onCaptureImageResult.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Hands the date choice for a row to the adapter. customImageAdapter must already exist, which
     * holds once document rows are on screen.
     */
    public void captureDate(int position, String imageType) {
        customImageAdapter.setDatePosition(position, imageType);
    }

    /**
     * Encodes the returned photo and puts it in the row stored by captureImage.
     */
    private void onCaptureImageResult(Intent data) {
        // The "data" Bitmap of the result, or null when the camera returns none.
        Bitmap thumbnail = (Bitmap) data.getParcelableExtra("data");
        Log.d("bitmap", String.valueOf(thumbnail));
        Log.d("data", data.toString());
        // A missing Bitmap only shows a toast, and the row keeps its earlier state.
        if (thumbnail == null) {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.bitmapisnull), Toast.LENGTH_SHORT).show();
        } else {
            bmp = thumbnail;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // Base64.DEFAULT breaks the text into lines. The result is kept in result1, while the
            // adapter receives the Bitmap itself.
            result1 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            customImageAdapter.setImageInItem(position, thumbnail);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so a capture the user backs out of is ignored.
        if (resultCode != 0) {

            // Only request code 100, used by both camera launches in this class, is handled.
            if (requestCode == 100) {
                onCaptureImageResult(data);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 5 matches the camera request in captureImage, and grantResults[0] is read because
        // only one permission was asked for. On grant the camera opens at once, reusing the row
        // already stored in position.
        if (requestCode == 5) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i, 100);
            } else {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.Permissiondenied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a modal alert that neither an outside touch nor the back key dismisses. With flag
     * true, OK replaces the content container with a new HomeFragment on the back stack, which
     * clears the form and reloads districts; with false it only toasts try again. Each call in
     * this class passes true.
     */
    private void showResponseAlert(String alertmessage, final Boolean flag) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(alertmessage);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("" + getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (flag) {
                            HomeFragment homeFragment = new HomeFragment();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.content, homeFragment, "homeFragment");
                            fragmentTransaction.addToBackStack(null);
                            // commitAllowingStateLoss lets the swap go through even after the
                            // activity has saved its state, at the cost that the transaction may
                            // not be restored with that state.
                            fragmentTransaction.commitAllowingStateLoss();
                        } else {
                            Toast.makeText(getActivity(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Requests the amount for the current district; the district listener calls this only for ids
     * other than "0".
     */
    private void callamountdata() {
        Amountrequest ar = new Amountrequest();
        ar.setDistrictId(district_id);
        callAmountresponse(ar);
    }

    /**
     * Like callgetSandReachID, this uses the customer package's client. On status 200 the amount
     * is stored in the static Amountdata and shown; otherwise the server message is toasted.
     */
    private void callAmountresponse(Amountrequest ar) {
        ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        com.rentatix.sandtaxi.customer.retrofit.ApiInterface apiService =
                com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient().create(com.rentatix.sandtaxi.customer.retrofit.ApiInterface.class);

        Call<AmountMainBean> call = apiService.getAmounttractor(ar);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<AmountMainBean>() {
            @Override
            public void onResponse(Call<AmountMainBean> call, Response<AmountMainBean> response) {
                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    // A null body makes getStatus throw inside the try, so that case is only
                    // logged and the amount text keeps its previous value.
                    AmountMainBean amtmain = response.body();

                    if (amtmain.getStatus() == 200) {
                        Amountdata = amtmain.getAmountBean().getAmount();
                        amount.setText(Amountdata);
                    } else {
                        Toast.makeText(getContext(), amtmain.getMessage(), Toast.LENGTH_SHORT).show();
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

}
