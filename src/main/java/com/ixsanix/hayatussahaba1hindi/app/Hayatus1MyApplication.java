/*
 * Builds the chapter list from two string array resources, pairing each link with the title at the
 * same index into a Hayatus1DataPojo.
 */
package com.ixsanix.hayatussahaba1hindi.app;

import android.app.Application;

import com.ixsanix.hayatussahaba1hindi.R;
import com.ixsanix.hayatussahaba1hindi.adapter.Hayatus1DataPojo;

import java.util.ArrayList;

/**
 * The chapters shipped with the app: the string arrays chapter_links and chapter_titles, in the
 * same order. Each link is an HTML page in the assets.
 */
public class Hayatus1MyApplication extends Application {

    public ArrayList<Object> getData() {
        String[] links = getResources().getStringArray(R.array.chapter_links);
        String[] titles = getResources().getStringArray(R.array.chapter_titles);
        ArrayList<Object> data = new ArrayList<>();
        // The loop counts over links: a titles array shorter than links throws
        // ArrayIndexOutOfBoundsException, and extra titles are ignored. A new list is built on
        // every call.
        for (int i = 0; i < links.length; i++) {
            data.add(new Hayatus1DataPojo(links[i], titles[i]));
        }
        return data;
    }
}
