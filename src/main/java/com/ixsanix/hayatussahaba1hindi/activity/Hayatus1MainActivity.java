/*
 * Builds the list screen by copying the application's data entries into link/title items,
 * inserting empty placeholder entries at fixed positions, and passing the mixed list and the
 * placeholder indices to a RecyclerView adapter. A banner is loaded in onCreate, and the banner
 * lifecycle helper is told of each pause, resume and destroy. The adapter and preferences are kept
 * in static fields so that onResume can refresh the rows whose positions are stored under prevpos
 * and pos. Both onResume and onDestroy reset the start screen's call flag to false.
 */
package com.ixsanix.hayatussahaba1hindi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsanix.hayatussahaba1hindi.Pojo.Hayatus1HTMLPojo;
import com.ixsanix.hayatussahaba1hindi.R;
import com.ixsanix.hayatussahaba1hindi.adapter.Hayatus1DataListAdapter;
import com.ixsanix.hayatussahaba1hindi.adapter.Hayatus1DataPojo;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1BannerLifeCycle;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1BannerLoader;
import com.ixsanix.hayatussahaba1hindi.app.Hayatus1MyApplication;

import java.util.ArrayList;
import java.util.List;

public class Hayatus1MainActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this instance; it stays null until onCreate reaches the adapter
     * construction, which is why onResume checks it first.
     */
    @SuppressLint("StaticFieldLeak")
    public static Hayatus1DataListAdapter adapter;
    /**
     * Set in onCreate from the private "check" preferences and read in onResume for the two saved
     * row positions.
     */
    public static SharedPreferences sharedPreferences;

    ProgressDialog progressDialog;
    ArrayList<Object> dataList;
    private RelativeLayout bannerLayout;

    Hayatus1MyApplication app;
    RecyclerView recyclerView;
    List<Hayatus1HTMLPojo> items = new ArrayList<>();
    List<Hayatus1HTMLPojo> itemsWithAds = new ArrayList<>();
    List<Integer> adPositions = new ArrayList<>();

    String extraName = "";
    /**
     * itemsSinceAd counts items since the last placeholder. count holds the itemsWithAds index of
     * the newest placeholder. adInserted stays 0 until the first placeholder is placed.
     */
    int adInserted = 0, count = 0, adInterval = 5, itemsSinceAd = 0;

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hayatus1activity_main);
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);

            // The cast requires the application object to be a Hayatus1MyApplication; any other
            // type throws ClassCastException, which the handler below does not catch.
            app = (Hayatus1MyApplication) getApplicationContext();

            loadBanner();

            extraName = getIntent().getStringExtra("name");
            sharedPreferences = getSharedPreferences("check", MODE_PRIVATE);

            // Cleared first so the copy below starts from an empty list.
            items.clear();
            List array = app.getData();
            for (int i = 0; i < array.size(); i++) {
                // Each entry's key becomes the link and its value the title; elements are cast one
                // by one, so an entry of another type throws ClassCastException.
                items.add(new Hayatus1HTMLPojo(((Hayatus1DataPojo) array.get(i)).getKey(),
                        ((Hayatus1DataPojo) array.get(i)).getValue()));
            }

            // Placeholder after the first item, then after every adInterval items
            for (int i = 0; i < items.size(); i++) {
                itemsWithAds.add(items.get(i));
                itemsSinceAd++;
                count++;
                // Worked example with seven items: the result is item0, placeholder, item1 to
                // item5, placeholder, item6, and adPositions is [1, 7], matching the placeholders'
                // indices in itemsWithAds.
                if (adInserted == 0) {
                    if (itemsSinceAd == 1) {
                        adPositions.add(count);
                        itemsWithAds.add(new Hayatus1HTMLPojo("", ""));
                        itemsSinceAd = 0;
                        adInserted = 1;
                    }
                } else if (itemsSinceAd == adInterval) {
                    // Move count past the item just added so that it names the index the
                    // placeholder is about to take.
                    count++;
                    adPositions.add(count);
                    itemsWithAds.add(new Hayatus1HTMLPojo("", ""));
                    itemsSinceAd = 0;
                }
            }

            recyclerView = findViewById(R.id.recycler);

            dataList = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            dataList = app.getData();

            adapter = new Hayatus1DataListAdapter(this, itemsWithAds, adPositions, Glide.with(this));
            // The cache size equals the full item count, so off-screen rows can keep their views.
            recyclerView.setItemViewCacheSize(adapter.getItemCount());
            recyclerView.setAdapter(adapter);


        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadBanner() {
        bannerLayout = findViewById(R.id.rlBannerMain);
        Hayatus1BannerLoader.build(this, bannerLayout);
    }

    @Override
    protected void onDestroy() {
        // The flag is reset before super.onDestroy, and the banner is destroyed after it.
        Hayatus1StartActivity.call = false;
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
        Hayatus1BannerLifeCycle.onResume(bannerLayout);
        Hayatus1StartActivity.call = false;
        if (adapter != null) {
            // Both keys default to 0, so the first row is refreshed when a key has not been
            // stored.
            adapter.notifyItemChanged(sharedPreferences.getInt("prevpos", 0));
            adapter.notifyItemChanged(sharedPreferences.getInt("pos", 0));
        }
    }
}
