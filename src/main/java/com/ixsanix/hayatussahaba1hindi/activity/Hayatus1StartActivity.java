/*
 * Shows the home screen and wires its three buttons; each tap starts a fresh screen on top, and
 * home stays in the back stack to return to.
 */
package com.ixsanix.hayatussahaba1hindi.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.hayatussahaba1hindi.R;

/**
 * Home screen: opens the chapter list, the more-apps grid and the privacy page.
 */
public class Hayatus1StartActivity extends AppCompatActivity {

    /**
     * Set when a custom ad sends the user to its store page; the list and the grid clear it.
     */
    public static boolean call = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hayatus1activity_start);

        // The button ids come from the hayatus1activity_start layout; if an id is missing,
        // findViewById returns null and this line throws.
        findViewById(R.id.btnChapters).setOnClickListener(v -> startActivity(new Intent(this, Hayatus1MainActivity.class)));
        findViewById(R.id.btnMore).setOnClickListener(v -> startActivity(new Intent(this, Hayatus1MoreActivity.class)));
        findViewById(R.id.btnPrivacy).setOnClickListener(v -> startActivity(new Intent(this, Hayatus1PrivacyActivity.class)));
    }
}
