package com.rentatix.sandtaxi.driver.job;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.rentatix.sandtaxi.R;
import com.rentatix.sandtaxi.customer.retrofit.ApiClient;
import com.rentatix.sandtaxi.driver.constants.GlobalDeclarations;
import com.rentatix.sandtaxi.driver.retrofit.DriverAPIInterface;
import com.rentatix.sandtaxi.driver.tractorbeans.capturelocationrequest;
import com.rentatix.sandtaxi.driver.tractorbeans.capturelocationresponse;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BGService extends JobService {
    protected LocationManager locationManager;
    Location location;
    protected LocationListener locationListener;


    /**
     * Returning true tells the dispatcher work is still running; the job ends only when
     * jobFinished is called from the upload callback.
     */
    @Override
    public boolean onStartJob(@NonNull JobParameters params) {


        /******************* To capture location update in background using firebase jobdesptacher services*****************/
        captureLatLon(params);

        Log.e("jobrun","Job Started");
        return true;
    }

    /**
     * Returning true asks the dispatcher to reschedule the job if it is stopped before finishing.
     */
    @Override
    public boolean onStopJob(@NonNull JobParameters params) {

        Log.e("jobrun","Job Ended");
        return true;
    }


    /**
     * Reads the last known fix, registers for GPS updates, then posts the position if an order is
     * being tracked; any exception is only logged.
     */
    private void captureLatLon(final JobParameters jobParameters)
    {
        try
        {
            locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
            // Without either location permission a toast is shown and nothing is sent, so the job
            // never calls jobFinished on this path.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.PleaseEnableLocation), Toast.LENGTH_LONG).show();
                return;
            }

            // pick the best enabled provider
            Criteria criteria = new Criteria();
            // The true argument limits the choice to enabled providers; null means none is enabled
            // and location keeps its previous value.
            String provider = locationManager.getBestProvider(criteria, true);

            // getting Location
            if (provider != null) {
                location = locationManager.getLastKnownLocation(provider);
            }


            // A new listener is registered on every run; the previous run's is removed first, and
            // the last one goes with the service (onDestroy).
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationListener = new MyLocationListener();
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, locationListener);




            // Position is sent only while an order tracking id is set; otherwise the job does no
            // network work and is finished.
            if (GlobalDeclarations.orderTrackingId != null) {
                // Without any fix yet there is nothing to send: the run ends and asks to be run
                // again.
                if (location == null) {
                    jobFinished(jobParameters, true);
                    return;
                }
                capturelocationrequest capturelocationrequest = new capturelocationrequest();
                // Sent as "latitude~longitude", for example "17.38~78.48".
                capturelocationrequest.setLatLong(location.getLatitude() + "~" + location.getLongitude());
                capturelocationrequest.setOrderTrackingId(GlobalDeclarations.orderTrackingId);


                callCaptureLocation(capturelocationrequest,jobParameters);
            } else {
                jobFinished(jobParameters, false);
            }

        }
        catch (Exception e){ e.printStackTrace();}

    }


    // Location listener that keeps the latest known location
    private class MyLocationListener implements LocationListener {

        /**
         * Null fixes are ignored so the last good location is kept.
         */
        public void onLocationChanged(Location location) {
            if (location != null) {
                BGService.this.location = location;
            }


        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {


        }

        @Override
        public void onProviderEnabled(String provider) {


        }

        @Override
        public void onProviderDisabled(String provider) {


        }
    }


    /**
     * Posts the captured location asynchronously; the job is finished on a 200 status in the body,
     * and on a network failure too, asking to be run again.
     */
    private void callCaptureLocation(capturelocationrequest capturelocationrequest, final JobParameters jobParameters) {
        Call<capturelocationresponse> responseCall = ApiClient.getClient().create(DriverAPIInterface.class).capturelocation(capturelocationrequest);
        Log.i("retro_reguest", responseCall.request().url() + "");
        responseCall.enqueue(new Callback<capturelocationresponse>() {
            @Override
            public void onResponse(Call<capturelocationresponse> call, Response<capturelocationresponse> response) {

                // A non-200 status or an empty body leaves the job unfinished.
                if(response.body() != null && response.body().getStatus()==200){

                    jobFinished(jobParameters, true);
                }

            }

            @Override
            public void onFailure(Call<capturelocationresponse> call, Throwable t) {
                jobFinished(jobParameters, true);
            }
        });
    }

    /** The run's GPS listener goes with the service. */
    @Override
    public void onDestroy() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
