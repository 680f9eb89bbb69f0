/*
 * Immutable value for one more-apps entry, set once in the constructor; the adapter reads only the
 * name and the icon address.
 */
package com.ixsanix.hayatussahaba1hindi.adapter;

/**
 * One app of the more-apps feed: its name, package id and icon address.
 */
public class Hayatus1morepojo {
    private final String appname;
    private final String pckgid;
    private final String appicon;

    public Hayatus1morepojo(String appname, String pckgid, String appicon) {
        this.appname = appname;
        this.pckgid = pckgid;
        this.appicon = appicon;
    }

    public String getAppname() {return appname;}
    public String getPckgid() {return pckgid;}
    public String getAppicon() {return appicon;}
}
