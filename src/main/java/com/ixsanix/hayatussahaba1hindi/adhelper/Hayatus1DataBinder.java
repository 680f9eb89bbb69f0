/*
 * Binds one network's loaded native ad into a Hayatus1UnifiedNativeAdViewHolder. The headline or
 * title goes into that network's text view, and show() then hides the label and reveals that
 * network's container. show() changes only the label and the given container, and leaves the other
 * containers as they are.
 */
package com.ixsanix.hayatussahaba1hindi.adhelper;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.facebook.ads.NativeAd;
import com.ixsanix.hayatussahaba1hindi.viewholder.Hayatus1UnifiedNativeAdViewHolder;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.List;

/**
 * Fills an ad slot from one network's native ad and shows that network's container in place of
 * the "Ad" label.
 */
public class Hayatus1DataBinder {

    public static void bindData(Hayatus1UnifiedNativeAdViewHolder holder, NativeAd nativeAd) {
        holder.tvFbHeadline.setText(nativeAd.getAdvertiserName());
        show(holder, holder.nativeAdLayout);
    }

    public static void bindAdMobData(Hayatus1UnifiedNativeAdViewHolder holder, com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        holder.tvAdMobHeadline.setText(nativeAd.getHeadline());
        holder.getAdView().setNativeAd(nativeAd);
        show(holder, holder.getAdView());
    }

    public static void bindStartAppData(Hayatus1UnifiedNativeAdViewHolder holder, RequestManager requestManager) {
        List<NativeAdDetails> ads = holder.startAppNativeAd.getNativeAds();
        // An empty StartApp result returns before show(), so the slot keeps its label. Otherwise
        // only the first ad is used, and its image is loaded through the caller's Glide
        // RequestManager.
        if (ads.isEmpty()) return;
        holder.tvStartAppTitle.setText(ads.get(0).getTitle());
        requestManager.load(ads.get(0).getImageUrl()).into(holder.imgStartApp);
        show(holder, holder.rlStartAppParent);
    }

    private static void show(Hayatus1UnifiedNativeAdViewHolder holder, View container) {
        holder.mTvAdTxCont.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }
}
