/*
 * Shows a grid of other apps fetched from a URL supplied by a native library, and plays an
 * interstitial when the user leaves. The interstitial uses a fallback chain: AdMob is loaded in
 * onCreate, a failure there loads a Facebook interstitial, and a Facebook error loads a StartApp
 * ad. Back presses show the first ad that is ready and finish once it closes, or finish at once if
 * none is ready. The app list is loaded through an RxJava stream that waits on an IO thread, then
 * issues a Volley GET on the main thread and fills the grid from the response. onDestroy disposes
 * the stream, stops the request queue and resets the start screen's call flag.
 */
package com.ixsanix.hayatussahaba1hindi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixsanix.hayatussahaba1hindi.R;
import com.ixsanix.hayatussahaba1hindi.adapter.Hayatus1MoreAdapter;
import com.ixsanix.hayatussahaba1hindi.adapter.Hayatus1morepojo;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1BannerLifeCycle;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1BannerLoader;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1MyAdsIds;
import com.ixsanix.hayatussahaba1hindi.app.Hayatus1MyApplication;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Hayatus1MoreActivity extends AppCompatActivity {

    private RelativeLayout bannerLayout;
    /**
     * Backs the grid and the click handler, so grid positions index straight into this list.
     */
    ArrayList<Hayatus1morepojo> items;
    GridView gridView;
    ProgressDialog progressDialog;
    Hayatus1MyApplication app;

    /**
     * Set only when an AdMob ad loads, and cleared once it is shown or fails to show.
     */
    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private StartAppAd startAppAd;
    /**
     * Guards showAd; it becomes true only after StartApp reports a received ad.
     */
    private boolean startAppAdLoaded = false;

    /**
     * Holds the delayed load subscription so that onDestroy can cancel it before its result
     * reaches a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RequestQueue requestQueue;

    static {
        // Loads the library that implements moreurl(); if it cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError when the class is initialised.
        System.loadLibrary("native-lib");
    }

    /**
     * Runs only after AdMob fails to load; with no Facebook ID nothing is loaded, so StartApp is
     * never tried either.
     */
    private void loadFbInterstitial() {
        if (Hayatus1MyAdsIds.getInstance().getFbInter() != null) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(this, Hayatus1MyAdsIds.getInstance().getFbInter());
            com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig =
                    fbInterstitial.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            super.onAdLoaded(ad);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            super.onError(ad, adError);
                            // A Facebook failure moves the chain on to StartApp.
                            loadStartAppAd();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // After dismissal the ad is released and the activity closed; on the
                            // Facebook path this is what completes the back press.
                            if (fbInterstitial != null) {
                                fbInterstitial.destroy();
                            }
                            finish();
                        }
                    });

            fbInterstitial.loadAd(loadAdConfig.build());
        }
    }

    /**
     * Reached only from the Facebook error callback; the outcome is kept in startAppAdLoaded.
     */
    private void loadStartAppAd() {
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAdLoaded = true;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAdLoaded = false;
            }
        });
    }

    private void loadBanner() {
        bannerLayout = findViewById(R.id.rlBannerMore);
        Hayatus1BannerLoader.build(this, bannerLayout);
    }

    @Override
    public void onBackPressed() {
        showInterstitialThenFinish();
    }

    /**
     * Tries AdMob, then Facebook, then StartApp, and each shown ad finishes the activity from its
     * close callback.
     */
    private void showInterstitialThenFinish() {
        if (adMobInterstitial != null) {
            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    adMobInterstitial = null;
                    finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the reference once shown keeps the same ad object from being shown
                    // again on a later back press.
                    adMobInterstitial = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            adMobInterstitial.show(this);
        } else {
            // A Facebook ad is shown only if it has loaded and has not been invalidated.
            if (fbInterstitial != null && fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
                fbInterstitial.show();
            } else {
                if (startAppAdLoaded) {
                    // The activity finishes whether the StartApp ad is hidden after display or
                    // never displayed.
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                            finish();
                        }

                        @Override
                        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            finish();
                        }

                        @Override
                        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                        }
                    });
                } else {
                    // No ad is ready, so the activity closes at once.
                    finish();
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hayatus1activity_more);

        setSupportActionBar(findViewById(R.id.toolbar));
        // requireNonNull fails fast if no support action bar is present after setSupportActionBar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        app = (Hayatus1MyApplication) getApplicationContext();
        loadBanner();

        items = new ArrayList<>();
        gridView = findViewById(R.id.more_grid);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");

        // Without an AdMob ID none of the ad chain starts, so a back press falls through to the
        // immediate finish.
        if (Hayatus1MyAdsIds.getInstance().getAdMobInter() != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, Hayatus1MyAdsIds.getInstance().getAdMobInter(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            adMobInterstitial = interstitialAd;
                            Log.i("zzz", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("zzz", loadAdError.getMessage());
                            adMobInterstitial = null;
                            // An AdMob failure moves the chain on to the Facebook interstitial.
                            loadFbInterstitial();
                        }
                    });
        }


        loadMoreApps();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Hayatus1morepojo morepojo = items.get(position);
                Uri uri = Uri.parse("market://details?id=" + morepojo.getPckgid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, the same id is opened as a Play Store
                    // web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + morepojo.getPckgid())));
                }
            }
        });
    }

    /**
     * defer postpones the sleep until subscription, so with subscribeOn(io) the wait runs on an IO
     * thread, not the main thread; the stream then emits one value and completes.
     */
    static Observable<String> createDelayedObservable() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> get() throws Throwable {
                // Wait for 2000 ms before the single value is emitted.
                SystemClock.sleep(2000);
                return Observable.just("one");
            }
        });
    }


    @Override
    protected void onDestroy() {
        Hayatus1StartActivity.call = false;
        // Disposing stops delivery of a pending onNext, and stopping the queue halts any request
        // already started.
        disposables.dispose();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
        Hayatus1BannerLifeCycle.onDestroy(bannerLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Hayatus1BannerLifeCycle.onPause(bannerLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call flag is cleared on every resume as well as on destroy.
        Hayatus1StartActivity.call = false;
        Hayatus1BannerLifeCycle.onResume(bannerLayout);
    }

    /**
     * The dialog shown here is dismissed in onComplete, which follows the single onNext at once,
     * so it closes as soon as the request is queued rather than when the response arrives.
     */
    void loadMoreApps() {
        progressDialog.show();
        disposables.add(createDelayedObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull String s) {
                        // A new request queue is created for each call. loadMoreApps runs once,
                        // from onCreate, and onDestroy stops the queue.
                        requestQueue = Volley.newRequestQueue(Hayatus1MoreActivity.this);
                        requestQueue.add(new StringRequest(
                                Request.Method.GET,
                                moreurl(),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject obj = new JSONObject(response);
                                            // The payload is the first string in the "data" array;
                                            // the JSONObject constructor, getJSONArray or
                                            // getString throws JSONException before any item is
                                            // added if the shape differs.
                                            String records = obj.getJSONArray("data").getString(0);
                                            // Records are split on "^^" and fields on "**"; for
                                            // example, "a**b**c^^d**e" gives one entry (a, b, c),
                                            // and "d**e" is dropped as too short.
                                            String[] apps = records.split("\\^\\^");
                                            for (String app : apps) {
                                                String[] fields = app.split("\\*\\*");
                                                // Each record needs at least three fields; a shorter
                                                // one is skipped. Entries are appended to items,
                                                // which is never cleared.
                                                if (fields.length < 3) {
                                                    continue;
                                                }
                                                // Fields beyond the third are ignored.
                                                items.add(new Hayatus1morepojo(fields[0], fields[1], fields[2]));
                                            }

                                            // The adapter is created only after the list is
                                            // filled, so the grid shows the whole parsed set at
                                            // once.
                                            Hayatus1MoreAdapter gridadapter = new Hayatus1MoreAdapter(Hayatus1MoreActivity.this, items);
                                            gridView.setAdapter(gridadapter);

                                            progressDialog.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A failed request is only logged; the grid stays without
                                        // an adapter.
                                        Log.d("zzzz", "onErrorResponse: MoreActivity " + error.getMessage());
                                    }
                                }
                        ));
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Log.e("zzz", "onError()", e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("zzz", "onComplete()");
                        progressDialog.dismiss();
                    }
                })
        );
    }

    /**
     * Implemented in native-lib, loaded in the static block, and returns the URL used for the app
     * list request.
     */
    public native String moreurl();
}
