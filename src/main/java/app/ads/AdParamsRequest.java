/*
 * Volley string request that sends four form fields: the app's package name, the value from
 * ADS_SplashActivity.getAppKey, the app id and a fixed value. Volley calls getParams while
 * building the body, so every value is read at send time, not at construction.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class AdParamsRequest extends StringRequest {

    public final Activity activity;
    public final ADS_SplashActivity splashActivity;
    public final int appId;

    public AdParamsRequest(ADS_SplashActivity splashActivity, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, Activity activity, int appId, String paramKey) {
        super(method, url, listener, errorListener);
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.appId = appId;
    }

    @Override
    public Map<String, String> getParams() {
        // Each call builds a new map, so repeated body builds never share state.
        HashMap<String, String> params = new HashMap<>();
        params.put("PHSUGSG6783019KG", activity.getPackageName());
        params.put("AFHJNTGDGD563200K", ADS_SplashActivity.getAppKey(splashActivity, activity));
        params.put("DTNHGNH7843DFGHBSA", String.valueOf(appId));
        params.put("DBMNBXRY4500991G", "TRSOFTAG82382I");
        // Logs the same four values that are sent, calling getAppKey a second time to do so.
        Log.e("ADS_SplashActivity", "getParams: 1. "+activity.getPackageName() + " 2."+ADS_SplashActivity.getAppKey(splashActivity, activity) + " 3."+String.valueOf(appId) + " 4.TRSOFTAG82382I");

        return params;
    }

}
