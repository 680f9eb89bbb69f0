/* Stand-in for the AdMob SDK (com.google.android.gms.ads): only the members the app calls; see standin.AdsStandIn. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
