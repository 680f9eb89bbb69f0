/* Stand-in for the StartApp SDK (com.startapp.sdk): only the members the app calls; see standin.AdsStandIn. */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    /**
     * All three settings are ignored here.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {return this;}
    public NativeAdPreferences setPrimaryImageSize(int size) {return this;}
    public NativeAdPreferences setSecondaryImageSize(int size) {return this;}
}
