/*
 * Shows a Google map whose base layer and traffic, buildings, indoor and my-location display are
 * driven by a spinner and four checkboxes, with a banner ad and a button that shares the current
 * position as text. onCreate wires the views and asks the SupportMapFragment for the map
 * asynchronously. Until onMapReady stores the map, the toggle handlers go through isMapReady,
 * which shows a toast and does nothing else. Showing the user's location needs a runtime
 * permission: updateMyLocation requests it with request code 1 and onRequestPermissionsResult
 * handles that code. A denial sets showPermissionDialog, so onResumeFragments shows the denied
 * dialog once. Sharing reads the public lastLocation field, which this class never assigns itself.
 */
package com.welnerix.livemobile.locationtracker.callerid.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import app.ads.AdHostActivity;
import app.navigation.TrafficFinderCallback;
import com.welnerix.livemobile.locationtracker.callerid.R;
import com.welnerix.livemobile.locationtracker.callerid.utils.PermissionDeniedDialog;
import com.welnerix.livemobile.locationtracker.callerid.utils.PermissionRationaleDialog;

import java.util.ArrayList;

public class ActivityTrafficFinder extends FragmentActivity
        implements AdapterView.OnItemSelectedListener, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Null until onMapReady; isMapReady and updateMapLayer both test it, so handlers that run
     * before the map arrives make no map calls.
     */
    public GoogleMap map;

    // These are the checkboxes which enable/disable map settings
    public CheckBox trafficBox;
    public CheckBox myLocationBox;
    public CheckBox buildingsBox;
    public CheckBox indoorBox;
    public Spinner layerSpinner;
    /**
     * The share button ignores clicks while this is null; nothing in this class assigns it.
     */
    public Location lastLocation;
    /**
     * Set when the permission result has no fine-location grant; the dialog is then shown from
     * onResumeFragments, not from inside the permission callback, and the flag is cleared there.
     */
    public boolean showPermissionDialog = false;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first, then the current spinner and checkbox states are applied, so
        // choices made before the map loaded take effect.
        map = googleMap;
        updateMapLayer();
        updateTraffic();
        updateMyLocation();
        // Either fine or coarse is enough to turn on the blue dot and the location listener.
        int fineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fineLocation == PackageManager.PERMISSION_GRANTED || coarseLocation == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            // The listener is registered when a location permission is already held, or once it
            // is granted; until then lastLocation stays null and sharing does nothing.
            map.setOnMyLocationChangeListener(new TrafficFinderCallback(this));
        }
        // Unlike updateMapLayer, the "none" entry is not matched here and is only logged.
        String layerName = (String) layerSpinner.getSelectedItem();
        // The base layer is applied a second time here, after updateMapLayer already set it; each
        // branch returns, so nothing runs after this chain.
        if (layerName.equals(getString(R.string.normal))) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            return;
        } else if (layerName.equals(getString(R.string.hybrid))) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            return;
        } else if (layerName.equals(getString(R.string.satellite))) {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            return;
        } else if (layerName.equals(getString(R.string.terrain))) {
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            return;
        } else {
            Log.i("LDA", "Error setting layer with name " + layerName);
            return;
        }
    }

    /**
     * Copies the buildings checkbox state to the map, or only shows the not-ready toast if the map
     * has not arrived.
     */
    public void onBuildingsToggled(View view) {
        if (isMapReady()) {
            map.setBuildingsEnabled(buildingsBox.isChecked());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traffic_finder);
        // Both banner modes are set to random. Only when the banner flag is nonzero is the show
        // count raised and a platform list built from stored preferences; only the first entry of
        // that list is loaded.
        AdHostActivity adHostActivity = AdHostActivity.getInstance(this);
        ViewGroup bannerContainer = findViewById(R.id.ad_banner);
        adHostActivity.bannerMode = "random";
        adHostActivity.bannerSequenceMode = "random";
        if (AdHostActivity.bannerAdFlag != 0) {
            AdHostActivity.bannerShowCount++;
            // app_howShowAdBanner picks the order: 0 uses the comma-separated sequence as it is,
            // and 1 starts from a rotating alternate. Any other value, or an empty string for the
            // chosen mode, leaves the list empty, so no banner is loaded.
            int howShowAdBanner = AdHostActivity.preferences.getInt("app_howShowAdBanner", 0);
            String platformSequence = AdHostActivity.preferences.getString("app_adPlatformSequenceBanner", "");
            String alternateSequence = AdHostActivity.preferences.getString("app_alernateAdShowBanner", "");
            adHostActivity.bannerPlatforms = new ArrayList<>();
            // Either use the fixed platform sequence, or rotate the first platform and append the rest
            if (howShowAdBanner == 0 && !platformSequence.isEmpty()) {
                String[] platforms = platformSequence.split(",");
                for (int index = 0; index < platforms.length; index++) {
                    adHostActivity.bannerPlatforms.add(platforms[index]);
                }
            } else if (howShowAdBanner == 1 && !alternateSequence.isEmpty()) {
                String[] alternates = alternateSequence.split(",");
                // The alternate whose index equals bannerShowCount modulo the number of alternates
                // goes first. For example, 3 alternates and a count of 5 give 5 % 3 = 2, so
                // alternates[2] is added.
                for (int index = 0; index <= 10; index++) {
                    if (AdHostActivity.bannerShowCount % alternates.length == index) {
                        adHostActivity.bannerPlatforms.add(alternates[index]);
                    }
                }
                // The fixed sequence is appended after it, skipping entries equal to the chosen
                // first platform so that one is not listed twice; if no alternate was added, the
                // size check adds nothing.
                String[] platforms = platformSequence.split(",");
                for (int index = 0; index < platforms.length; index++) {
                    if (adHostActivity.bannerPlatforms.size() != 0
                            && !adHostActivity.bannerPlatforms.get(0).equals(platforms[index])) {
                        adHostActivity.bannerPlatforms.add(platforms[index]);
                    }
                }
            }
            if (adHostActivity.bannerPlatforms.size() != 0) {
                // Only the first platform is passed to loadBannerAd; the other entries stay in
                // bannerPlatforms.
                adHostActivity.loadBannerAd(adHostActivity.bannerPlatforms.get(0), bannerContainer);
            }
        }
        // The spinner is filled from layers_array, and updateMapLayer compares the selected item
        // with string resources, so the array entries must equal those strings exactly or only a
        // log line results.
        layerSpinner = findViewById(R.id.layers_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.layers_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        layerSpinner.setAdapter(adapter);
        // Each selection change reaches onItemSelected, which re-applies the map layer.
        layerSpinner.setOnItemSelectedListener(this);
        trafficBox = findViewById(R.id.traffic);
        myLocationBox = findViewById(R.id.my_location);
        buildingsBox = findViewById(R.id.buildings);
        indoorBox = findViewById(R.id.indoor);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        // Builds a plain-text ACTION_SEND intent whose text is a maps query of latitude and
        // longitude, and opens a chooser for it.
        findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (lastLocation != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
                    intent.putExtra(Intent.EXTRA_TEXT, "http://maps.google.com/maps?q="
                            + lastLocation.getLatitude() + "," + lastLocation.getLongitude() + "&iwloc=A");
                    ActivityTrafficFinder.this.startActivity(Intent.createChooser(intent, "Share via"));
                }
            }
        });


    }

    /**
     * Copies the indoor checkbox state to the map, guarded by isMapReady like the other toggles.
     */
    public void onIndoorToggled(View view) {
        if (isMapReady()) {
            map.setIndoorEnabled(indoorBox.isChecked());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, the code used by updateMyLocation and placed in the
        // rationale dialog arguments. The result counts as granted only if fine location appears
        // in the arrays with a granted result at the same index.
        if (requestCode == 1) {
            boolean granted = false;
            for (int index = 0; index < permissions.length; index++) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[index]) && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                    break;
                }
            }

            // On a grant the blue dot and the location listener are turned on and the checkbox is
            // checked again, because updateMyLocation unchecked it before asking. The settings
            // screen opens only if a reported fine grant is then confirmed for neither permission.
            if (!granted) {
                this.showPermissionDialog = true;
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
                map.setOnMyLocationChangeListener(new TrafficFinderCallback(this));
                myLocationBox.setChecked(true);
            } else {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Shows the denied dialog with finish=false in its arguments, then clears the flag so
        // later resumes do not show it again.
        if (this.showPermissionDialog) {
            Bundle extras = new Bundle();
            extras.putBoolean("finish", false);
            PermissionDeniedDialog dialog = new PermissionDeniedDialog();
            dialog.setArguments(extras);
            dialog.show(getSupportFragmentManager(), "dialog");
            showPermissionDialog = false;
        }

    }


    public void onMyLocationToggled(View view) {
        updateMyLocation();
    }
    @Override
    public void onBackPressed() {
        // Back shows an interstitial, and the activity finishes only from the onAdClosed callback.
        AdHostActivity adHostActivity = AdHostActivity.getInstance(this);
        adHostActivity.showInterstitial(this, new AdHostActivity.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        }, "", AdHostActivity.backAdCounter);
    }

    /**
     * With the box checked and fine permission held, the blue dot is enabled. Without that
     * permission the box is unchecked and permission is requested with code 1, through the
     * rationale dialog when the system says one should be shown, otherwise directly. With the box
     * unchecked, the dot is disabled only while some location permission is held.
     */
    public final void updateMyLocation() {
        if (isMapReady()) {
            if (myLocationBox.isChecked()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                    return;
                }
                myLocationBox.setChecked(false);
                // shouldShowRequestPermissionRationale is an Activity method only from API 23,
                // hence the version test; on older versions the request goes straight to
                // ActivityCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Bundle arguments = new Bundle();
                    arguments.putInt("requestCode", 1);
                    arguments.putBoolean("finish", false);
                    PermissionRationaleDialog dialog = new PermissionRationaleDialog();
                    dialog.setArguments(arguments);
                    dialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(false);
            }
        }
    }

    /**
     * Toggles the traffic on the Google Map when the user clicks the traffic checkbox.
     */
    public void onTrafficToggled(View v) {
        updateTraffic();
    }

    /**
     * Mirrors the traffic checkbox onto the map; called from onMapReady and from the checkbox
     * handler.
     */
    public final void updateTraffic() {
        if (isMapReady()) {
            map.setTrafficEnabled(trafficBox.isChecked());
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        updateMapLayer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        /* Nothing is selected */
    }

    /**
     * Each false return also shows a short toast, so every toggle made before the map loads gives
     * the user feedback.
     */
    public final boolean isMapReady() {
        if (map != null) {
            return true;
        }
        Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Unlike isMapReady, this checks map silently, so a spinner selection made before the map
     * loads shows no toast; an unmatched name is only logged.
     */
    public final void updateMapLayer() {
        if (map != null) {
            String layerName = (String) layerSpinner.getSelectedItem();
            if (layerName.equals(getString(R.string.normal))) {
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } else if (layerName.equals(getString(R.string.none_map))) {
                // No base tiles.
                map.setMapType(GoogleMap.MAP_TYPE_NONE);
            } else if (layerName.equals(getString(R.string.satellite))) {
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else if (layerName.equals(getString(R.string.hybrid))) {
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } else if (layerName.equals(getString(R.string.terrain))) {
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            } else {
                Log.i("LDA", "Error setting layer with name " + layerName);
            }
        }

    }
}
