/*
 * Shows the device's current coordinates and a reverse-geocoded address, and lets the user share
 * the position as a map link. onCreate builds a Play services client and a balanced-power request
 * for a fix every 60 seconds. onStart connects the client and onStop disconnects it, while
 * onConnected and onResume start fused updates and onPause removes them. Each fix goes through
 * onLocationChanged, which stores it in location, geocodes it through fetchAddresses and
 * formatAddress, and writes text into views that onResume binds only while the GPS provider is on.
 * The share button and the geocoder both read the shared location field.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.ads.AdHostActivity;
import app.navigation.BaseActivity;
import com.welnerix.livemobile.locationtracker.callerid.navigation.EnableGpsListener;
import com.welnerix.livemobile.locationtracker.callerid.navigation.CancelGpsListener;
import app.locator.tracker.ui.common.navigation.ShowMapCallback;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.welnerix.livemobile.locationtracker.callerid.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own location listener and Play services connection listener: it is
 * registered with the client builder in onCreate and passed to the request and remove calls.
 */
public class ActivityLive_Location extends BaseActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener 
{
    public LocationManager locationManager;
    public TextView addressLineView;
    public TextView cityView;
    public FloatingActionButton fab;
    public TextView countryView;
    public Geocoder geocoder;
    public GoogleApiClient apiClient;
    public TextView latitudeView;
    public TextView longitudeView;
    /**
     * Latest fix from the fused provider, null until the first callback; the share button and
     * fetchAddresses both read it.
     */
    public Location location;
    public TextView stateView;
    /**
     * Result of the latest geocode, written both inside fetchAddresses and by onLocationChanged;
     * only index 0 is ever read.
     */
    public List<Address> addresses;
    /**
     * Caps the geocoder at one result, so addresses holds at most one entry.
     */
    public int maxResults = 1;
    public LocationRequest locationRequest;
    public RelativeLayout mapLayout;

    @Override
    public void onLocationChanged(Location location) 
    {
    // Stored before the null check, so a null argument clears the previous fix and the share
    // button then does nothing until the next fix.
    this.location = location;
    if (this.location != null) {
        String latitudeString = String.valueOf(this.location.getLatitude());
        String longitudeString = String.valueOf(this.location.getLongitude());
        // Geocoding runs synchronously inside the location callback. It returns null when there is
        // no fix or the geocoder throws IOException, and the address views then keep their text.
        this.addresses = fetchAddresses();
        String city = null;
        String state = null;
        String country = null;
        // The coordinates are written for every fix once the views are bound. With a null or empty
        // address list, city, state, country and address keep their previous text.
        if (this.latitudeView != null && this.longitudeView != null) {
            this.latitudeView.setText(latitudeString);
            this.longitudeView.setText(longitudeString);
        }
        if (this.addresses != null && this.addresses.size() > 0) {
            Address returnAddress = this.addresses.get(0);
            city = returnAddress.getLocality();
            country = returnAddress.getCountryName();
            state = returnAddress.getAdminArea();
            // formatAddress reads this.addresses, which was just set above, so it formats the same
            // first entry whose locality, country and admin area were taken here.
            String addressLine= formatAddress();
            // All six views must be bound, and they stay null until onResume has found the GPS
            // provider enabled, so fixes arriving before that only update nothing.
            if (!(this.latitudeView == null || this.longitudeView == null || this.cityView == null || this.countryView == null || this.stateView == null || this.addressLineView == null)) {
                this.countryView.setText(country);
                this.cityView.setText(city);
                this.stateView.setText(state);
                this.addressLineView.setText(addressLine);
            }
        }
    }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live__location);
        // Loads a native ad into the ad_native container through the shared ad host.
        AdHostActivity.getInstance(this).loadNativeAd(findViewById(R.id.ad_native));
        // The back arrow goes through onBackPressed, so it gets the same interstitial-then-finish
        // behaviour as the system back key.
        findViewById(R.id.ivback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Any result other than ConnectionResult.SUCCESS shows the Play services error
        // dialog (request code 0), and setup continues either way.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.d("LocationDetails", "onStart fired .google play .............");
        if (resultCode != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
        }

        // Used only in onResume to test whether the GPS provider is enabled; the fixes themselves
        // come from the fused API.
        this.locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.addApi(LocationServices.API);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        // The client is only built here; it is connected in onStart, and onConnected is where
        // updates first start.
        this.apiClient = apiClientBuilder.build();
        this.locationRequest = new LocationRequest();
        this.locationRequest.setInterval(60000L); // fetch data every minute
        this.locationRequest.setFastestInterval(60000L); // fastest data fetch ever possible is 1 min
        // Balanced power accuracy lets the fused provider rely on network sources, so fixes can
        // come even when GPS is weak.
        this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        this.fab = findViewById(R.id.fab1);
        this.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onResume();
            }
        });

        findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first fix there is nothing to share and the tap is ignored.
                if(location!=null){
                    String uri = "http://maps.google.com/maps?q=" + location.getLatitude() + ","
                            + location.getLongitude() + "&iwloc=A";
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, uri);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            }
        });
    }

    @Override
    public void onPause() 
    {
        super.onPause();
        // Updates are only requested on a connected client, so when it isn't connected there is
        // nothing to remove.
        if (this.apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // After onStart the client is usually still connecting at this point, so updates then
        // start from onConnected; this branch covers resumes where the connection survived a
        // pause.
        if (this.apiClient.isConnected()) {
                requestLocationUpdates();
            }
        // While the GPS provider is off, this dialog is shown again on
        // every resume and the views stay unbound.
        if (this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            this.latitudeView = findViewById(R.id.latitude);
            this.longitudeView = findViewById(R.id.longitude);
            this.cityView = findViewById(R.id.fieldCity);
            this.stateView = findViewById(R.id.fieldState);
            this.addressLineView = findViewById(R.id.fieldAddressLine);
            this.countryView = findViewById(R.id.fieldCountry);
            // mapLayout is bound and given a listener on each resume that sees GPS enabled; the
            // new listener replaces the earlier one.
            mapLayout = findViewById(R.id.showMap);

            mapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map opens through an interstitial, with a ShowMapCallback for this
                    // activity and the shared click counter.
                    AdHostActivity.getInstance(ActivityLive_Location.this).showInterstitial(ActivityLive_Location.this,
                            new ShowMapCallback(ActivityLive_Location.this), "", AdHostActivity.clickAdCounter);
                }
            });

            // Returning here skips the GPS-disabled dialog below.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("GPS is disabled. Would you like to enable it?");
        builder.setCancelable(false);
        DialogInterface.OnClickListener enableListener = new EnableGpsListener(this);
        builder.setPositiveButton("Enable", enableListener);
        DialogInterface.OnClickListener cancelListener = new CancelGpsListener(this);
        builder.setNegativeButton("Cancel", cancelListener);
        // Not cancelable, so the dialog stays until the user picks one of its two buttons.
        builder.create().show();
    }

    public String formatAddress() {
        String addressLine = null;
        if (!(this.addresses == null || this.addresses.size() <= 0)) {
            Address returnedAddress = this.addresses.get(0);
            // The output holds every line the Address has, 0 to getMaxAddressLineIndex(), one per
            // line; Android's geocoder gives the whole formatted address in line 0.
            StringBuilder lineBuilder = new StringBuilder();
            for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    lineBuilder.append("\n");
                }
                lineBuilder.append(returnedAddress.getAddressLine(i));
            }
            addressLine = lineBuilder.toString();
        }
        return addressLine;
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestLocationUpdates();
    }

    /**
     * Returns null with no stored fix. Each call builds a new Geocoder with the English locale, so
     * place names come back in English. On IOException found is still null, so null is returned
     * and onLocationChanged then stores it in addresses.
     */
    public List<Address> fetchAddresses() {
        List<Address> found = null;
        if (this.location == null) {
            return null;
        }
        double latitude = this.location.getLatitude();
        double longitude = this.location.getLongitude();
        try {
            this.geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);
            found = this.geocoder.getFromLocation(latitude, longitude, this.maxResults);
            this.addresses = found;
            return found;
        }catch (IOException e) {
            return found;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Called from both onConnected and onResume; both callers reach it only while the client is
     * connected.
     */
    public void requestLocationUpdates() {
        // Either fine or coarse location is enough. With neither
        // granted, no request is made and no fixes ever arrive.
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows an interstitial counted by backAdCounter, and the activity finishes only in
        // onAdClosed.
        AdHostActivity.getInstance(this).showInterstitial(this,
                new AdHostActivity.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        ActivityLive_Location.this.finish();
                    }
                }, "", AdHostActivity.backAdCounter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() 
    {
        super.onStart();
        // Paired with disconnect in onStop; onConnected follows once the connection is made.
        this.apiClient.connect();
    }

    @Override
    public void onStop() 
    {
        super.onStop();
        // Disconnecting also ends the fused updates; onPause has already removed them before this
        // runs.
        this.apiClient.disconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        // A failed connection is only logged, with no retry or resolution, so no fixes arrive and
        // the views keep their text.
        Log.d("LocationDetails", "Connection failed: " + connectionResult);
    }
}
