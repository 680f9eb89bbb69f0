/*
 * Checks the chapter list's ad rows, at adapter positions 1 and 7, under each fill outcome.
 * AdsStandIn's static flags choose which network fills, and the custom ad folder decides whether
 * an image is read from disk or fetched. Both are reset around every test so that no case leaks
 * into the next. Slot state is read from the view holder fields: the visible container, the
 * headline text and the centre pixel of the custom image.
 */
package com.ixsanix.hayatussahaba1hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1GetImage;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1MyAdsIds;
import com.ixsanix.hayatussahaba1hindi.util.Hayatus1Constant;
import com.ixsanix.hayatussahaba1hindi.viewholder.Hayatus1UnifiedNativeAdViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Function;

import standin.AdsStandIn;

/** The ad slots of the chapter list. */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1AdSlotTest {

    private static final File FOLDER = new File(Hayatus1Constant.CUSTOM_AD_FOLDER_Path);

    @Before
    public void tallScreenAndEmptyFolder() {
        // The tall screen lets all nine rows be laid out, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        RuntimeEnvironment.setQualifiers("h1600dp");
        // Deleting every stored image makes each test fetch the custom ads afresh instead of
        // reading files left by an earlier test.
        for (String name : Hayatus1GetImage.getList()) new File(FOLDER, name).delete();
    }

    @After
    public void noFill() {
        // The flags are static and survive between tests, so they are cleared after each one.
        AdsStandIn.adMobFills = AdsStandIn.facebookFills = AdsStandIn.startAppFills = false;
    }

    /**
     * Relies on Hayatus1ChapterListTest.list to wait for all rows to be bound; the cast fails if
     * the position holds a chapter row.
     */
    private static Hayatus1UnifiedNativeAdViewHolder slot(Activity main, int position) {
        RecyclerView recycler = Hayatus1ChapterListTest.list(main);
        return (Hayatus1UnifiedNativeAdViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    private static int colour(ImageView image) {
        // The bitmap takes the view's laid-out size, so the image must already be measured,
        // because a zero width makes createBitmap throw; only the centre pixel is compared.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        return bitmap.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void withNoFillEverySlotShowsTheNextCustomAdAndATapOpensItsStorePage() throws Exception {
        Activity main = Hayatus1Robo.open(R.id.btnChapters).get();
        Hayatus1UnifiedNativeAdViewHolder first = slot(main, 1);
        Hayatus1UnifiedNativeAdViewHolder second = slot(main, 7);
        // Custom images load asynchronously, so the test waits until both slots have a drawable
        // before it checks visibility.
        assertTrue(Hayatus1Robo.waitFor(() -> first.imgCustomAd.getDrawable() != null && second.imgCustomAd.getDrawable() != null));

        assertEquals(View.VISIBLE, first.rlCustomNative.getVisibility());
        assertEquals(View.GONE, first.mTvAdTxCont.getVisibility());
        assertEquals(View.GONE, first.nativeAdLayout.getVisibility());
        assertEquals(0xFF1565C0, colour(first.imgCustomAd));
        first.rlCustomNative.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.quranreader",
                shadowOf(main).getNextStartedActivity().getDataString());
        // The second slot opens a different store page from the first, which shows that successive
        // slots take successive custom ads.
        second.rlCustomNative.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.duacollection",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Without storage permission nothing is saved.
        assertTrue(Hayatus1GetImage.getList().isEmpty());
    }

    @Test
    public void aCustomAdImageIsSavedWhenPermittedAndThenShownFromTheFolder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Hayatus1Robo.open(R.id.btnChapters);
        assertTrue(Hayatus1Robo.waitFor(() -> Hayatus1GetImage.getList().contains("customad1.png")
                && Hayatus1GetImage.getList().contains("customad2.png")));

        // The first stored image is overwritten with a plain colour, so the colour check passes
        // only if the reopened list shows the file from the folder.
        Bitmap green = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(new File(FOLDER, "customad1.png"))) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Hayatus1UnifiedNativeAdViewHolder first = slot(Hayatus1Robo.open(R.id.btnChapters).get(), 1);
        assertTrue(Hayatus1Robo.waitFor(() -> first.imgCustomAd.getDrawable() != null));
        assertEquals(0xFF2E7D32, colour(first.imgCustomAd));
    }

    @Test
    public void aNetworkThatFillsIsBoundIntoTheSlot() throws Exception {
        // Each call clears the flags and lets one network fill, so every network is checked on its
        // own.
        bound(() -> AdsStandIn.facebookFills = true, slot -> slot.nativeAdLayout, slot -> slot.tvFbHeadline.getText(), "Facebook ad");
        bound(() -> AdsStandIn.adMobFills = true, slot -> slot.getAdView(), slot -> slot.tvAdMobHeadline.getText(), "AdMob ad");
        bound(() -> AdsStandIn.startAppFills = true, slot -> slot.rlStartAppParent, slot -> slot.tvStartAppTitle.getText(), "StartApp ad");
    }

    private void bound(Runnable fill, Function<Hayatus1UnifiedNativeAdViewHolder, View> container,
                       Function<Hayatus1UnifiedNativeAdViewHolder, CharSequence> headline, String expected) throws Exception {
        noFill();
        fill.run();
        Hayatus1UnifiedNativeAdViewHolder first = slot(Hayatus1Robo.open(R.id.btnChapters).get(), 1);
        assertTrue(expected, Hayatus1Robo.waitFor(() -> container.apply(first).getVisibility() == View.VISIBLE));
        assertEquals(expected, headline.apply(first).toString());
        assertEquals(View.GONE, first.mTvAdTxCont.getVisibility());
        assertEquals(View.GONE, first.rlCustomNative.getVisibility());
    }

    @Test
    public void withNoFacebookOrNoAdMobNativeIdTheSlotStaysAsLaidOut() throws Exception {
        // Runs twice, on a fresh home screen each time: once without the Facebook native id and
        // once without the AdMob one.
        for (boolean noFacebookId : new boolean[]{true, false}) {
            Activity home = Hayatus1Robo.launchHome();
            // The id is changed after launchHome returns and before the list opens, so only the
            // list sees it missing.
            if (noFacebookId) Hayatus1MyAdsIds.getInstance().setFbNative(null);
            else Hayatus1MyAdsIds.getInstance().setAdMobNative(null);
            home.findViewById(R.id.btnChapters).performClick();
            Hayatus1UnifiedNativeAdViewHolder first = slot(Hayatus1Robo.follow(home).get(), 1);
            // With nothing to fill, the fixed wait gives any pending work a chance to change the
            // slot before the test checks that it is unchanged.
            Hayatus1Robo.settle(500);

            assertEquals(View.VISIBLE, first.mTvAdTxCont.getVisibility());
            assertEquals(View.GONE, first.rlCustomNative.getVisibility());
        }
    }
}
