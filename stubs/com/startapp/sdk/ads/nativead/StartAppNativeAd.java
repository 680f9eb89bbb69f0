/* Stand-in for the StartApp SDK (com.startapp.sdk): only the members the app calls; see standin.AdsStandIn. */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import standin.AdsStandIn;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {}

    /**
     * The preferences are ignored here; the SDK loads by them.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        AdsStandIn.answer(() -> {
            nativeAds.clear();
            if (AdsStandIn.startAppFills) {
                nativeAds.add(new NativeAdDetails("StartApp ad", null));
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
