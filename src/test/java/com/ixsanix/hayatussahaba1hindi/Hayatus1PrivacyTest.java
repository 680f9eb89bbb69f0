/*
 * Opens the privacy screen through the home screen's privacy button and checks that its WebView
 * loads the policy bundled in assets, that this asset exists and is not empty, and that the close
 * button finishes the screen.
 */
package com.ixsanix.hayatussahaba1hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The privacy page. */
@RunWith(RobolectricTestRunner.class)
public class Hayatus1PrivacyTest {

    @Test
    public void showsTheBundledPolicyAndTheCloseButtonLeaves() throws Exception {
        Activity privacy = Hayatus1Robo.open(R.id.btnPrivacy).get();

        WebView webView = privacy.findViewById(R.id.webview);
        // Robolectric's WebView renders nothing and only records the last URL, so the asset is
        // read directly below.
        assertEquals("file:///android_asset/islamicbookprivacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = privacy.getAssets().open("islamicbookprivacypolicy.html")) {
            assertTrue(page.read() > 0);
        }
        privacy.findViewById(R.id.closepolicy).performClick();
        assertTrue(privacy.isFinishing());
    }
}
