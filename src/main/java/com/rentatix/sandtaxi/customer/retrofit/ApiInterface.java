/*
 * Declares the backend's REST endpoints for the customer and vehicle-owner flows as Retrofit
 * methods, with no code of its own. Retrofit.create builds the implementation, for example on the
 * instance from ApiClient.getClient, and each relative path is resolved under that instance's base
 * URL. Request objects become JSON bodies and replies are parsed into the declared type by the
 * Gson converter ApiClient registers. Each method only returns a Call: nothing is sent until it is
 * executed or enqueued, and a Call runs at most once.
 */
package com.rentatix.sandtaxi.customer.retrofit;

import com.rentatix.sandtaxi.Owner.Model.AmountMainBean;
import com.rentatix.sandtaxi.Owner.Model.EdittracterdetailsRequest;
import com.rentatix.sandtaxi.Owner.Model.ExistanceRequest;
import com.rentatix.sandtaxi.Owner.Model.ExistanceResponse;
import com.rentatix.sandtaxi.Owner.Model.GetSandReachIdRequest;
import com.rentatix.sandtaxi.Owner.Model.GetSandReachIdResponse;
import com.rentatix.sandtaxi.Owner.Model.OwnerVehicleDocumentList;
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleRequest;
import com.rentatix.sandtaxi.Owner.Model.RegisterVehicleResponse;
import com.rentatix.sandtaxi.Owner.Model.SubmitRequest;
import com.rentatix.sandtaxi.Owner.Model.SubmitResponse;
import com.rentatix.sandtaxi.Owner.Model.VehicleHoldActive;
import com.rentatix.sandtaxi.Owner.Model.VehicleOwnerReportRequest;
import com.rentatix.sandtaxi.Owner.Model.VehicleOwnerReportResponse;
import com.rentatix.sandtaxi.Owner.Model.VehicleResponse;
import com.rentatix.sandtaxi.Owner.Model.Vehiclepaymentmainresponse;
import com.rentatix.sandtaxi.Owner.Model.Vehiclepaymentrequest;
import com.rentatix.sandtaxi.Owner.Model.bankbranchmainlist;
import com.rentatix.sandtaxi.Owner.Model.bankbranchrequest;
import com.rentatix.sandtaxi.Owner.Model.bankmainlist;
import com.rentatix.sandtaxi.Owner.Model.checkmobileexistancerequest;
import com.rentatix.sandtaxi.Owner.Model.mobileexistanceresponse;
import com.rentatix.sandtaxi.Owner.Model.profilemainresponse;
import com.rentatix.sandtaxi.Owner.Model.profilerequest;
import com.rentatix.sandtaxi.Owner.Model.updatevehicledatabean;
import com.rentatix.sandtaxi.Owner.Model.vehicleownereditrequest;
import com.rentatix.sandtaxi.Owner.Model.vehicleownereditresponse;
import com.rentatix.sandtaxi.Owner.Model.viewordervehiclemainresponse;
import com.rentatix.sandtaxi.Owner.Model.viewordervehiclerequest;
import com.rentatix.sandtaxi.customer.models.Amountrequest;
import com.rentatix.sandtaxi.customer.models.CaptureLocationResponse;
import com.rentatix.sandtaxi.customer.models.DistrictMainList;
import com.rentatix.sandtaxi.customer.models.GrieviancerequestBean;
import com.rentatix.sandtaxi.customer.models.LoginMainBean;
import com.rentatix.sandtaxi.customer.models.MandalMainBean;
import com.rentatix.sandtaxi.customer.models.QuantityMainresponse;
import com.rentatix.sandtaxi.customer.models.TrackRequest;
import com.rentatix.sandtaxi.customer.models.UsageTypeMainResponse;
import com.rentatix.sandtaxi.customer.models.VillageMainBean;
import com.rentatix.sandtaxi.customer.models.customerloginbean;
import com.rentatix.sandtaxi.customer.models.request.BookSandRequest;
import com.rentatix.sandtaxi.customer.models.request.CancelRequest;
import com.rentatix.sandtaxi.customer.models.request.GrievanceCatReq;
import com.rentatix.sandtaxi.customer.models.request.QuantityRequest;
import com.rentatix.sandtaxi.customer.models.request.Sandlimitbeanrequest;
import com.rentatix.sandtaxi.customer.models.request.UsageTyperequest;
import com.rentatix.sandtaxi.customer.models.request.ViewOrdersrequest;
import com.rentatix.sandtaxi.customer.models.request.mandalrequest;
import com.rentatix.sandtaxi.customer.models.request.mpinrequest;
import com.rentatix.sandtaxi.customer.models.request.sandreachrequest;
import com.rentatix.sandtaxi.customer.models.request.villagerequest;
import com.rentatix.sandtaxi.customer.models.response.AmountMainresponse;
import com.rentatix.sandtaxi.customer.models.response.BookSandMainResponse;
import com.rentatix.sandtaxi.customer.models.response.CancelResponse;
import com.rentatix.sandtaxi.customer.models.response.GrevianceMainresponse;
import com.rentatix.sandtaxi.customer.models.response.GrievanceMainCategory;
import com.rentatix.sandtaxi.customer.models.response.GrievanceResponse;
import com.rentatix.sandtaxi.customer.models.response.MpinMainResponse;
import com.rentatix.sandtaxi.customer.models.response.SandlimitRespomnseMain;
import com.rentatix.sandtaxi.customer.models.response.SandreachMainBean;
import com.rentatix.sandtaxi.customer.models.response.ViewOrdersMainresponse;
import com.rentatix.sandtaxi.customer.models.response.forgotmpinrequest;
import com.rentatix.sandtaxi.customer.models.response.forgotmpinresponse;
import com.rentatix.sandtaxi.customer.models.versioncheck;
import com.rentatix.sandtaxi.customer.models.versioncheckmainresponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {


    /**
     * Both parameters are sent under the one header name Authorization, so a request can carry two
     * such headers; Retrofit skips a header whose argument is null, letting a caller fill just
     * one.
     */
    @POST("sendMobileOTP")
    Call<LoginMainBean> Login(@Header("Authorization") String authString, @Header("Authorization") String basicAuth, @Body customerloginbean customerbeanrequest);


    @GET("getDistricts")
    Call<DistrictMainList> District();


    /**
     * mandalrequest here and villagerequest below are also sent by vehMandal and vehVillage to the
     * getAllActive paths, so changing either request class changes both pairs of calls.
     */
    @POST("getMandals")
    Call<MandalMainBean> Mandal(@Body mandalrequest request);


    @POST("getVillages")
    Call<VillageMainBean> Village(@Body villagerequest request);


    @POST("registerCustomer")
    Call<MpinMainResponse> Generatempin(@Body mpinrequest request);


    @POST("getBookingChargeAmount")
    Call<AmountMainresponse> getAmount(@Body Amountrequest request);


    @POST("getUsageTypesBasedOnRole")
    Call<UsageTypeMainResponse> getUsageType(@Body UsageTyperequest request);


    @POST("getSandReach")
    Call<SandreachMainBean> getsandreach(@Body sandreachrequest request);

    /**
     * This and getvehGrievanceSandReach post to the same getAllActiveSandReaches path with
     * different request and response classes; Gson fills only the fields of the chosen response
     * class whose names match the JSON.
     */
    @POST("getAllActiveSandReaches")
    Call<SandreachMainBean> getvehsandreach(@Body sandreachrequest request);

    @POST("getAllActiveSandReaches")
    Call<GetSandReachIdResponse> getvehGrievanceSandReach(@Body GetSandReachIdRequest request);

    /**
     * Quantities come from two paths: this one for the booking limit and getQuantity below for the
     * role-based list, each with its own classes.
     */
    @POST("getQuantityDetailsForSandBookLimit")
    Call<SandlimitRespomnseMain> getsandlimit(@Body Sandlimitbeanrequest sandlimitbeanrequest);


    @POST("getQuantityDetailsBasedOnRole")
    Call<QuantityMainresponse> getQuantity(@Body QuantityRequest quantityrequest);

    /**
     * The booking is placed only when the returned Call is executed or enqueued; creating it alone
     * sends nothing, and running it a second time needs clone().
     */
    @POST("bookSand")
    Call<BookSandMainResponse> getbookSand(@Body BookSandRequest bookSandRequest);

    @POST("getCustomerBookingOrders")
    Call<ViewOrdersMainresponse> getVieworders(@Body ViewOrdersrequest viewOrdersrequest);


    @POST("cancelCustomerBookingOrders")
    Call<CancelResponse> cancelOrders(@Body CancelRequest cancelrequest);

    @POST("checkUserMobileNoExistanceForForgotPin")
    Call<forgotmpinresponse> forgotmpin(@Body forgotmpinrequest forgotpinrequest);

    @POST("getGrievanceCategory")
    Call<GrievanceMainCategory> getgrievancecategory(@Body GrievanceCatReq grievancecategoryrequest);

    @POST("saveGrievance")
    Call<GrievanceResponse> getGrievance(@Body GrieviancerequestBean grieviancerequestBean);

    /**
     * Shares GetSandReachIdRequest and GetSandReachIdResponse with getvehGrievanceSandReach, which
     * posts to getAllActiveSandReaches instead of getGrievanceSandReach.
     */
    @POST("getGrievanceSandReach")
    Call<GetSandReachIdResponse> getGrievanceSandReach(@Body GetSandReachIdRequest getsandreachIdrequest);

    @GET("getGrievanceStatus")
    Call<GrevianceMainresponse> getgrievancestatus();


    @POST("getRegisteredVehiclesByOwner")
    Call<viewordervehiclemainresponse> getViewordersvehicle(@Body viewordervehiclerequest viewOrdersrequest);


    /**
     * The path has inner slashes but none at the start, so Retrofit appends it after the rest/
     * segment of the base URL; a leading slash would resolve from the host root and drop rest/.
     */
    @POST("vehicle/driver/showCurentLocation")
    Call<CaptureLocationResponse> trackRequest(@Body TrackRequest trackRequest);


    @POST("registerVehicle")
    Call<RegisterVehicleResponse> registerVehicle(@Body RegisterVehicleRequest registerVehicleRequest);


    /**
     * Registering and updating a vehicle both read RegisterVehicleResponse, so a change to that
     * class affects both flows; the update sends updatevehicledatabean rather than
     * RegisterVehicleRequest.
     */
    @POST("updateVehicleDetailsByOwner")
    Call<RegisterVehicleResponse> updateregisterVehicle(@Body updatevehicledatabean updatevehiclerequest);


    @GET("getVehicleRegDocList")
    Call<OwnerVehicleDocumentList> getVehicleRegDocList();


    @POST("vehicleMakePaymentService")
    Call<Vehiclepaymentmainresponse> callmakepayment(@Body Vehiclepaymentrequest vehiclepaymentrequest);


    @POST("vehicleOwnerRegister")
    Call<SubmitResponse> getSubmitDetails(@Body SubmitRequest submitrequest);


    @POST("holdKeepVehicleStatus")
    Call<viewordervehiclemainresponse> getholdKeepVehicleStatus(@Body VehicleHoldActive vehicleActiveHold);


    @POST("getVehicleOwnerReport")
    Call<VehicleOwnerReportResponse> getVehicleOwnerReport(@Body VehicleOwnerReportRequest reportRequest);


    @POST("vehicleOwnerDetails")
    Call<profilemainresponse> getprofile(@Body profilerequest profilerequest);

    @POST("getVehicleDetails")
    Call<VehicleResponse> getTractordetailsEdit(@Body EdittracterdetailsRequest vehiclerequest);


    /**
     * This and the two checks below share ExistanceRequest and ExistanceResponse and differ only
     * in path.
     */
    @POST("checkForMobileNoExistance")
    Call<ExistanceResponse> checkForMobileNoExistance(@Body ExistanceRequest existancerequest);


    @POST("checkForVehicleNumberExistance")
    Call<ExistanceResponse> checkForVehicleNumberExistance(@Body ExistanceRequest existancerequest);


    @POST("checkForVehicleChassisNoExistance")
    Call<ExistanceResponse> checkForVehicleChassisNoExistance(@Body ExistanceRequest existancerequest);


    /**
     * Fully qualified because the customer-side Amountrequest already holds that simple name
     * through its import; this body is the Owner.Model class, while getAmount above sends the
     * customer one.
     */
    @POST("getVehicleRegistrationAmount")
    Call<AmountMainBean> getAmounttractor(@Body com.rentatix.sandtaxi.Owner.Model.Amountrequest request);


    /**
     * Hits the same checkForMobileNoExistance path as the method above but with
     * checkmobileexistancerequest and mobileexistanceresponse, so one server reply is mapped by
     * Gson into whichever response class the caller used.
     */
    @POST("checkForMobileNoExistance")
    Call<mobileexistanceresponse> mobileexistance(@Body checkmobileexistancerequest checkmobileexistancerequest);


    @POST("vehicleOwnerProfileEdit")
    Call<vehicleownereditresponse> vehicleownerupdateprofile(@Body vehicleownereditrequest vehicleownereditrequest);


    @POST("getCurrentVersionNumber")
    Call<versioncheckmainresponse> versioncheck(@Body versioncheck versioncheck);


    @GET("getDistrictsForVehicleReg")
    Call<DistrictMainList> vehDistrict();


    @POST("getAllActiveMandals")
    Call<MandalMainBean> vehMandal(@Body mandalrequest request);


    @POST("getAllActiveVillages")
    Call<VillageMainBean> vehVillage(@Body villagerequest request);


    /**
     * Two methods share the name getbanklist; Java picks by arguments, so calling it with none
     * issues the GET to getBanksList, and passing a bankbranchrequest posts to
     * getBankBranchesList.
     */
    @GET("getBanksList")
    Call<bankmainlist> getbanklist();

    @POST("getBankBranchesList")
    Call<bankbranchmainlist> getbanklist(@Body bankbranchrequest request);


}
