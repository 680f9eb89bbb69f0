/*
 * Finds the banner by scanning the container's direct children for an AdView, so callers keep no
 * reference to it; with a null container or no AdView, every call does nothing.
 */
package com.ixsanix.hayatussahaba1hindi.adhelper;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * Passes the screen's pause, resume and destroy to the banner that Hayatus1BannerLoader put into
 * the container. A container with no banner is left alone.
 */
public class Hayatus1BannerLifeCycle {

    /**
     * Only the first AdView among the direct children is returned; a banner nested deeper is not
     * found.
     */
    private static AdView banner(RelativeLayout container) {
        if (container == null) return null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView) return (AdView) container.getChildAt(i);
        }
        return null;
    }

    public static void onPause(RelativeLayout container) {
        AdView adView = banner(container);
        if (adView != null) adView.pause();
    }

    public static void onResume(RelativeLayout container) {
        AdView adView = banner(container);
        if (adView != null) adView.resume();
    }

    public static void onDestroy(RelativeLayout container) {
        AdView adView = banner(container);
        if (adView != null) adView.destroy();
    }
}
