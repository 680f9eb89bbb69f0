/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members the app calls; see standin.AdsStandIn. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
