/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members the app calls; see standin.AdsStandIn. */
package com.facebook.ads;

import android.content.Context;

import standin.AdsStandIn;

public class NativeAd extends NativeAdBase {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {}

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        AdsStandIn.answer(() -> {
            if (AdsStandIn.facebookFills) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill"));
        });
    }

    public void downloadMedia() {
        AdsStandIn.answer(() -> listener.onMediaDownloaded(this));
    }

    /**
     * Always this fixed name here; the SDK returns the loaded ad's advertiser.
     */
    public String getAdvertiserName() {
        return "Facebook ad";
    }
}
