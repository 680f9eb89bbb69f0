/*
 * Static helpers shared by every Robolectric test: one HttpServer from Hayatus1StubServer serving
 * the stubs/data folder, a wait loop that drives the paused main looper while background threads
 * catch up, and the steps that launch the app and move from one activity to the one it starts.
 * Robolectric never starts a requested activity itself, so follow reads the recorded intent and
 * builds that activity by hand. launchHome chains the splash into home this way, and open adds one
 * button click. The server is static, so it outlives a test unless stopServer is called.
 */
package com.ixsanix.hayatussahaba1hindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Hayatus1StubServer;

/**
 * What the tests and the start share: the server stand-in, waiting for the app, and following
 * the activities that it starts.
 */
public class Hayatus1Robo {

    /**
     * Null whenever no server is running; startServer and stopServer keep that true.
     */
    private static HttpServer server;

    public static void startServer() throws IOException {
        // A no-op while a server runs, so launchHome can be called in every test; the path is
        // relative to the working directory.
        if (server == null) server = Hayatus1StubServer.start(Hayatus1StubServer.PORT, new File("stubs/data"));
    }

    public static void stopServer() {
        // stop(0) closes at once without waiting for open exchanges; the field is cleared even
        // when already null, so the next start builds a new server.
        if (server != null) server.stop(0);
        server = null;
    }

    /** Runs the main looper, with the clock moving, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10_000);
    }

    /** Runs the main looper for a while, for what the app loads in the background. */
    public static void settle(long millis) {
        // The condition never holds, so this always runs the full time and returns false;
        // settle(500) moves the looper clock at most 500 ms.
        waitFor(() -> false, millis);
    }

    /**
     * Each round moves the main looper's clock 10 ms and runs what falls due, then checks the
     * condition, then sleeps 10 ms of real time so threads that post back get to run. The deadline
     * is on the wall clock and every round sleeps, so there are at most millis/10 rounds. An
     * interrupt ends the wait with false.
     */
    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The app from its launcher, with the server stand-in up: the home screen. */
    public static Activity launchHome() throws Exception {
        startServer();
        // setup() runs the splash through to resumed; follow then waits for it to start home.
        return follow(Robolectric.buildActivity(Hayatus1SplashActivity.class).setup().get()).get();
    }

    /** The screen that one of the home's buttons opens. */
    public static <T extends Activity> ActivityController<T> open(int button) throws Exception {
        Activity home = launchHome();
        home.findViewById(button).performClick();
        return follow(home);
    }

    /** The next activity that the given one starts, created and shown as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Activity from) throws ClassNotFoundException {
        // peek leaves the intent in place; getNextStartedActivity then removes it, so each intent
        // is followed only once.
        if (!waitFor(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's explicit component name.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent makes it the new activity's getIntent(); setup() takes the activity
        // through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
