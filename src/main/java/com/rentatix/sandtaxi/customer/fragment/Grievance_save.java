/*
 * Builds and submits a grievance form. onCreateView fixes the mode once and always loads
 * categories, but loads districts only in general mode. Each district choice then fetches that
 * district's sand reaches. These answers arrive asynchronously and replace the lists that
 * request() reads at submit time. Submit posts a GrieviancerequestBean and shows the server's
 * message in a dialog. aboutOrder, mobile, roleId, districtCall, districtAdapter and sandReachCall
 * are protected, so a subclass can change the mode, the identity and the sources of districts and
 * sand reaches while keeping this flow.
 */
package com.rentatix.sandtaxi.customer.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatix.sandtaxi.Owner.Model.GetSandReachIdRequest;
import com.rentatix.sandtaxi.Owner.Model.GetSandReachIdResponse;
import com.rentatix.sandtaxi.Owner.Model.SandReachIdDataList;
import com.rentatix.sandtaxi.Owner.adapter.SIDDropDown;
import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.adapter.DistSpinnerCustomAdapter;
import com.rentatix.sandtaxi.customer.adapter.GrievanceCategoryAdapter;
import com.rentatix.sandtaxi.customer.base.BaseActivity;
import com.rentatix.sandtaxi.customer.models.DistrictBean;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.customer.models.GrieviancerequestBean;
import com.rentatix.sandtaxi.customer.models.request.GrievanceCatReq;
import com.rentatix.sandtaxi.customer.models.response.GrievanceCategory;
import com.rentatix.sandtaxi.customer.models.response.GrievanceMainCategory;
import com.rentatix.sandtaxi.customer.models.response.GrievanceResponse;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.customer.retrofit.ApiInterface;
import com.rentatix.sandtaxi.customer.utils.Globaldeclaration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A grievance: about an order (Globaldeclaration.GRIVENCE_FLAG "Yes": the order's booking,
 * mobile number, district and sand reach), or a general one ("No": district and sand reach chosen
 * here). The owner's grievance tab is the general form.
 */
public class Grievance_save extends Fragment {

    Spinner district, sandreach, category;
    EditText et_name, et_email, et_description;
    /**
     * The lists start empty, not null, so request() can test isEmpty before indexing them with a
     * spinner position.
     */
    ArrayList<DistrictBean> districts = new ArrayList<>();
    List<SandReachIdDataList> sandReaches = new ArrayList<>();
    ArrayList<GrievanceCategory> categories = new ArrayList<>();
    /**
     * Cached when the view is created, so changing Globaldeclaration.GRIVENCE_FLAG later does not
     * switch an open form.
     */
    boolean aboutOrder;
    protected ApiInterface apiService;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The host must be a BaseActivity, or this cast throws. The toolbar shows the grievance title
     * while this fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_grievance), true);
    }

    /**
     * The bar is hidden again when the fragment stops, pairing with the show in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((BaseActivity) getActivity()).setUpToolBar(getResources().getString(R.string.title_grievance), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grievance, container, false);
        // A fresh ApiInterface is created for each view; every call below goes through it.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        aboutOrder = aboutOrder();
        district = (Spinner) rootView.findViewById(R.id.district);
        sandreach = (Spinner) rootView.findViewById(R.id.sandreach);
        category = (Spinner) rootView.findViewById(R.id.category);
        et_name = (EditText) rootView.findViewById(R.id.et_Name);
        et_email = (EditText) rootView.findViewById(R.id.et_email);
        et_description = (EditText) rootView.findViewById(R.id.et_description);
        TextView tv_booking = (TextView) rootView.findViewById(R.id.tv_booking);
        // Order mode shows the booking id and hides the place section, because district and sand
        // reach come from the globals. General mode hides the booking and fetches districts
        // instead.
        if (aboutOrder) {
            tv_booking.setText(Globaldeclaration.Bookingid);
            rootView.findViewById(R.id.ll_place).setVisibility(View.GONE);
        } else {
            tv_booking.setVisibility(View.GONE);
            callDistrict();
        }
        // Categories are needed in both modes, so they are fetched regardless of aboutOrder.
        callCategory();
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetSandReachIdRequest request = new GetSandReachIdRequest();
                // The position indexes districts, the same list that backs the spinner's adapter,
                // because callDistrict sets the two together.
                request.setDistrictId(districts.get(position).getId());
                callSandReach(request);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        rootView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is built at click time, so it carries the field values and spinner
                // choices current at that moment.
                callSaveGrievance(request());
            }
        });
        return rootView;
    }

    /**
     * Only the exact, case-sensitive "Yes" means order mode; null or any other value gives the
     * general form.
     */
    protected boolean aboutOrder() {
        return "Yes".equals(Globaldeclaration.GRIVENCE_FLAG);
    }

    /** The complainant's mobile number. */
    protected String mobile() {
        // Empty when no number is saved. request() uses this value as the mobile user id in both
        // modes.
        return getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Mobileno", "");
    }

    protected String roleId() {
        return getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("role_id", "");
    }

    protected Call<DistrictMainList> districtCall() {
        return apiService.District();
    }

    protected SpinnerAdapter districtAdapter(ArrayList<DistrictBean> districts) {
        return new DistSpinnerCustomAdapter(districts, getActivity());
    }

    protected Call<GetSandReachIdResponse> sandReachCall(GetSandReachIdRequest request) {
        return apiService.getGrievanceSandReach(request);
    }

    /**
     * Name and email are sent as typed, and the description is trimmed. In order mode, the order,
     * mobile number, district and sand reach come from Globaldeclaration, while the mobile user id
     * still comes from MyPrefs. In general mode, the preference number fills both mobile fields.
     * Each list not yet loaded yields a null id; for example, an unanswered category call gives a
     * null category.
     */
    private GrieviancerequestBean request() {
        String mobile = mobile();
        GrieviancerequestBean bean = new GrieviancerequestBean();
        bean.setNameOfComplainant(et_name.getText().toString());
        bean.setEmail(et_email.getText().toString());
        bean.setGrievanceDescription(et_description.getText().toString().trim());
        // The empty check keeps get() from running on an unloaded list; otherwise the selected
        // position indexes the list behind the category adapter.
        bean.setGrievanceCategory(categories.isEmpty() ? null : categories.get(category.getSelectedItemPosition()).getId());
        bean.setMobileUserId(mobile);
        bean.setRestRoleId(roleId());
        if (aboutOrder) {
            bean.setOrderId(Globaldeclaration.Bookingid);
            bean.setMobileNumber(Globaldeclaration.Mobile_no);
            bean.setDistrictId(Globaldeclaration.districtid_griv);
            bean.setSandReachId(Globaldeclaration.sandreachid_griv);
        } else {
            bean.setMobileNumber(mobile);
            bean.setDistrictId(districts.isEmpty() ? null : districts.get(district.getSelectedItemPosition()).getId());
            // The sand reach id is converted to text with String.valueOf before it goes into the
            // bean.
            bean.setSandReachId(sandReaches.isEmpty() ? null : String.valueOf(sandReaches.get(sandreach.getSelectedItemPosition()).getSandReachId()));
        }
        return bean;
    }

    private void callDistrict() {
        districtCall().enqueue(new Callback<DistrictMainList>() {
            @Override
            public void onResponse(Call<DistrictMainList> call, Response<DistrictMainList> response) {
                // Only a body with status 200 replaces the list and adapter. Any other answer
                // leaves the previous ones in place with no message.
                if (response.body() != null && response.body().getStatus() == 200) {
                    // The field and the adapter are replaced together, so spinner positions keep
                    // indexing the list that request() reads.
                    districts = response.body().getDataList();
                    district.setAdapter(districtAdapter(districts));
                }
            }

            @Override
            public void onFailure(Call<DistrictMainList> call, Throwable t) {
                toast(R.string.Somethingwentwrong);
            }
        });
    }

    private void callSandReach(GetSandReachIdRequest request) {
        sandReachCall(request).enqueue(new Callback<GetSandReachIdResponse>() {
            @Override
            public void onResponse(Call<GetSandReachIdResponse> call, Response<GetSandReachIdResponse> response) {
                if (response.body() != null && response.body().getStatus() == 200) {
                    // A new district's reaches replace the previous district's, so a stale sand
                    // reach cannot be submitted after the district changes.
                    sandReaches = response.body().getDataList();
                    sandreach.setAdapter(new SIDDropDown(sandReaches, getActivity()));
                }
            }

            @Override
            public void onFailure(Call<GetSandReachIdResponse> call, Throwable t) {
                toast(R.string.Somethingwentwrong);
            }
        });
    }

    private void callCategory() {
        apiService.getgrievancecategory(new GrievanceCatReq()).enqueue(new Callback<GrievanceMainCategory>() {
            @Override
            public void onResponse(Call<GrievanceMainCategory> call, Response<GrievanceMainCategory> response) {
                if (response.body() != null && response.body().getStatus() == 200) {
                    // The answer is copied into a new ArrayList to match the categories field's
                    // type.
                    categories = new ArrayList<>(response.body().getDataList());
                    category.setAdapter(new GrievanceCategoryAdapter(categories, getActivity()));
                }
            }

            @Override
            public void onFailure(Call<GrievanceMainCategory> call, Throwable t) {
                toast(R.string.Somethingwentwrong);
            }
        });
    }

    private void callSaveGrievance(GrieviancerequestBean bean) {
        apiService.getGrievance(bean).enqueue(new Callback<GrievanceResponse>() {
            @Override
            public void onResponse(Call<GrievanceResponse> call, Response<GrievanceResponse> response) {
                // A missing body, as on an error status, gets the server-not-responding toast
                // instead of a dialog.
                if (response.body() == null) {
                    toast(R.string.Servernotresponding);
                    return;
                }
                // The server's message is shown whatever the status. Only status 200 clears the
                // description, and name and email stay filled either way.
                new AlertDialog.Builder(getContext()).setMessage(response.body().getMessage())
                        .setPositiveButton(getResources().getString(R.string.ok), null).show();
                if (response.body().getStatus() == 200) {
                    et_description.setText("");
                }
            }

            @Override
            public void onFailure(Call<GrievanceResponse> call, Throwable t) {
                toast(R.string.Somethingwentwrong);
            }
        });
    }

    /**
     * Resolves the string resource id before showing the text as a short toast.
     */
    private void toast(int message) {
        Toast.makeText(getContext(), getResources().getString(message), Toast.LENGTH_SHORT).show();
    }
}
