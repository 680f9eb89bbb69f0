/*
 * Creates a standard-size AdMob banner from the id in Hayatus1MyAdsIds, adds it to the given
 * container and requests an ad.
 */
package com.ixsanix.hayatussahaba1hindi.adhelper;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Hayatus1BannerLoader {

    /**
     * Puts an AdMob banner into the container when the config has a banner id. Without one the
     * container stays empty.
     */
    public static void build(Activity activity, RelativeLayout container) {
        // The id is read from the shared singleton on every call, so a null set after splash stops
        // the banner on screens opened later.
        if (Hayatus1MyAdsIds.getInstance().getAdMobBanner() == null) return;
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Hayatus1MyAdsIds.getInstance().getAdMobBanner());
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
