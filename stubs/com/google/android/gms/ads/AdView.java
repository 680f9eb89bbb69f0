/* Stand-in for the AdMob SDK (com.google.android.gms.ads): only the members the app calls; see standin.AdsStandIn. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a plain view. It loads nothing; getLifecycle() tells what the screen last passed on. */
public class AdView extends FrameLayout {
    private String lifecycle = "created";

    public AdView(Context context) {
        super(context);
    }

    /**
     * Both are dropped here; the SDK throws on loadAd() unless both are set.
     */
    public void setAdSize(AdSize adSize) {}
    public void setAdUnitId(String adUnitId) {}
    public void loadAd(AdRequest adRequest) {}

    public void pause() {lifecycle = "paused";}
    public void resume() {lifecycle = "resumed";}
    public void destroy() {lifecycle = "destroyed";}
    public String getLifecycle() {return lifecycle;}
}
