package com.ixsanix.hayatussahaba1hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import standin.AdsStandIn;

/** Job 7: the more-apps grid. */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1MoreTest {

    @After
    public void noFill() {
        AdsStandIn.adMobFills = false;
    }

    private static GridView grid(Activity more) {
        GridView grid = more.findViewById(R.id.more_grid);
        assertTrue(Hayatus1Robo.waitFor(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(2).findViewById(R.id.imgMoreIcon)).getDrawable() != null));
        return grid;
    }

    @Test
    public void theGridShowsEveryAppOfTheFeedAndATapOpensItsStorePage() throws Exception {
        Activity more = Hayatus1Robo.open(R.id.btnMore).get();
        GridView grid = grid(more);

        String[] names = {"Quran Reader", "Dua Collection", "Hadith Book"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tvMoreName)).getText().toString());
        }
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("market://details?id=com.example.quranreader", shadowOf(more).getNextStartedActivity().getDataString());

        // With no market app, the web store page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packageManager = shadowOf(more.getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browser, web);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("http://play.google.com/store/apps/details?id=com.example.duacollection",
                shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void backRunsTheInterstitialChainThenLeaves() throws Exception {
        for (boolean adMobFills : new boolean[]{false, true}) {
            AdsStandIn.adMobFills = adMobFills;
            Activity more = Hayatus1Robo.open(R.id.btnMore).get();
            grid(more);
            assertFalse(more.isFinishing());
            more.onBackPressed();
            assertTrue(more.isFinishing());
        }
    }

    @Test
    public void withTheServerDownTheDialogClosesAndTheGridStaysEmpty() throws Exception {
        Activity home = Hayatus1Robo.launchHome();
        Hayatus1Robo.stopServer();
        home.findViewById(R.id.btnMore).performClick();
        Activity more = Hayatus1Robo.follow(home).get();

        assertTrue(Hayatus1Robo.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        Hayatus1Robo.settle(500);
        assertNull(((GridView) more.findViewById(R.id.more_grid)).getAdapter());
        assertFalse(more.isFinishing());
    }
}
