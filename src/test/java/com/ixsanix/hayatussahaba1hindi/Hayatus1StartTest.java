/*
 * Covers the splash and the home screen. With the server up, the splash is expected to fill the ad
 * id singleton Hayatus1MyAdsIds and the static custom-ad lists of Hayatus1SplashActivity from the
 * served data, then start Hayatus1StartActivity and finish. With the server down, home still opens
 * with no ids and no custom ads. The last test checks which activity each home button starts. The
 * ids live in a singleton that outlives a test, so they are cleared before each one.
 */
package com.ixsanix.hayatussahaba1hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1MainActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1MoreActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1PrivacyActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1SplashActivity;
import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1StartActivity;
import com.ixsanix.hayatussahaba1hindi.adhelper.Hayatus1MyAdsIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1StartTest {

    @Before
    public void noIds() {
        Hayatus1MyAdsIds ids = Hayatus1MyAdsIds.getInstance();
        ids.setAdMobBanner(null);
        ids.setAdMobInter(null);
        ids.setAdMobNative(null);
        ids.setFbInter(null);
        ids.setFbNative(null);
    }

    @Test
    public void splashFillsTheIdsAndCustomAdsFromTheServerThenOpensHome() throws Exception {
        // The splash is built here directly rather than through launchHome, so it can be kept and
        // checked for finishing.
        Hayatus1Robo.startServer();
        Activity splash = Robolectric.buildActivity(Hayatus1SplashActivity.class).setup().get();
        Activity home = Hayatus1Robo.follow(splash).get();

        assertTrue(home instanceof Hayatus1StartActivity);
        assertTrue(splash.isFinishing());
        // These values come from the files under stubs/data that the server serves.
        assertEquals("admob-inter-1", Hayatus1MyAdsIds.getInstance().getAdMobInter());
        assertEquals("fb-native-1", Hayatus1MyAdsIds.getInstance().getFbNative());
        assertEquals(2, Hayatus1SplashActivity.imagePojos.size());
        assertEquals("com.example.quranreader", Hayatus1SplashActivity.imagePojos.get(0).getAdpkg());
        // The second custom ad's image URL is kept as served and points at the loopback address.
        assertEquals("http://127.0.0.1:8089/images/customad2.png", Hayatus1SplashActivity.imagePojos.get(1).getAdimage());
        assertEquals("Dua Collection", Hayatus1SplashActivity.imagepojoname.get(1));
    }

    @Test
    public void splashWithTheServerDownOpensHomeWithNoIds() throws Exception {
        // Stopped before the splash is built, so each of its requests fails.
        Hayatus1Robo.stopServer();
        Activity splash = Robolectric.buildActivity(Hayatus1SplashActivity.class).setup().get();

        assertTrue(Hayatus1Robo.follow(splash).get() instanceof Hayatus1StartActivity);
        assertNull(Hayatus1MyAdsIds.getInstance().getAdMobInter());
        assertNull(Hayatus1MyAdsIds.getInstance().getAdMobBanner());
        assertTrue(Hayatus1SplashActivity.imagePojos.isEmpty());
    }

    @Test
    public void homeButtonsOpenTheChaptersMoreAppsAndPrivacy() throws Exception {
        Activity home = Hayatus1Robo.launchHome();
        int[] buttons = {R.id.btnChapters, R.id.btnMore, R.id.btnPrivacy};
        Class<?>[] screens = {Hayatus1MainActivity.class, Hayatus1MoreActivity.class, Hayatus1PrivacyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Robolectric records the intent without starting the screen, so home stays in front
            // for the next click, and getNextStartedActivity removes each intent before the next
            // round.
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
