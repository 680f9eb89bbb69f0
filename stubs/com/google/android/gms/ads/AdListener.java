/* Stand-in for the AdMob SDK (com.google.android.gms.ads): only the members the app calls; see standin.AdsStandIn. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
