/*
 * Runs a sand-booking form in which each dropdown choice loads the options for the next one.
 * Mobile number and role id come from shared preferences, and districts load as soon as the view
 * is built. After that, choosing a district, mandal, village, sand reach and usage type each sends
 * a Retrofit request whose result fills the next spinner, and choosing a quantity fetches the
 * amount. The chosen ids live in shared fields that listeners write and request builders read, so
 * the amount and booking requests depend on every earlier selection having run. Submitting
 * validates the form, posts the booking and, on a SUCCESS reply, stores payment parameters in
 * Globaldeclaration before opening Paymentgateway.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.Common.Progressing;
import com.rentatix.sandtaxi.customer.activity.LandingActivity;
import com.rentatix.sandtaxi.customer.activity.Paymentgateway;
import com.rentatix.sandtaxi.customer.adapter.DistSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.MandalSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.QuantityAdapter;
import com.rentatix.sandtaxi.customer.adapter.Quantityusagetype;
import com.rentatix.sandtaxi.customer.adapter.UsageTypeAdapter;
import com.rentatix.sandtaxi.customer.adapter.VillageSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.sandreachadapter;
import com.rentatix.sandtaxi.customer.base.BaseFragment;
import com.rentatix.sandtaxi.customer.models.Amountrequest;
import com.rentatix.sandtaxi.customer.models.DistrictBean;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.customer.models.MandalBean;
import com.rentatix.sandtaxi.customer.models.MandalMainBean;
import com.rentatix.sandtaxi.customer.models.QuantityMainresponse;
import com.rentatix.sandtaxi.customer.models.UsageTypeMainResponse;
import com.rentatix.sandtaxi.customer.models.UsageTypeResponse;
import com.rentatix.sandtaxi.customer.models.VillageBean;
import com.rentatix.sandtaxi.customer.models.VillageMainBean;
import com.rentatix.sandtaxi.customer.models.request.BookSandRequest;
import com.rentatix.sandtaxi.customer.models.request.QuantityRequest;
import com.rentatix.sandtaxi.customer.models.request.Quantityresponse;
import com.rentatix.sandtaxi.customer.models.request.Sandlimitbeanrequest;
import com.rentatix.sandtaxi.customer.models.request.UsageTyperequest;
import com.rentatix.sandtaxi.customer.models.request.mandalrequest;
import com.rentatix.sandtaxi.customer.models.request.sandreachrequest;
import com.rentatix.sandtaxi.customer.models.request.villagerequest;
import com.rentatix.sandtaxi.customer.models.response.AmountMainresponse;
import com.rentatix.sandtaxi.customer.models.response.Amountresponse;
import com.rentatix.sandtaxi.customer.models.response.BookSandMainResponse;
import com.rentatix.sandtaxi.customer.models.response.SandlimitRespomnseMain;
import com.rentatix.sandtaxi.customer.models.response.SandlimitResponse;
import com.rentatix.sandtaxi.customer.models.response.SandreachBean;
import com.rentatix.sandtaxi.customer.models.response.SandreachMainBean;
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
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosted by LandingActivity, which both lifecycle methods cast getActivity() to, so attaching this
 * fragment to any other activity throws a ClassCastException on resume or stop.
 */
public class HomeFragment extends BaseFragment implements OTPViewPayment.OnFragmentInteractionListener {

    /**
     * Name of the shared preferences file that onCreateView reads the stored "Mobileno" and
     * "role_id" values from.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    EditText et_Altermobile_no;
    EditText et_mobile_no;
    /**
     * Backing lists for the cascading spinners; each onItemSelected listener indexes its own list
     * by spinner position, so a list must hold exactly what its spinner's adapter shows.
     */
    ArrayList<DistrictBean> districtBeanArrayList;
    ArrayList<MandalBean> mandalBeanArrayList;
    ArrayList<VillageBean> villageBeanArrayList;
    ArrayList<SandreachBean> sandreachBeanArrayList;
    ArrayList<Quantityresponse> quantityresponseArrayList;
    ArrayList<UsageTypeResponse> usageTypeResponseArrayList;
    ArrayList<SandlimitResponse> sandlimitResponseArrayList;
    /**
     * Filled by the sand-limit response and read by the Quantity listener to turn a selected
     * position into Quantity_id.
     */
    ArrayList<SandlimitResponse> sandlimitResponseArrayListn;
    ArrayList<Amountresponse> amountresponseArrayList;
    DistSpinnerCustomAdapter distSpinnerCustomAdapter;
    MandalSpinnerCustomAdapter mandalSpinnerCustomAdapter;
    VillageSpinnerCustomAdapter villageSpinnerCustomAdapter;
    sandreachadapter sandadapter;
    QuantityAdapter quantityAdapter;
    UsageTypeAdapter usageTypeAdapter;
    Quantityusagetype quantityusagetype;
    /**
     * The three spinners for sand reach, quantity and usage type, which are cleared or refilled as
     * higher-level selections change.
     */
    Spinner et_sandreach, Quantity, Usagetype;
    /**
     * Quantity_id is written by the Quantity listener, and Amount holds the last amount the server
     * returned, which is also shown in et_amount.
     */
    String payencryptdata, payurl, Quantity_id, Amount;
    Spinner district,mandal,village;
    /**
     * role_id comes from preferences and keys the usage type lookup; usagetypeid is set by the
     * Usagetype listener.
     */
    String role_id, usagetypeid;
    Button submitdata;
    EditText et_email, et_amount, et_pincode, et_sand_deliverydate, et_Name, et_adhaar_no, et_address, et_house_no;
    /**
     * sandreach_id is set by the sand reach listener; mobile comes from preferences and is the
     * number sent with sand-limit and booking requests.
     */
    String sandreach_id, mobile;
    int myear, mmonth, dayOfMonth;
    /**
     * Formats the picked delivery date into the text that is sent as DateOfDelivery.
     */
    SimpleDateFormat dateFormatter;
    DatePickerDialog dobDatePickerDialog;
    /**
     * Bookid is taken from a successful booking response; the other three ids are written by the
     * district, mandal and village listeners and read by every later request.
     */
    String Bookid,district_id,mandal_id,Village_id;
    @Override
    public void onResume() {
        // Each time the fragment becomes visible it passes the home title and true to the
        // activity's toolbar setup.
        super.onResume();
        ((LandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_home),true);
    }
    @Override
    public void onStop() {
        super.onStop();
        ((LandingActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_home),false);
    }
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Both values fall back to an empty string when nothing was stored under the key.
        mobile = sharedpreferences.getString("Mobileno", "");
        role_id = sharedpreferences.getString("role_id", "");


        et_sand_deliverydate = (EditText) rootView.findViewById(R.id.et_sand_deliverydate);
        // Day, month and four-digit year separated by slashes; Locale.US keeps the digits in ASCII
        // whatever the device language is.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        et_sandreach = (Spinner) rootView.findViewById(R.id.et_sandreach);
        et_amount = (EditText) rootView.findViewById(R.id.et_amount);
        et_email = (EditText) rootView.findViewById(R.id.et_email);
        et_pincode = (EditText) rootView.findViewById(R.id.et_pincode);
        Quantity = (Spinner) rootView.findViewById(R.id.et_quantity);
        et_Name = (EditText) rootView.findViewById(R.id.et_Name);
        et_mobile_no = (EditText) rootView.findViewById(R.id.et_mobile_no);
        et_Altermobile_no = (EditText) rootView.findViewById(R.id.et_Altermobile_no);
        et_house_no = (EditText) rootView.findViewById(R.id.et_house_no);
        et_address = (EditText) rootView.findViewById(R.id.et_address);
        district=(Spinner) rootView.findViewById(R.id.district);
        Usagetype = (Spinner) rootView.findViewById(R.id.Usagetype);
        mandal=(Spinner) rootView.findViewById(R.id.mandal);
        village=(Spinner) rootView.findViewById(R.id.village);

        submitdata = (Button) rootView.findViewById(R.id.submitdata);
        // Prefills the visible mobile field, though the booking request sends the stored mobile
        // value rather than this field's text.
        et_mobile_no.setText(mobile);
        // Starts the cascade; the district result arrives asynchronously and its adapter drives
        // the later listeners.
        callDistrict();

        submitdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Booking is sent only when every field and spinner check passes; validate shows
                // the first problem it finds.
                if (validate()) {
                    callrequestSandbooking();
                }
            }
        });
        et_sand_deliverydate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's year, month and day.
                Calendar newCalendar = Calendar.getInstance();
                dobDatePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // DatePicker reports a zero-based month and Calendar.set also takes a
                        // zero-based month, so the value passes through unchanged.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        // Clears any "select a date" error that validate may have put on this
                        // field.
                        et_sand_deliverydate.setError(null);
                        et_sand_deliverydate.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                // Past dates cannot be picked for delivery
                dobDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dobDatePickerDialog.show();
            }
        });
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes districtBeanArrayList, so this works only while that list
                // is the one the district adapter was built from.
                district_id = districtBeanArrayList.get(position).getId();
                mandalrequest mrequest = new mandalrequest();
                mrequest.setDistrictId(district_id);
                // An id of "0" marks the placeholder entry; any real district loads its mandals
                // instead of clearing them.
                if (!district_id.equals("0")) {
                    callMandal(mrequest);
                }
                else
                {
                    // Going back to the placeholder clears all five lower spinners and the amount
                    // so no stale choice can be submitted; validate then sees null adapters and
                    // reports missing data.
                    setAdapters(mandal);
                    setAdapters(village);
                    setAdapters(et_sandreach);
                    setAdapters(Usagetype);
                    setAdapters(Quantity);
                    et_amount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        et_sandreach.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the reach id from the list that callsandreach last stored.
                sandreach_id = sandreachBeanArrayList.get(position).getId();
                if (!sandreach_id.equals("0")) {
                    // Any real sand reach loads usage types, which depend only on role_id and not
                    // on the reach itself.
                    callUsagetypedata();

                }
                else
                {
                    // Clears only the two spinners below the reach and the amount; district,
                    // mandal and village choices stay as they are.
                    setAdapters(Usagetype);
                    setAdapters(Quantity);
                    et_amount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Looks up the id in sandlimitResponseArrayListn, the list behind the Quantitiy
                // adapter set by the sand-limit response.
                Quantity_id = sandlimitResponseArrayListn.get(position).getId();
                if (!Quantity_id.equals("0")) {
                    // A real quantity triggers the amount lookup, which sends all six ids
                    // collected so far.
                    callamount();

                }
                else
                {
                    // The placeholder quantity only blanks the amount, and validate then rejects
                    // an empty amount.
                    et_amount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Usagetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the usage type id before the sand-limit request reads it.
                usagetypeid = usageTypeResponseArrayList.get(position).getId();
                // Only a real usage type fills the Quantity spinner; picking the placeholder
                // leaves Quantity and the amount as they were.
                if (!usagetypeid.equals("0")) {
                    callSandLimitUsageType();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Sets mandal_id before building the village request, since callamount and the
                // booking read this field later.
                mandal_id = mandalBeanArrayList.get(position).getId();
                villagerequest vrequest = new villagerequest();
                vrequest.setMandalId(mandal_id);
                if (!mandal_id.equals("0")) {
                    callVillage(vrequest);

                }
                else
                {
                    // A placeholder mandal clears the village spinner and everything below it.
                    setAdapters(village);
                    setAdapters(et_sandreach);
                    setAdapters(Usagetype);
                    setAdapters(Quantity);
                    et_amount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Village_id is the last location id that the sand reach request needs.
                Village_id = villageBeanArrayList.get(position).getId();
                if (!Village_id.equals("0")) {
                    // Sand reaches are looked up by the district, mandal and village ids together.
                    callrequestsandreachdata();

                }
                else
                {
                    // A placeholder village clears the sand reach, usage type and quantity
                    // spinners and the amount.
                    setAdapters(et_sandreach);
                    setAdapters(Usagetype);
                    setAdapters(Quantity);
                    et_amount.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootView;
    }

    private void callamount() {
        // Sends all six current selection ids, so it relies on the district, mandal, village, sand
        // reach and usage type listeners having stored real ids.
        Amountrequest arequest = new Amountrequest();
        arequest.setDistrictId(district_id);
        arequest.setMandalId(mandal_id);
        arequest.setSandReachId(sandreach_id);
        arequest.setQuantityId(Quantity_id);
        arequest.setVillageId(Village_id);
        arequest.setUsageTypeId(usagetypeid);
        callAmountresponse(arequest);
    }

    private void callrequestsandreachdata() {
        // The request carries the three location ids, so the reach list depends on the whole
        // location chain.
        sandreachrequest srequest = new sandreachrequest();
        srequest.setDistrictId(district_id);
        srequest.setMandalId(mandal_id);
        srequest.setVillageId(Village_id);
        callsandreach(srequest);
    }

    /**
     * Builds a booking from the form and selections and sends it; the returned object is the
     * request whether or not it was sent.
     */
    private BookSandRequest callrequestSandbooking() {
        BookSandRequest bookSandRequest = new BookSandRequest();
        // The request is only filled and sent when the pincode text has exactly six characters;
        // otherwise nothing goes to the server.
        if (et_pincode.getText().length() == 6) {
            bookSandRequest.setCustomerName(et_Name.getText().toString());
            // The Aadhaar number is always sent as an empty string.
            bookSandRequest.setAadhaarNo("");
            bookSandRequest.setAddress(et_address.getText().toString());
            bookSandRequest.setDateOfDelivery(et_sand_deliverydate.getText().toString());
            bookSandRequest.setEmailId(et_email.getText().toString());
            bookSandRequest.setHouseNo(et_house_no.getText().toString());
            bookSandRequest.setPincode(et_pincode.getText().toString());
            bookSandRequest.setQuantityId(Quantity_id);
            // The user id is fixed at "0"; the customer is identified by the mobile numbers sent
            // below.
            bookSandRequest.setUserId("0");
            bookSandRequest.setUsageTypeId(usagetypeid);
            bookSandRequest.setSandReachId(sandreach_id);
            bookSandRequest.setDistrictId(district_id);
            bookSandRequest.setMandalId(mandal_id);
            bookSandRequest.setVillageId(Village_id);
            // Sends the mobile number from preferences, so edits to et_mobile_no do not change the
            // booked number.
            bookSandRequest.setMobileNo(mobile);
            bookSandRequest.setAlterNateMobileNo(et_Altermobile_no.getText().toString());
            Gson gson = new Gson();
            // The serialized JSON is used only for the log line after the call has been queued.
            String objectString = gson.toJson(bookSandRequest);
            callsandbook(bookSandRequest);
            Log.e("objectsting", objectString);
        }
        return bookSandRequest;
    }

    private UsageTyperequest callUsagetypedata() {
        // Usage types are requested by role id alone.
        UsageTyperequest ur = new UsageTyperequest();
        ur.setRoleId(role_id);
        callUsageType(ur);
        return ur;
    }

    private Sandlimitbeanrequest callSandLimitUsageType() {
        // Quantity limits are keyed by district, the stored mobile number and the chosen usage
        // type.
        Sandlimitbeanrequest r = new Sandlimitbeanrequest();
        r.setDistrictId(district_id);
        r.setMobileNo(mobile);
        r.setUsageTypeId(usagetypeid);
        callSandlimitusagetyperesponse(r);
        return r;
    }

    /**
     * Shows a progress dialog, enqueues the sand-limit call and, on status 200, replaces the
     * Quantity spinner's adapter; the other lookup methods below follow this same pattern.
     */
    private void callSandlimitusagetyperesponse(Sandlimitbeanrequest r) {
        // Shown before the call is queued and hidden as the first step of both callbacks, so it
        // closes whether the request succeeds or fails.
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        // Builds a fresh service proxy from ApiClient's client on every call.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SandlimitRespomnseMain> call = apiService.getsandlimit(r);
        // Logs the full request URL before the asynchronous call is enqueued.
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<SandlimitRespomnseMain>() {
            @Override
            public void onResponse(Call<SandlimitRespomnseMain> call, Response<SandlimitRespomnseMain> response) {

                Progressing.hideProgressDialog(progressDiaLogss);

                try {
                    SandlimitRespomnseMain example = response.body();
                    if (example != null) {
                        // Success here is judged by the status field in the body, not by the HTTP
                        // code.
                        if (example.getStatus() == 200) {
                            // The cast assumes getDataList returns an ArrayList at runtime; if it
                            // does not, the catch below logs the failure and the spinner keeps its
                            // old adapter.
                            sandlimitResponseArrayListn = (ArrayList<SandlimitResponse>) example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            // A new adapter replaces whatever the Quantity spinner showed before,
                            // including a list loaded by callQuantity.
                            quantityusagetype = new Quantityusagetype(sandlimitResponseArrayListn, getActivity());
                            Quantity.setAdapter(quantityusagetype);
                            quantityusagetype.notifyDataSetChanged();
                        }
                        else {
                            // Non-200 statuses show the server message with the flag set to true,
                            // so pressing OK opens LandingActivity.
                            TeluguAllertDisplayNew(response.body().getMessage(), true);
                        }
                    } else {
                        // A null body, such as an HTTP error with no parsed content, gets only a
                        // generic toast.
                        Toast.makeText(getActivity(), "" + getResources().getString(R.string.Somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }

            }

            @Override
            public void onFailure(Call<SandlimitRespomnseMain> call, Throwable t) {
                // A network or conversion failure closes the dialog and logs it without telling
                // the user.
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }
    /**
     * Translates an English message to Telugu and shows it, falling back to the original text if
     * the model download or the translation fails.
     */
    private void translateText(final String value, final Activity mActivity, final boolean type) {

        // Source and target language codes of the translator
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions.Builder()
                        .setSourceLanguage(FirebaseTranslateLanguage.EN)
                        .setTargetLanguage(FirebaseTranslateLanguage.TE)
                        .build();
        // The translator is created per call from the shared FirebaseNaturalLanguage instance.
        final FirebaseTranslator langTranslator =
                FirebaseNaturalLanguage.getInstance().getTranslator(options);
        // The default conditions place no Wi-Fi or charging limit on the model download.
        FirebaseModelDownloadConditions conditions = new FirebaseModelDownloadConditions.Builder()
                .build();
        // Translation can only run after the on-device model is ready, so it is chained inside the
        // download's success listener.
        langTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                langTranslator.translate(value).addOnSuccessListener(
                                        new OnSuccessListener<String>() {
                                            @Override
                                            public void onSuccess(@NonNull String translatedText) {
                                                // Shows the Telugu text with the caller's flag, so
                                                // the OK button behaves as it would for the
                                                // untranslated message.
                                                showResponseAlert(translatedText, type);
                                            }
                                        })
                                        .addOnFailureListener(
                                                new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        // If the translation fails, the English message is
                                                        // shown instead.
                                                        showResponseAlert(value, type);
                                                    }
                                                });
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // A failed model download also falls back to the English message.
                                showResponseAlert(value, type);
                            }
                        });
    }

    private void TeluguAllertDisplayNew(String s, boolean type) {
        // Translation is used only when LocaleHelper reports the language "te", compared
        // case-insensitively; any other language shows the message unchanged.
        if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("te")) {
            translateText(s, getActivity(), type);
        } else {
            showResponseAlert(s, type);
        }
    }


    private QuantityRequest callQuantityrequest() {
        // Builds a role-keyed quantity request and sends it at once through callQuantity.
        QuantityRequest r = new QuantityRequest();
        r.setRoleId(role_id);
        callQuantity(r);
        return r;
    }

    /**
     * Posts the booking and, on a SUCCESS reply carrying payment details, hands the payment data
     * to Paymentgateway.
     */
    private void callsandbook(BookSandRequest bookSandRequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<BookSandMainResponse> call = apiService.getbookSand(bookSandRequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<BookSandMainResponse>() {
            @Override
            public void onResponse(Call<BookSandMainResponse> call, Response<BookSandMainResponse> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    BookSandMainResponse example = response.body();
                    if (example != null) {
                        // Unlike the lookup calls, the booking reply is judged by the messageType
                        // text compared case-insensitively with "SUCCESS" rather than by a status
                        // code.
                        if (example.getMessageType().equalsIgnoreCase("SUCCESS")) {

                            // The payment values go into static Globaldeclaration fields because
                            // the intent started below carries no extras; Paymentgateway has to
                            // read them from there.
                            Globaldeclaration.payencryptdata = example.getData().getPaymentEncryptedRequestParam();
                            Globaldeclaration.payurl = example.getData().getPaymentUrl();
                            // The booking id is kept only in this fragment's field.
                            Bookid = example.getData().getBookingId();
                            Globaldeclaration.payJSPurl = example.getData().getPaymentJspUrl();
                            // Paymentgateway opens only when both the encrypted parameters and the
                            // payment URL are non-blank; a null value would throw on trim and end
                            // in the catch block's log.
                            if (Globaldeclaration.payencryptdata.trim().length() != 0 && Globaldeclaration.payurl.trim().length() != 0) {
                                Intent in = new Intent(getContext(), Paymentgateway.class);
                                startActivity(in);
                            }
                        }
                        else {
                            // A reply that is not SUCCESS shows the server's own message as a
                            // short toast.
                            Toast.makeText(getContext(), example.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // With the flag false, pressing OK on this alert shows a "please try
                        // again" toast instead of leaving the screen.
                        showResponseAlert(getResources().getString(R.string.Servernotresponding), false);
                    }

                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }

            }

            @Override
            public void onFailure(Call<BookSandMainResponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
                // A failed booking call, unlike the lookup calls, also tells the user that the
                // server did not respond.
                showResponseAlert(getResources().getString(R.string.Servernotresponding), false);
            }
        });
    }

    /**
     * Loads the role-based quantity list into the Quantity spinner with a QuantityAdapter, keeping
     * the same status-200 and error-toast handling as the other lookups.
     */
    private void callQuantity(QuantityRequest r) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<QuantityMainresponse> call = apiService.getQuantity(r);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<QuantityMainresponse>() {
            @Override
            public void onResponse(Call<QuantityMainresponse> call, Response<QuantityMainresponse> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    QuantityMainresponse example = response.body();
                    if (example != null) {
                        if (example.getStatus() == 200) {
                            quantityresponseArrayList = (ArrayList<Quantityresponse>) example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            quantityAdapter = new QuantityAdapter(quantityresponseArrayList, getActivity());
                            Quantity.setAdapter(quantityAdapter);
                            quantityAdapter.notifyDataSetChanged();
                        } else {
                            // A non-200 status tells the user that no data is available, and the
                            // spinner keeps its previous contents.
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
            public void onFailure(Call<QuantityMainresponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    private void callDistrict() {
        // Same progress, enqueue and status-200 pattern as callSandlimitusagetyperesponse, with no
        // request body.
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<DistrictMainList> call = apiService.District();
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, Response<DistrictMainList> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    DistrictMainList example = response.body();
                    if (example != null) {
                        if (example.getStatus() == 200) {
                            // getDataList is assigned without a cast here, so this list must have
                            // the type the district adapter and listener use.
                            districtBeanArrayList = example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            distSpinnerCustomAdapter = new DistSpinnerCustomAdapter(districtBeanArrayList, getActivity());
                            // Setting this adapter is what lets the district listener run, which
                            // starts loading mandals.
                            district.setAdapter(distSpinnerCustomAdapter);
                            distSpinnerCustomAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<DistrictMainList> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    private void setAdapters(Spinner v) {
        // Clearing a spinner by removing its adapter is what validate later detects as "no data
        // available" for that level.
        v.setAdapter(null);
    }




    /**
     * Fills the Usagetype spinner with the role-based list; a later selection there triggers the
     * sand-limit lookup.
     */
    private void callUsageType(final UsageTyperequest usageTyperequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UsageTypeMainResponse> call = apiService.getUsageType(usageTyperequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<UsageTypeMainResponse>() {
            @Override
            public void onResponse(Call<UsageTypeMainResponse> call, Response<UsageTypeMainResponse> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    UsageTypeMainResponse example = response.body();
                    if (example != null) {
                        if (example.getStatus() == 200) {
                            usageTypeResponseArrayList = (ArrayList<UsageTypeResponse>) example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            usageTypeAdapter = new UsageTypeAdapter(usageTypeResponseArrayList, getActivity());
                            Usagetype.setAdapter(usageTypeAdapter);
                            usageTypeAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<UsageTypeMainResponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Fetches the price for the current selection and writes it into et_amount, which validate
     * later requires to be a positive number.
     */
    private void callAmountresponse(Amountrequest arequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AmountMainresponse> call = apiService.getAmount(arequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<AmountMainresponse>() {
            @Override
            public void onResponse(Call<AmountMainresponse> call, Response<AmountMainresponse> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    AmountMainresponse example = response.body();
                        // Like the booking, the amount reply is judged by messageType equal to
                        // "SUCCESS" rather than by a status code.
                        if (example.getMessageType().equalsIgnoreCase("SUCCESS")) {
                            Amount = example.getData().getAmount();
                            // The server's amount string is shown as it comes; validate parses
                            // this text with Double.valueOf before booking.
                            et_amount.setText(Amount);
                        } else {
                            // On failure the server message is shown, and et_amount keeps whatever
                            // value it held before.
                            Toast.makeText(getContext(),example.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }

            }


            @Override
            public void onFailure(Call<AmountMainresponse> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Loads the mandals for the chosen district; the new adapter then drives the mandal listener,
     * which loads villages.
     */
    private void callMandal(mandalrequest mrequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<MandalMainBean> call = apiService.Mandal(mrequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<MandalMainBean>() {
            @Override
            public void onResponse(Call<MandalMainBean> call, Response<MandalMainBean> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    MandalMainBean example = response.body();
                    if (example != null) {
                        if (example.getStatus() == 200) {
                            // Replaces the mandal list that the mandal listener indexes by
                            // position.
                            mandalBeanArrayList = (ArrayList<MandalBean>) example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            mandalSpinnerCustomAdapter = new MandalSpinnerCustomAdapter(mandalBeanArrayList, getActivity());
                            mandal.setAdapter(mandalSpinnerCustomAdapter);
                            mandalSpinnerCustomAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<MandalMainBean> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }


    /**
     * Loads the villages for the chosen mandal; the adapter it sets drives the village listener,
     * which requests sand reaches.
     */
    private void callVillage(villagerequest vrequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<VillageMainBean> call = apiService.Village(vrequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<VillageMainBean>() {
            @Override
            public void onResponse(Call<VillageMainBean> call, Response<VillageMainBean> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    VillageMainBean example = response.body();
                    if (example != null) {
                        if (example.getStatus() == 200) {
                            // Replaces the village list that the village listener reads ids from.
                            villageBeanArrayList = (ArrayList<VillageBean>) example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            villageSpinnerCustomAdapter = new VillageSpinnerCustomAdapter(villageBeanArrayList, getActivity());
                            village.setAdapter(villageSpinnerCustomAdapter);
                            villageSpinnerCustomAdapter.notifyDataSetChanged();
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
            public void onFailure(Call<VillageMainBean> call, Throwable t) {
                Progressing.hideProgressDialog(progressDiaLogss);
                Log.e("Exp", t.toString());
            }
        });
    }

    /**
     * Loads sand reaches for the chosen district, mandal and village into et_sandreach, whose
     * listener then requests usage types.
     */
    private void callsandreach(sandreachrequest srequest) {
        final ProgressDialog progressDiaLogss = Progressing.showProgressDialog(new ProgressDialog(getContext()), getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SandreachMainBean> call = apiService.getsandreach(srequest);
        Log.e("apiServiceSession_url: ", "" + call.request().url());
        call.enqueue(new Callback<SandreachMainBean>() {
            @Override
            public void onResponse(Call<SandreachMainBean> call, Response<SandreachMainBean> response) {

                Progressing.hideProgressDialog(progressDiaLogss);
                try {
                    SandreachMainBean example = response.body();
                    if (example != null) {
                        if (example.getStatus() == 200) {
                            // Replaces the reach list that the sand reach listener indexes.
                            sandreachBeanArrayList = (ArrayList<SandreachBean>) example.getDataList();
                            LinearLayoutManager llm = new LinearLayoutManager(getContext());
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            sandadapter = new sandreachadapter(sandreachBeanArrayList, getActivity());
                            et_sandreach.setAdapter(sandadapter);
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

    /*******************
     * Shows an alert with the given message
     *
     * @param alertMessage
     * @param Flag         when true, OK opens the landing page; otherwise a retry hint is shown
     */
    private void showResponseAlert(String alertMessage, final Boolean Flag) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext());
        builder.setMessage(alertMessage);
        // Together with setCanceledOnTouchOutside below, this means the Back key and outside taps
        // cannot close the alert; only the OK button can.
        builder.setCancelable(false);
        builder.setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int _id) {
                if (Flag) {
                    // Starts a new LandingActivity over the current one; this fragment's activity
                    // is not finished here.
                    Intent in = new Intent(getContext(), LandingActivity.class);
                    startActivity(in);
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.Pleasetryagain), Toast.LENGTH_LONG).show();


                }
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    /**
     * Checks the form top to bottom and stops at the first problem, setting an error on the field
     * or showing a toast, then returns false; true means every check passed.
     */
    Boolean validate() {
        if (et_Name.getText().toString().trim().length() == 0) {
            et_Name.setError("" + getResources().getString(R.string.PleaseEntercustomername));
            et_Name.requestFocus();
            return false;
        } else if (!(et_Name.getText().toString().trim()).matches("[a-zA-Z. ]+")) {
            et_Name.setError("" + getResources().getString(R.string.Pleaseentervalidcustomername));
            et_Name.requestFocus();
            return false;
        } else if (et_mobile_no.getText().toString().trim().length() == 0) {
            et_mobile_no.setError(" " + getResources().getString(R.string.Pleaseprovidecustomermobilenumber));
            et_mobile_no.requestFocus();
            return false;
        } else if (et_mobile_no.getText().toString().trim().length() < 10) {
            et_mobile_no.setError("" + getResources().getString(R.string.customermobilenumbershouldbeofdigits));
            et_mobile_no.requestFocus();
            return false;
        } else if (et_Altermobile_no.getText().toString().trim().equals(et_mobile_no.getText().toString().trim())) {
            et_Altermobile_no.setError(" " + getResources().getString(R.string.Alternatemobilenumbercannotbesameasprimarymobilenumber));
            et_Altermobile_no.requestFocus();
            return false;
        } else if (et_Altermobile_no.getText().toString().trim().length() == 0) {
            et_Altermobile_no.setError(" " + getResources().getString(R.string.Pleaseprovidealternatemobilenumber));
            et_Altermobile_no.requestFocus();
            return false;
        } else if (et_Altermobile_no.getText().toString().trim().length() < 10) {
            et_Altermobile_no.setError("" + getResources().getString(R.string.alternatemobilenumbershouldbeof10digits));
            et_Altermobile_no.requestFocus();
            return false;
        } else if (!Globaldeclaration.validatemobilenum(et_Altermobile_no.getText().toString())) {
            et_Altermobile_no.setError(" " + getResources().getString(R.string.Pleaseprovidevalidalternatemobilenumber));
            et_Altermobile_no.requestFocus();
            return false;
        } else if (et_address.getText().toString().trim().length() == 0) {
            et_address.setError("" + getResources().getString(R.string.Pleaseenteraddress));
            et_address.requestFocus();
            return false;
        }
        else if (district.getAdapter() != null && district.getAdapter().getCount() > 0) {
            if (district.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.Pleaseselectdistrict), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        else {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.Nodistrictdataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        // Reached only when a real district is selected, because every other district outcome has
        // already returned.
        if (mandal.getAdapter() != null && mandal.getAdapter().getCount() > 0) {
            if (mandal.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.PleaseselectMandal), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        else {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.Nomandaldataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (village.getAdapter() != null && village.getAdapter().getCount() > 0) {
            if (village.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.PleaseselectVillage), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        else {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.Novillagedataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (et_sandreach.getAdapter() != null && et_sandreach.getAdapter().getCount() > 0) {
            if (et_sandreach.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.Pleaseselectsandreach), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.Nosandreachdataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        // Accepts six or more characters, while callrequestSandbooking sends only when the pincode
        // is exactly six, so a longer pincode passes here but is never booked.
        if (et_pincode.getText().toString().length() == 0 || !(et_pincode.getText().length() >= 6)) {
            et_pincode.setError("" + getResources().getString(R.string.PleaseentervalidPincode));
            et_pincode.requestFocus();
            return false;
        }
        else if (Usagetype.getAdapter() != null && Usagetype.getAdapter().getCount() > 0) {
            if (Usagetype.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.Pleaseselectusagetype), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        else {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.Nousagetypedataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (Quantity.getAdapter() != null && Quantity.getAdapter().getCount() > 0) {
            if (Quantity.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "" + getResources().getString(R.string.PleaseselectQuantity), Toast.LENGTH_LONG).show();
                // Choosing the placeholder quantity also clears any amount fetched for an earlier
                // quantity.
                et_amount.setText("");
                return false;
            }
        }
        else
        {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.Noquantitydataavailable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (et_amount.getText().toString().trim().length() == 0) {
            et_amount.setError("" + getResources().getString(R.string.Amountfieldshouldnotbeempty));
            et_amount.requestFocus();
            return false;
        } else if (Double.valueOf(et_amount.getText().toString()) <= 0.0) {
            et_amount.setError("" + getResources().getString(R.string.Invalidamount));
            et_amount.requestFocus();
            return false;
        } else if ((et_sand_deliverydate.getText().toString()).trim().length() == 0) {
            et_sand_deliverydate.setError("" + getResources().getString(R.string.Pleaseselectsanddeliverydatefromdatepicker));
            et_sand_deliverydate.requestFocus();
            return false;
        }
        return true;
    }

}
