/*
 * Declares the owner-side REST calls as Retrofit methods, each path resolved against the base URL
 * of the Retrofit instance from ApiClient. The POST methods send their request object as the body,
 * serialised by the Gson converter that ApiClient registers. Each returned Call must be executed
 * or enqueued before any request goes out.
 */
package com.rentatix.sandtaxi.Owner.Retrofit;

import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.Owner.Model.LoginRequest;
import com.rentatix.sandtaxi.Owner.Model.LoginResponse;
import com.rentatix.sandtaxi.customer.models.MandalMainBean;
import com.rentatix.sandtaxi.Owner.Model.Mandalrequest;
import com.rentatix.sandtaxi.Owner.Model.SubmitRequest;
import com.rentatix.sandtaxi.Owner.Model.SubmitResponse;
import com.rentatix.sandtaxi.customer.models.VillageMainBean;
import com.rentatix.sandtaxi.Owner.Model.Villagerequest;
import com.rentatix.sandtaxi.Owner.Model.checkmobileexistancerequest;
import com.rentatix.sandtaxi.Owner.Model.mobileexistanceresponse;
import com.rentatix.sandtaxi.Owner.Model.newMpinResponseMain;
import com.rentatix.sandtaxi.Owner.Model.newMpinrequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * Takes no body; it is the only GET in the interface.
     */
    @GET("getDistricts")
    Call<DistrictMainList> District();

    @POST("getMandals")
    Call<MandalMainBean> Mandal(@Body Mandalrequest mandalRequest);

    @POST("getVillages")
    Call<VillageMainBean> Village(@Body Villagerequest villagerequest);

    /**
     * The response body is deserialised into the declared response type; for a non-2xx reply
     * Retrofit leaves the body null and fills the error body instead.
     */
    @POST("vehicleLogin")
    Call<LoginResponse> getLoginData(@Body LoginRequest loginRequest);

    @POST("vehicleOwnerRegister")
    Call<SubmitResponse> getSubmitDetails(@Body SubmitRequest submitRequest);

    @POST("checkForMobileNoExistance")
    Call<mobileexistanceresponse> mobileexistance(@Body checkmobileexistancerequest mobileexistancerequest);

    @POST("userForgotPin")
    Call<newMpinResponseMain> getforgotmpin(@Body newMpinrequest newMpinrequest);


}
