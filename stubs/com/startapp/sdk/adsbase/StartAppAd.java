/* Stand-in for the StartApp SDK (com.startapp.sdk): only the members the app calls; see standin.AdsStandIn. */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import standin.AdsStandIn;

public class StartAppAd extends Ad {
    private boolean loaded;

    public StartAppAd(Context context) {}

    public void loadAd(AdEventListener listener) {
        AdsStandIn.answer(() -> {
            loaded = AdsStandIn.startAppFills;
            if (loaded) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    /** Reports a loaded ad displayed, then hidden; without one, not displayed. */
    public boolean showAd(AdDisplayListener listener) {
        if (!loaded) {
            listener.adNotDisplayed(this);
            return false;
        }
        loaded = false;
        listener.adDisplayed(this);
        // The SDK calls adHidden only when the user closes the ad.
        listener.adHidden(this);
        return true;
    }
}
