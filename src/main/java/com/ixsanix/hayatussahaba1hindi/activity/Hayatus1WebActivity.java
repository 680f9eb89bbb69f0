/*
 * Displays one chapter page in a WebView, loading whatever address the starting intent carries
 * under the link extra.
 */
package com.ixsanix.hayatussahaba1hindi.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.hayatussahaba1hindi.R;

/**
 * A chapter page: shows the page at the "link" extra.
 */
public class Hayatus1WebActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hayatus1activity_web);

        webView = findViewById(R.id.webview);
        // Nothing else is configured on the WebView, so the page loads with default settings.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
