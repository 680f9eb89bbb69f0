/*
 * Requests the ads config once when the launcher screen is created, then hands over to the home
 * screen and finishes itself, whether the request succeeds or fails. A good response is parsed
 * into the shared Hayatus1MyAdsIds singleton and the two static custom ad lists, which other
 * screens read after this one is gone. Both lists are emptied before the request. A failed request
 * therefore leaves them empty, while the ids keep whatever values they already held.
 */
package com.ixsanix.hayatussahaba1hindi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixsanix.hayatussahaba1hindi.Pojo.Hayatus1ImagePojo;
import com.ixsanix.hayatussahaba1hindi.R;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1MyAdsIds;
import com.ixsanix.hayatussahaba1hindi.util.Hayatus1Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Launcher. Loads the ads config (the ad ids and the custom ads), then opens the home screen.
 * When the config cannot be had, the home screen opens all the same, with no ids.
 */
public class Hayatus1SplashActivity extends AppCompatActivity {

    public static final String TAG = "Hayatus1Splash";
    /**
     * The custom ads, and their names in the same order.
     */
    public static ArrayList<Hayatus1ImagePojo> imagePojos = new ArrayList<>();
    public static ArrayList<String> imagepojoname = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hayatus1activity_splash);

        // The lists are static and outlive this activity, so without clearing them a second launch
        // in the same process would append every custom ad again.
        imagePojos.clear();
        imagepojoname.clear();
        // readConfig runs before openHome inside the same callback, so the ids and lists are in
        // place before the home screen starts.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, Hayatus1Constant.ADS_CONFIG_URL,
                response -> {
                    readConfig(response);
                    openHome();
                },
                error -> {
                    Log.d(TAG, "ads config: " + error);
                    openHome();
                }));
    }

    /**
     * Expects {"admob_banner":…, "admob_inter":…, "admob_native":…, "fb_inter":…, "fb_native":…,
     * "customads":[{"adpkg":…, "adimage":…, "adname":…}]}. A missing id stays null.
     */
    private void readConfig(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            Hayatus1MyAdsIds ids = Hayatus1MyAdsIds.getInstance();
            ids.setAdMobBanner(obj.optString("admob_banner", null));
            ids.setAdMobInter(obj.optString("admob_inter", null));
            ids.setAdMobNative(obj.optString("admob_native", null));
            ids.setFbInter(obj.optString("fb_inter", null));
            ids.setFbNative(obj.optString("fb_native", null));

            // getJSONArray throws when customads is absent, which leaves the ids already set and
            // no custom ads. Each entry's strings are read before either list changes, so a
            // malformed entry stops the loop with both lists still the same length. For example,
            // with A, then B missing adimage, then C, only A is kept.
            JSONArray customAds = obj.getJSONArray("customads");
            for (int i = 0; i < customAds.length(); i++) {
                JSONObject ad = customAds.getJSONObject(i);
                imagePojos.add(new Hayatus1ImagePojo(ad.getString("adpkg"), ad.getString("adimage"), ad.getString("adname")));
                imagepojoname.add(ad.getString("adname"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openHome() {
        // finish removes the splash, so Back from the home screen does not return to it.
        startActivity(new Intent(this, Hayatus1StartActivity.class));
        finish();
    }
}
