/* Stand-in for the AdMob SDK (com.google.android.gms.ads): only the members the app calls; see standin.AdsStandIn. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.AdsStandIn;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        AdsStandIn.answer(() -> {
            if (AdsStandIn.adMobFills) loadCallback.onAdLoaded(new InterstitialAd());
            else loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports the ad shown, then dismissed, or that it failed to show. */
    public void show(Activity activity) {
        // Shows nothing without a callback, unlike the SDK.
        if (callback == null) return;
        if (AdsStandIn.adMobShowFails) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad failed to show."));
            return;
        }
        callback.onAdShowedFullScreenContent();
        // The SDK reports dismissal only once the user closes the ad.
        callback.onAdDismissedFullScreenContent();
    }
}
