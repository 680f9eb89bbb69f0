/*
 * Holds one ad row's views, looked up once in the constructor so binding code can reach each
 * network's container directly. Hayatus1DataBinder fills the AdMob, Facebook and StartApp parts.
 * The rlCustomNative and imgCustomAd fields are exposed for code that shows a custom ad in their
 * place.
 */
package com.ixsanix.hayatussahaba1hindi.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsanix.hayatussahaba1hindi.R;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * An ad slot: one container for each network and one for the custom ad. Only the "Ad" label
 * shows until one of them is filled.
 */
public class Hayatus1UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays true until a Facebook impression is logged for this slot.
     */
    public boolean isError = true;
    public StartAppNativeAd startAppNativeAd;
    /**
     * Private, with a getter; bindAdMobData both sets the ad on this view and makes it visible.
     */
    private final NativeAdView adView;
    public TextView mTvAdTxCont;
    public NativeAdLayout nativeAdLayout;
    public RelativeLayout rlStartAppParent;
    public RelativeLayout rlCustomNative;
    public ImageView imgCustomAd;
    public TextView tvAdMobHeadline;
    public TextView tvFbHeadline;
    public TextView tvStartAppTitle;
    public ImageView imgStartApp;

    public Hayatus1UnifiedNativeAdViewHolder(View itemView) {
        super(itemView);
        // Each holder builds its own StartAppNativeAd from the row's context, so rows never share
        // one loader.
        startAppNativeAd = new StartAppNativeAd(itemView.getContext());
        // Every id must exist in the row layout; a missing one leaves its field null, and the
        // binder throws when it touches that field.
        adView = itemView.findViewById(R.id.adMobNativeView);
        mTvAdTxCont = itemView.findViewById(R.id.tvAdTxCont);
        nativeAdLayout = itemView.findViewById(R.id.fbNativeAdLayout);
        rlStartAppParent = itemView.findViewById(R.id.rlStartAppParent);
        rlCustomNative = itemView.findViewById(R.id.rlCustomNative);
        imgCustomAd = itemView.findViewById(R.id.imgCustomAd);
        tvAdMobHeadline = itemView.findViewById(R.id.tvAdMobHeadline);
        tvFbHeadline = itemView.findViewById(R.id.tvFbHeadline);
        tvStartAppTitle = itemView.findViewById(R.id.tvStartAppTitle);
        imgStartApp = itemView.findViewById(R.id.imgStartApp);
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
