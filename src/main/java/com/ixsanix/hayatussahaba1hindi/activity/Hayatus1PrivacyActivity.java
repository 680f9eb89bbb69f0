/*
 * Shows a privacy page packaged with the app in a WebView, with a button that closes the screen.
 * Any exception during setup is printed and reported with a short toast instead of escaping
 * onCreate.
 */
package com.ixsanix.hayatussahaba1hindi.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.hayatussahaba1hindi.R;

public class Hayatus1PrivacyActivity extends AppCompatActivity {

    WebView webView;
    ImageView closeButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.hayatus1activity_privacy);

            webView = findViewById(R.id.webview);
            closeButton = findViewById(R.id.closepolicy);

            webView.loadUrl("file:///android_asset/islamicbookprivacypolicy.html");


            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
