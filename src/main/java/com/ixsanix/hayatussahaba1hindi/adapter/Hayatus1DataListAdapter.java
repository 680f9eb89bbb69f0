/*
 * Fills a RecyclerView with one row per Hayatus1HTMLPojo, and shows a native ad slot at each
 * position listed in adPositions. An ad slot tries several ad sources in turn. It starts with a
 * Facebook native ad. On error, while the holder's isError flag is set, it moves to AdMob native,
 * then StartApp native, then a rotating custom image ad taken from
 * Hayatus1SplashActivity.imagePojos. Tapping a row records the chosen and previous positions in
 * Hayatus1MainActivity.sharedPreferences, stores a Hayatus1WebActivity intent carrying the row's
 * link in nextIntent, and calls showInterstitialAd. The asynchronous ad callbacks later start
 * nextIntent when an interstitial closes or cannot be shown, so that field links the click
 * handlers to the ad code.
 */
package com.ixsanix.hayatussahaba1hindi.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ixsanix.hayatussahaba1hindi.Pojo.Hayatus1HTMLPojo;
import com.ixsanix.hayatussahaba1hindi.Pojo.Hayatus1ImagePojo;
import com.ixsanix.hayatussahaba1hindi.R;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1MainActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1SplashActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1StartActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1WebActivity;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1DataBinder;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1GetImage;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1MyAdsIds;
import com.ixsanix.hayatussahaba1hindi.util.Hayatus1Constant;
import com.ixsanix.hayatussahaba1hindi.viewholder.Hayatus1UnifiedNativeAdViewHolder;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Adapter positions are shared between content rows and ad rows, so every position passed to
 * htmlPojos and to the stored "pos" value counts ad slots too.
 */
public class Hayatus1DataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single StartApp interstitial is created in the constructor. The fallback in
     * showInterstitialAd loads it, and showStartAppInterstitial displays it.
     */
    private final StartAppAd startAppAd;
    private final Context context;
    private final List<Hayatus1HTMLPojo> htmlPojos;
    /**
     * Lists the positions that render as ad slots. Listing a position replaces that content row
     * rather than inserting a new one, so the htmlPojos entry at that index is never shown.
     */
    private final List<Integer> adPositions;
    private final RequestManager glideRequestManager;
    /**
     * The view type codes 200 and 400 are returned by getItemViewType and compared in
     * onCreateViewHolder to choose a layout.
     */
    private final int adViewType = 200;
    private int itemViewType = 400;
    private InterstitialAd fbInterstitialAd;
    /**
     * Index into Hayatus1SplashActivity.imagePojos for the next custom ad. One counter serves all
     * ad slots, so each custom ad shown advances the rotation for the whole list.
     */
    private int customAdIndex = 0;
    private com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitialAd;
    /**
     * Starts at 1, so the first tap opens the page at once and the second tap shows an
     * interstitial. Trace: 1 is odd, so the counter becomes 2 and the page opens; then 2 is even,
     * so it becomes 3 and an ad loads.
     */
    private int adCounter = 1;
    /**
     * Written by the click listeners just before showInterstitialAd and read later by asynchronous
     * ad callbacks. A second tap made before those callbacks fire changes which page opens.
     */
    private Intent nextIntent;
    /**
     * Shown only while an AdMob interstitial is loading. It is dismissed or cancelled in the ad
     * callbacks that follow.
     */
    private ProgressDialog progressDialog;

    /**
     * The context must be an Activity. ProgressDialog needs a window, and the AdMob interstitial
     * casts the context to Activity before showing.
     */
    public Hayatus1DataListAdapter(Context context, List<Hayatus1HTMLPojo> htmlPojos, List<Integer> adPositions, RequestManager glideRequestManager) {
        this.context = context;
        this.htmlPojos = htmlPojos;
        this.adPositions = adPositions;
        this.glideRequestManager = glideRequestManager;

        this.startAppAd = new StartAppAd(context);
        createProgressDialog();
    }

    /**
     * Displays the StartApp interstitial that startAppAd.loadAd has already received. nextIntent
     * opens when the ad is hidden or when it cannot be displayed, so navigation still happens
     * without an ad.
     */
    private void showStartAppInterstitial() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                adDisplayed(ad);
                context.startActivity(nextIntent);
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                context.startActivity(nextIntent);
            }
        });
    }

    /**
     * The holder must be a Hayatus1UnifiedNativeAdViewHolder. Only Resources.NotFoundException is
     * caught, so a different holder type throws from the cast.
     */
    private void loadFacebookNativeAd(RecyclerView.ViewHolder holder) {
        try {
            Hayatus1UnifiedNativeAdViewHolder adHolder = (Hayatus1UnifiedNativeAdViewHolder) holder;
            NativeAd nativeAd = new NativeAd(context, Hayatus1MyAdsIds.getInstance().getFbNative());
            NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAd.buildLoadAdConfig();
            builder.withAdListener(new NativeAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError e) {
                    // Moves to AdMob only while isError is still true and an AdMob native id
                    // exists. isError is cleared once an impression is logged, so a holder that
                    // has shown a Facebook ad does not fall back.
                    if (adHolder.isError && Hayatus1MyAdsIds.getInstance().getAdMobNative() != null) loadAdMobNativeAd(adHolder);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Callbacks from any other ad instance are ignored. Media is downloaded before
                    // binding so that the views receive their images.
                    if (nativeAd != ad) return;
                    nativeAd.downloadMedia();
                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    Hayatus1DataBinder.bindData(adHolder, nativeAd);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Marks this holder as having shown an ad, which stops later errors from
                    // starting the AdMob fallback.
                    adHolder.isError =false;
                }
            });
            // NONE disables automatic media caching. Media is fetched by the explicit
            // downloadMedia call in onAdLoaded, and binding waits for onMediaDownloaded.
            builder.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE);
            nativeAd.loadAd(builder.build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(context);
        // Being non-cancelable means the back key cannot close the dialog, so only the ad
        // callbacks remove it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
    }

    /**
     * Second step of the native ad chain. Video ads start muted; a loaded ad is bound into the
     * same holder; a load failure moves on to StartApp.
     */
    private void loadAdMobNativeAd(Hayatus1UnifiedNativeAdViewHolder holder) {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        AdLoader adLoader = new AdLoader.Builder(context, Hayatus1MyAdsIds.getInstance().getAdMobNative())
                .forNativeAd(ad -> Hayatus1DataBinder.bindAdMobData(holder, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadStartAppNativeAd(holder);
                    }
                })
                .withNativeAdOptions(adOptions).build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Third step of the native ad chain. Automatic bitmap download lets bindStartAppData use the
     * images directly, and a failure moves to loadCustomAd, the final step.
     */
    private void loadStartAppNativeAd(Hayatus1UnifiedNativeAdViewHolder holder) {
        holder.startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(4)
                        .setSecondaryImageSize(2),
                new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        Hayatus1DataBinder.bindStartAppData(holder, glideRequestManager);
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        loadCustomAd(holder);
                    }
                });
    }

    /**
     * Final step of the native ad chain. When no custom images are available it returns at once,
     * leaving the slot unchanged. Otherwise it hides the other ad views and shows the custom ad
     * container.
     */
    private void loadCustomAd(Hayatus1UnifiedNativeAdViewHolder holder) {
        try {
            List<Hayatus1ImagePojo> imagePojos = Hayatus1SplashActivity.imagePojos;
            if (imagePojos == null || imagePojos.size() == 0) return;
            holder.getAdView().setVisibility(android.view.View.GONE);
            holder.mTvAdTxCont.setVisibility(android.view.View.GONE);
            holder.nativeAdLayout.setVisibility(android.view.View.GONE);
            holder.rlStartAppParent.setVisibility(android.view.View.GONE);
            holder.rlCustomNative.setVisibility(android.view.View.VISIBLE);
            // Requires customAdIndex to be a valid index into imagePojos. The index is advanced at
            // the end of this method.
            final Hayatus1ImagePojo pojo = Hayatus1SplashActivity.imagePojos.get(customAdIndex);
            // Takes the file name from the text after the last "/". For example, a path ending in
            // "ads/banner.png" gives "banner.png". A value with no "/" is used whole.
            String[] parts = pojo.getAdimage().split(Pattern.quote("/"));
            // When Hayatus1GetImage.getList() already holds this name, the image is read from
            // CUSTOM_AD_FOLDER_Path. Otherwise it is fetched from the URL and saved there.
            if (Hayatus1GetImage.getList().contains(parts[parts.length - 1])) {
                String path = Hayatus1Constant.CUSTOM_AD_FOLDER_Path + parts[parts.length - 1];

                Log.d("zzz", "_loadCustomAds: FROM STORAGE ");
                // Glide's disk and memory caches are both turned off, so every bind reads the file
                // or URL again instead of reusing a cached copy.
                Glide.with(context)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                        )
                        .load(path)
                        .addListener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(holder.imgCustomAd);


            } else {

                Log.d("zzz", "_loadCustomAds: URL");
                // Same uncached load as the stored-file branch, but from the remote address. The
                // listener below saves the result so that later binds can take the stored-file
                // branch.
                Glide.with(context)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                        )
                        .load(pojo.getAdimage())
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @SuppressLint("NewApi")
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Cache the downloaded image in the custom ad folder
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                    try (FileOutputStream out = new FileOutputStream(Hayatus1Constant.CUSTOM_AD_FOLDER_Path + parts[parts.length - 1])) {
                                        // The format is chosen by substring of the lower-cased
                                        // name: "jpg" or "jpeg" gives JPEG and "png" gives PNG,
                                        // both at quality 100. Any other name opens the output
                                        // file but writes nothing to it.
                                        if (parts[parts.length - 1].toLowerCase().contains("jpg")
                                                || parts[parts.length - 1].toLowerCase().contains("jpeg")) {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        } else if (parts[parts.length - 1].toLowerCase().contains("png")) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // Returning false lets Glide go on to place the drawable into
                                // imgCustomAd.
                                return false;
                            }
                        }).into(holder.imgCustomAd);
            }

            // The listener captures this call's pojo, so a tap opens the Play Store page for the
            // package of the ad that was shown. It sets Hayatus1StartActivity.call before leaving
            // the app.
            holder.rlCustomNative.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    Hayatus1StartActivity.call = true;

                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + pojo.getAdpkg())));
                }
            });

            // Advances the rotation and wraps to 0 after the last index of imagepojoname. With
            // three names, the index runs 0, 1, 2, 0.
            if (customAdIndex != Hayatus1SplashActivity.imagepojoname.size() - 1) {
                customAdIndex++;
            } else {
                customAdIndex = 0;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // Every second call loads an interstitial before opening nextIntent
    private void showInterstitialAd() {
        // With no AdMob interstitial id, no interstitial is attempted and the page opens at once.
        // The Facebook and StartApp interstitials are reached only after an AdMob load failure.
        if (Hayatus1MyAdsIds.getInstance().getAdMobInter() != null) {
            // adCounter is incremented in both branches, so ad and no-ad calls alternate whatever
            // happens to the ad.
            if (adCounter % 2 == 0) {
                adCounter++;
                // The dialog blocks input while the ad loads, so nothing else can be tapped during
                // the wait.
                progressDialog.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Hayatus1MyAdsIds.getInstance().getAdMobInter(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                // The loaded ad is kept in a field so its content callback can be
                                // attached. It is cleared once the ad is shown.
                                adMobInterstitialAd = interstitialAd;
                                Log.i(Hayatus1SplashActivity.TAG, "onAdLoaded");
                                try {
                                    // Dismisses the dialog when it is showing and cancels it
                                    // otherwise. The IllegalArgumentException catch keeps a dialog
                                    // whose window is already gone from crashing this callback.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.cancel();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                adMobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        context.startActivity(nextIntent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        context.startActivity(nextIntent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        adMobInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                                // Casting here requires the adapter's context to be an Activity.
                                adMobInterstitialAd.show((Activity) context);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i(Hayatus1SplashActivity.TAG, loadAdError.getMessage());
                                adMobInterstitialAd = null;

                                // Falls back to a Facebook interstitial only when a Facebook
                                // interstitial id is configured.
                                if (Hayatus1MyAdsIds.getInstance().getFbInter()!=null){
                                    fbInterstitialAd = new InterstitialAd(context,
                                            Hayatus1MyAdsIds.getInstance().getFbInter());
                                    InterstitialAd.InterstitialAdLoadConfigBuilder builder = fbInterstitialAd.buildLoadAdConfig();
                                    builder.withAdListener(new AbstractAdListener() {
                                        @Override
                                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                                            // The ad is shown as soon as it loads. The progress
                                            // dialog is closed in onInterstitialDisplayed, not
                                            // here.
                                            fbInterstitialAd.show();
                                        }

                                        @Override
                                        public void onError(com.facebook.ads.Ad ad, AdError adError) {
                                            // A Facebook error moves on to StartApp. If StartApp
                                            // receives an ad, the dialog is closed and
                                            // showStartAppInterstitial takes over navigation; if
                                            // it does not, the dialog is closed and nextIntent
                                            // opens directly.
                                            try {
                                                startAppAd.loadAd(new AdEventListener() {
                                                    @Override
                                                    public void onReceiveAd(Ad ad) {
                                                        try {
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            } else {
                                                                progressDialog.cancel();
                                                            }
                                                        } catch (IllegalArgumentException e) {
                                                            e.printStackTrace();
                                                        }
                                                        showStartAppInterstitial();
                                                    }

                                                    @Override
                                                    public void onFailedToReceiveAd(Ad ad) {
                                                        try {
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            } else {
                                                                progressDialog.cancel();
                                                            }
                                                        } catch (IllegalArgumentException e) {
                                                            e.printStackTrace();
                                                        }
                                                        context.startActivity(nextIntent);
                                                    }
                                                });
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            }
                                            Log.d(Hayatus1SplashActivity.TAG, "onError:" + adError.getErrorMessage());
                                            // The failed Facebook ad is released after the
                                            // StartApp request has been started.
                                            if (fbInterstitialAd != null) {
                                                fbInterstitialAd.destroy();
                                            }
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                            try {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                } else {
                                                    progressDialog.cancel();
                                                }
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                            // The Facebook ad is released before navigating, since
                                            // it is not reused; the next even-numbered call
                                            // creates a new one.
                                            if (fbInterstitialAd != null) {
                                                fbInterstitialAd.destroy();
                                            }
                                            context.startActivity(nextIntent);
                                        }

                                        @Override
                                        public void onAdClicked(com.facebook.ads.Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(com.facebook.ads.Ad ad) {

                                        }
                                    });
                                    fbInterstitialAd.loadAd(builder.build());

                                }

                            }
                        });
            } else {
                adCounter++;
                context.startActivity(nextIntent);
            }
        } else {
            context.startActivity(nextIntent);
        }
    }

    @Override
    public int getItemCount() {
        // Ad slots take the place of content rows, so the count equals the number of pojos and
        // adPositions does not add to it.
        return htmlPojos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adPositions.contains(position) ? adViewType : itemViewType;
    }

    @SuppressLint({"SetTextI18n", "NewApi", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Ad rows load only when a Facebook native id is set, because the AdMob and later
            // steps are reached only through a Facebook error. Every rebind of a recycled ad row
            // requests a new ad.
            if (getItemViewType(position) == adViewType) {
                if (Hayatus1MyAdsIds.getInstance().getFbNative() != null) {
                    loadFacebookNativeAd(holder);
                }
            } else {
                // View here is the nested ViewHolder class below, not android.view.View.
                View viewHolder = (View) holder;
                Hayatus1HTMLPojo htmlPojo = htmlPojos.get(position);
                viewHolder.titleView.setText(htmlPojo.getTitle());
                if (viewHolder.getBindingAdapterPosition() == Hayatus1MainActivity.sharedPreferences.getInt("prevpos", 0)) {
                    viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkunselected));
                }
                // Because this if/else sets the drawable in both branches, the final state depends
                // only on the stored "pos" (default 0). For example, with pos 3, row 3 shows
                // checked and every other row shows unchecked.
                if (viewHolder.getBindingAdapterPosition() == Hayatus1MainActivity.sharedPreferences.getInt("pos", 0)) {
                    viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkselected));
                } else {
                    viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkunselected));
                }
                viewHolder.checkBox.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // Tapping the row that is already selected only reapplies the checked
                        // drawable and does not open the page.
                        if (viewHolder.getBindingAdapterPosition() == Hayatus1MainActivity.sharedPreferences.getInt("pos", 0)) {
                            viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkselected));
                        } else {
                            // "prevpos" must be written before "pos" is overwritten. In the other
                            // order, both keys would hold the new position.
                            Hayatus1MainActivity.sharedPreferences.edit().putInt("prevpos", Hayatus1MainActivity.sharedPreferences.getInt("pos", 0)).apply();
                            Hayatus1MainActivity.sharedPreferences.edit().putInt("pos", viewHolder.getBindingAdapterPosition()).apply();
                            nextIntent = new Intent(context, Hayatus1WebActivity.class);
                            nextIntent.putExtra("link", htmlPojo.getLink());
                            showInterstitialAd();

                        }
                    }
                });
                // Unlike the checkbox, tapping a title always navigates, including for the row
                // that is already selected.
                viewHolder.titleView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        Hayatus1MainActivity.sharedPreferences.edit().putInt("prevpos", Hayatus1MainActivity.sharedPreferences.getInt("pos", 0)).apply();
                        Hayatus1MainActivity.sharedPreferences.edit().putInt("pos", viewHolder.getBindingAdapterPosition()).apply();
                        nextIntent = new Intent(context, Hayatus1WebActivity.class);
                        nextIntent.putExtra("link", htmlPojo.getLink());
                        showInterstitialAd();
                    }
                });
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // An out-of-bounds position is logged and the row is left unbound rather than crashing
            // the list.
            Log.d("zzzz", "out of bound");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows use the native ad layout, and all other rows use the plain item layout with a
        // title and a checkbox.
        if (viewType == adViewType) {
            android.view.View unifiedNativeLayoutView = LayoutInflater.from(context)
                    .inflate(R.layout.hayatus1raw_item_nativead, parent, false);
            return new Hayatus1UnifiedNativeAdViewHolder(unifiedNativeLayoutView);
        } else {
            android.view.View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.hayatus1item_recycler, parent, false);
            return new View(view);
        }
    }

    /**
     * Because this holder is named View, it hides android.view.View inside the adapter, so every
     * Android view type in this file is written out in full.
     */
    public static class View extends RecyclerView.ViewHolder {
        TextView titleView;
        AppCompatCheckBox checkBox;

        public View(android.view.View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.Recycleitem);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
