/*
 * Process-wide holder for the five ad unit ids. The splash writes them through the setters and the
 * ad helpers read them through getInstance, so every screen sees the same values for the life of
 * the process.
 */
package com.ixsanix.hayatussahaba1hindi.adhelper;

/**
 * The ad ids from the ads config, filled at splash. A null id means that network is not used.
 */
public class Hayatus1MyAdsIds {

    /**
     * Created eagerly with the class, so getInstance never returns null; the fields are plain and
     * unsynchronized, and they start as null.
     */
    private static final Hayatus1MyAdsIds instance = new Hayatus1MyAdsIds();

    private String adMobBanner;
    private String adMobInter;
    private String adMobNative;
    private String fbInter;
    private String fbNative;

    public static Hayatus1MyAdsIds getInstance() {
        return instance;
    }

    public String getAdMobBanner() {return adMobBanner;}
    public String getAdMobInter() {return adMobInter;}
    public String getAdMobNative() {return adMobNative;}
    public String getFbInter() {return fbInter;}
    public String getFbNative() {return fbNative;}

    public void setAdMobBanner(String adMobBanner) {this.adMobBanner = adMobBanner;}
    public void setAdMobInter(String adMobInter) {this.adMobInter = adMobInter;}
    public void setAdMobNative(String adMobNative) {this.adMobNative = adMobNative;}
    public void setFbInter(String fbInter) {this.fbInter = fbInter;}
    public void setFbNative(String fbNative) {this.fbNative = fbNative;}
}
