/*
 * Drives the more-apps screen through Robolectric. Each test reaches it from the home screen via
 * Hayatus1Robo, which serves the feed from a local HTTP server, then runs the main looper until
 * the grid fills. The tests check the grid's order and its store links, including the fallback to
 * the web store page when no activity takes the market link. They also check that back always
 * finishes the screen, whatever the AdMob interstitial does, and that a dead server or a short
 * feed line leaves the screen open with no items or fewer. The last test checks that leaving early
 * cancels the feed request. The AdMob flags of AdsStandIn and RxJava's scheduler hooks are static,
 * so they are reset after every test.
 */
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

import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.AdsStandIn;
import standin.Hayatus1StubServer;

/** The more-apps grid. */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1MoreTest {

    /**
     * Holds the moreapps.txt that one test serves in place of the usual data folder; JUnit deletes
     * it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Without this, a test that turns on AdMob fill or show failure, or swaps the io scheduler,
     * would leave that setting in place for later tests in the same process.
     */
    @After
    public void noFill() {
        AdsStandIn.adMobFills = AdsStandIn.adMobShowFails = false;
        RxJavaPlugins.reset();
    }

    /**
     * Runs the looper until there are three items and the third one's icon has a drawable, so
     * callers act on a grid whose last icon has loaded; the test fails after 10 s.
     */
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

        // Position i must show the feed's i-th app, so the grid keeps the feed's order.
        String[] names = {"Quran Reader", "Dua Collection", "Hadith Book"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.tvMoreName)).getText().toString());
        }
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("market://details?id=com.example.quranreader", shadowOf(more).getNextStartedActivity().getDataString());

        // With no market app, the web store page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser that takes ACTION_VIEW http links in CATEGORY_DEFAULT, which implicit
        // startActivity calls require, so the web fallback resolves; no activity takes market
        // links, so that link still fails.
        ShadowPackageManager packageManager = shadowOf(more.getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browser, web);
        // Item 1 yields the same kind of link for com.example.duacollection, but as an http Play
        // Store page.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("http://play.google.com/store/apps/details?id=com.example.duacollection",
                shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void backRunsTheInterstitialChainThenLeaves() throws Exception {
        // No fill, an ad shown, and an ad that loads but fails to show.
        for (boolean[] adMob : new boolean[][]{{false, false}, {true, false}, {true, true}}) {
            AdsStandIn.adMobFills = adMob[0];
            AdsStandIn.adMobShowFails = adMob[1];
            // Each round builds a new home and more screen; the server started in the first round
            // stays up.
            Activity more = Hayatus1Robo.open(R.id.btnMore).get();
            grid(more);
            assertFalse(more.isFinishing());
            // No looper run comes between the back press and the check, so in all three cases the
            // finish has to happen within onBackPressed itself.
            more.onBackPressed();
            assertTrue(more.isFinishing());
        }
    }

    @Test
    public void withTheServerDownTheDialogClosesAndTheGridStaysEmpty() throws Exception {
        // The home screen is reached with the server up, and only then is the server stopped, so
        // only the feed request fails.
        Activity home = Hayatus1Robo.launchHome();
        Hayatus1Robo.stopServer();
        home.findViewById(R.id.btnMore).performClick();
        Activity more = Hayatus1Robo.follow(home).get();

        // The loading dialog must close on failure rather than stay up; the check runs the looper
        // until it does.
        assertTrue(Hayatus1Robo.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Half a second more, so a late answer would have had time to set an adapter before the
        // check.
        Hayatus1Robo.settle(500);
        // A failed load never gives the grid an adapter, not even an empty one.
        assertNull(((GridView) more.findViewById(R.id.more_grid)).getAdapter());
        assertFalse(more.isFinishing());
    }

    @Test
    public void aRecordWithTooFewFieldsIsSkippedAndTheOthersShow() throws Exception {
        Activity home = Hayatus1Robo.launchHome();
        // The shared server is stopped to free Hayatus1StubServer.PORT for a second server that
        // serves the temporary folder.
        Hayatus1Robo.stopServer();
        // Three lines: the first and third carry three '**'-separated fields, while the second has
        // only the name, so 2 items are expected.
        Files.write(new File(folder.getRoot(), "moreapps.txt").toPath(), ("Quran Reader**com.example.quranreader**x.png\n"
                + "Dua Collection\nHadith Book**com.example.hadithbook**y.png\n").getBytes(StandardCharsets.UTF_8));
        HttpServer server = Hayatus1StubServer.start(Hayatus1StubServer.PORT, folder.getRoot());
        try {
            home.findViewById(R.id.btnMore).performClick();
            GridView grid = Hayatus1Robo.follow(home).get().findViewById(R.id.more_grid);
            assertTrue(Hayatus1Robo.waitFor(() -> grid.getAdapter() != null));
            assertEquals(2, grid.getAdapter().getCount());
        } finally {
            // Stopped even on failure so the port is free; the field in Hayatus1Robo is already
            // null, so the next launchHome starts the usual server.
            server.stop(0);
        }
    }

    @Test
    public void leavingBeforeTheFeedIsAskedForCancelsIt() throws Exception {
        Activity home = Hayatus1Robo.launchHome();
        // Work scheduled on RxJava's io scheduler now waits in this TestScheduler until
        // triggerActions. It is swapped in only after home is up, so the splash's loads are not
        // held.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        home.findViewById(R.id.btnMore).performClick();
        // The more screen is taken through pause, stop and destroy while its feed request still
        // sits unrun.
        Hayatus1Robo.follow(home).pause().stop().destroy();

        // Runs the held work only now, after destroy; the looper then runs so that any result
        // posted to the main thread would arrive.
        io.triggerActions();
        Hayatus1Robo.settle(200);
        // An onComplete() logged under the tag zzz would mean the request ran to completion even
        // though the screen was gone.
        assertTrue(ShadowLog.getLogsForTag("zzz").stream().noneMatch(log -> log.msg.equals("onComplete()")));
    }
}
