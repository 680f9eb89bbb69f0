/*
 * Drives the chapter list through its views. It checks which rows are chapters and which are ads,
 * which chapter page each tap starts and when, the checkbox state after opening, and the banner's
 * lifecycle. Started activities are read from the Robolectric shadow, so an activity that has not
 * started yet reads as null.
 */
package com.ixsanix.hayatussahaba1hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1WebActivity;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1MyAdsIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AdsStandIn;

/** The chapter list, the chapter page, interstitials and the banner. */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1ChapterListTest {

    /**
     * Centre pixel colours of the checkbox drawable when selected and unselected, as checkColour
     * reads them.
     */
    private static final int SELECTED = 0xFF2E7D32;
    private static final int UNSELECTED = 0xFFBDBDBD;

    /** A screen tall enough for every row. */
    @Before
    public void tallScreen() {
        RuntimeEnvironment.setQualifiers("h1600dp");
    }

    @After
    public void noFill() {
        // Clears every flag, the show failure included, because they are static and shared with
        // Hayatus1AdSlotTest.
        AdsStandIn.adMobFills = AdsStandIn.facebookFills = AdsStandIn.startAppFills = AdsStandIn.adMobShowFails = false;
    }

    static RecyclerView list(Activity main) {
        RecyclerView recycler = main.findViewById(R.id.recycler);
        // Position 8 is the last of the nine rows, so waiting for its holder waits for the whole
        // list to be bound.
        assertTrue(Hayatus1Robo.waitFor(() -> recycler.findViewHolderForAdapterPosition(8) != null));
        return recycler;
    }

    private static View row(RecyclerView recycler, int position) {
        // Throws NullPointerException when the row is not bound; callers reach this only after
        // list has returned.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView recycler, int position, int view) {
        row(recycler, position).findViewById(view).performClick();
    }

    private static int checkColour(RecyclerView recycler, int position) {
        // The drawable is drawn at 8x8 and sampled at its centre, so the check is compared by
        // colour, not by checked state.
        Drawable check = ((CompoundButton) row(recycler, position).findViewById(R.id.checkbox)).getButtonDrawable();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        check.setBounds(0, 0, 8, 8);
        check.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    @Test
    public void everyChapterShowsWithAnAdRowAfterTheFirstAndThenAfterEveryFifth() throws Exception {
        RecyclerView recycler = list(Hayatus1Robo.open(R.id.btnChapters).get());

        // Seven chapters plus two ad rows make nine items.
        assertEquals(9, recycler.getAdapter().getItemCount());
        int chapter = 1;
        for (int position = 0; position < 9; position++) {
            TextView title = row(recycler, position).findViewById(R.id.Recycleitem);
            // Ad rows have no Recycleitem view, so the title is null there. The counter advances
            // only on chapter rows, so positions 0, 2 to 6 and 8 read Chapter 1 to Chapter 7.
            if (position == 1 || position == 7) {
                assertNull(title);
            } else {
                assertEquals("Chapter " + chapter++, title.getText().toString());
            }
        }
    }

    @Test
    public void everySecondOpenRunsTheInterstitialChainFirstAndTheChecksFollowTheSelection() throws Exception {
        ActivityController<Activity> controller = Hayatus1Robo.open(R.id.btnChapters);
        Activity main = controller.get();
        RecyclerView recycler = list(main);

        tap(recycler, 0, R.id.Recycleitem);
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(Hayatus1WebActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("file:///android_asset/hayatus1chapter1.html", first.getStringExtra("link"));

        tap(recycler, 2, R.id.Recycleitem);
        // The second open starts nothing at once; its chapter follows after the interstitial
        // chain, hence the wait before the intent is taken.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(Hayatus1Robo.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals("file:///android_asset/hayatus1chapter2.html", shadowOf(main).getNextStartedActivity().getStringExtra("link"));

        // After a pause and resume the checkbox colours are read: the last chapter opened, at
        // position 2, is selected and position 0 is not.
        controller.pause().resume();
        Hayatus1Robo.settle(200);
        assertEquals(SELECTED, checkColour(recycler, 2));
        assertEquals(UNSELECTED, checkColour(recycler, 0));

        // An unchecked box opens its chapter (the third open: at once); the checked one opens nothing.
        tap(recycler, 3, R.id.checkbox);
        assertEquals("file:///android_asset/hayatus1chapter3.html", shadowOf(main).getNextStartedActivity().getStringExtra("link"));
        tap(recycler, 3, R.id.checkbox);
        Hayatus1Robo.settle(200);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNoAdMobInterstitialIdEveryTapOpensAtOnce() throws Exception {
        Activity home = Hayatus1Robo.launchHome();
        // Removing the AdMob interstitial id after home is up makes every tap, the second
        // included, start its chapter at once.
        Hayatus1MyAdsIds.getInstance().setAdMobInter(null);
        home.findViewById(R.id.btnChapters).performClick();
        Activity main = Hayatus1Robo.follow(home).get();
        RecyclerView recycler = list(main);

        for (int position : new int[]{0, 2, 3}) {
            tap(recycler, position, R.id.Recycleitem);
            assertNotNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void anInterstitialThatFillsIsShownOrFailsToShowAndThenTheChapterOpens() throws Exception {
        // Four cases: each network fills in turn, and in the last AdMob fills but fails to show;
        // every case must still end by opening the chapter.
        Runnable[] fills = {() -> AdsStandIn.adMobFills = true, () -> AdsStandIn.facebookFills = true,
                () -> AdsStandIn.startAppFills = true, () -> AdsStandIn.adMobFills = AdsStandIn.adMobShowFails = true};
        for (Runnable fill : fills) {
            noFill();
            fill.run();
            Activity main = Hayatus1Robo.open(R.id.btnChapters).get();
            RecyclerView recycler = list(main);
            tap(recycler, 0, R.id.Recycleitem);
            // The first tap opens at once, and taking its intent empties the queue for the second
            // tap, which goes through the ad.
            shadowOf(main).getNextStartedActivity();
            // Position 4 is chapter 4, because only position 1 comes before it as an ad row.
            tap(recycler, 4, R.id.Recycleitem);
            assertTrue(Hayatus1Robo.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            assertEquals("file:///android_asset/hayatus1chapter4.html", shadowOf(main).getNextStartedActivity().getStringExtra("link"));
        }
    }

    @Test
    public void theChapterPageShowsItsLink() throws Exception {
        Activity main = Hayatus1Robo.open(R.id.btnChapters).get();
        tap(list(main), 6, R.id.Recycleitem);

        // follow takes the activity that the tap started, so the WebView read here belongs to the
        // chapter page.
        WebView page = Hayatus1Robo.follow(main).get().findViewById(R.id.webview);
        assertEquals("file:///android_asset/hayatus1chapter6.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theBannerPausesResumesAndGoesWithTheList() throws Exception {
        ActivityController<Activity> controller = Hayatus1Robo.open(R.id.btnChapters);
        RelativeLayout bar = controller.get().findViewById(R.id.rlBannerMain);
        // The banner is expected as the first child of rlBannerMain.
        AdView banner = (AdView) bar.getChildAt(0);

        controller.pause();
        assertEquals("paused", banner.getLifecycle());
        controller.resume();
        assertEquals("resumed", banner.getLifecycle());
        // Pause and stop come before destroy, as the activity lifecycle requires.
        controller.pause().stop().destroy();
        assertEquals("destroyed", banner.getLifecycle());

        Activity home = Hayatus1Robo.launchHome();
        Hayatus1MyAdsIds.getInstance().setAdMobBanner(null);
        home.findViewById(R.id.btnChapters).performClick();
        ActivityController<Activity> noBanner = Hayatus1Robo.follow(home);
        // With the banner id removed no AdView is added. Driving that screen to destroy checks
        // that the lifecycle calls cope with a container that has no banner.
        assertEquals(0, ((RelativeLayout) noBanner.get().findViewById(R.id.rlBannerMain)).getChildCount());
        noBanner.pause().stop().destroy();
    }
}
