/*
 * Walks the app from launch: starts the local config server, builds the splash and follows each
 * screen it opens. It prints the visible content of each screen and saves the home screen as an
 * image. Nothing is asserted, so a run passes unless a step throws.
 */
package com.ixsanix.hayatussahaba1hindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsanix.hayatussahaba1hindi.activity.Hayatus1SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher would (not a test: mvn -B test -Dtest=Hayatus1AppStart): the
 * server stand-in, then the splash, the home screen, and each screen that the home opens. Prints
 * what each screen shows and saves the home screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1AppStart {

    @Test
    public void start() throws Exception {
        // The server has to be up before the splash is built, because the splash's onCreate sends
        // the config request; the finally block stops the server even when a step throws.
        Hayatus1Robo.startServer();
        try {
            Activity splash = Robolectric.buildActivity(Hayatus1SplashActivity.class).setup().get();
            print(splash);
            Activity home = Hayatus1Robo.follow(splash).get();
            print(home);
            screenshot(home, "target/home.png");
            // Each button is clicked on the same home instance, and follow picks up the screen
            // that the click started.
            for (int button : new int[]{R.id.btnChapters, R.id.btnMore, R.id.btnPrivacy}) {
                home.findViewById(button).performClick();
                Activity screen = Hayatus1Robo.follow(home).get();
                // The wait before printing lets asynchronously loaded lists and images appear.
                Hayatus1Robo.settle(3000);
                print(screen);
            }
        } finally {
            Hayatus1Robo.stopServer();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * A view that is not VISIBLE is skipped along with all its children. A TextView with text, an
     * ImageView with a drawable and a WebView are printed as leaves and not descended into; only
     * other ViewGroups recurse, and all at the same indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            System.out.println(indent + "page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "image " + view.getWidth() + "x" + view.getHeight());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed 480x800 gives the decor view a size to draw at; the
        // relative output path resolves against the working directory, and its target folder must
        // exist.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }
}
