/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members the app calls; see standin.AdsStandIn. */
package com.facebook.ads;

import android.content.Context;

import standin.AdsStandIn;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The context and placement id are ignored in this stub; the SDK loads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {}

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AdsStandIn.answer(() -> {
            loaded = AdsStandIn.facebookFills;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill"));
        });
    }

    public boolean isAdLoaded() {return loaded;}
    public boolean isAdInvalidated() {return destroyed;}

    /** Reports the ad displayed, then dismissed. */
    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        // Dismissal follows at once here; the SDK reports it only when the user closes the ad.
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
