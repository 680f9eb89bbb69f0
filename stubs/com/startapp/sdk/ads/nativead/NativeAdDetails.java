/* Stand-in for the StartApp SDK (com.startapp.sdk): only the members the app calls; see standin.AdsStandIn. */
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
    private final String title;
    private final String imageUrl;

    NativeAdDetails(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {return title;}
    public String getImageUrl() {return imageUrl;}
}
