/*
 * Declares the driver-side REST calls as Retrofit POST methods, each sending one request bean as
 * the body and returning a Call for the matching response bean. The body is serialised by the
 * converter of the Retrofit that creates the proxy, which is Gson in DriverApiClient. Paths are
 * relative, so they resolve against that Retrofit's base URL. Nothing is sent until the caller
 * runs the Call with execute or enqueue.
 */
package com.rentatix.sandtaxi.driver.retrofit;

import com.rentatix.sandtaxi.driver.tractorbeans.AcceptRejectOrderRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.AcceptRejectOrderResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.CurrentBookingOrderRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.CurrentOrderResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.TractorLoginRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TractorLoginResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.TripEndRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TripEndResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.TripStartRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.TripStartResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.ViewOrderDetailsRequest;
import com.rentatix.sandtaxi.driver.tractorbeans.ViewOrderDetailsResponse;
import com.rentatix.sandtaxi.driver.tractorbeans.capturelocationrequest;
import com.rentatix.sandtaxi.driver.tractorbeans.capturelocationresponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DriverAPIInterface {

    @POST("vehicle/driver/loginDetails")
    Call<TractorLoginResponse> loginDetails(@Body TractorLoginRequest postLoginRequest);

    @POST("vehicle/driver/bookingOrderDetails")
    Call<ViewOrderDetailsResponse> bookingOrderDetails(@Body ViewOrderDetailsRequest viewOrderDetailsRequest);

    @POST("vehicle/driver/acceptOrRejectOrder")
    Call<AcceptRejectOrderResponse> acceptOrRejectOrder(@Body AcceptRejectOrderRequest acceptRejectOrder);

    @POST("vehicle/driver/currentOrderDetails")
    Call<CurrentOrderResponse> currentOrderDetails(@Body CurrentBookingOrderRequest currentBookingOrderRequest);

    /**
     * BGService posts here with latLong formatted as latitude~longitude plus the current order
     * tracking id, and treats status 200 in the response body as success.
     */
    @POST("vehicle/driver/capturLocation")
    Call<capturelocationresponse> capturelocation(@Body capturelocationrequest capturelocationrequest);

    /**
     * Start and end of a trip share the bookingId, orderTrackingId and trip_flag keys; endTrip
     * also carries otpCode and vehicleDeliveryImage.
     */
    @POST("vehicle/driver/startTrip")
    Call<TripStartResponse> startTrip(@Body TripStartRequest tripStartRequest);

    @POST("vehicle/driver/endTrip")
    Call<TripEndResponse> endTrip(@Body TripEndRequest tripEndRequest);



}
