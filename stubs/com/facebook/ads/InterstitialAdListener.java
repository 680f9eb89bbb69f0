/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members the app calls; see standin.AdsStandIn. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
