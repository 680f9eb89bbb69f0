/*
 * Holds a package string, an image string and an optional name.
 */
package com.ixsanix.hayatussahaba1hindi.Pojo;

public class Hayatus1ImagePojo {

    private final String adpkg;
    private final String adimage;
    private String adname;

    /**
     * This constructor leaves adname unset, so getAdname returns null for objects built with it.
     */
    public Hayatus1ImagePojo(String adpkg, String adimage) {
        this.adpkg = adpkg;
        this.adimage = adimage;
    }

    public String getAdimage() {
        return adimage;
    }
    public String getAdname() {
        return adname;
    }
    public String getAdpkg() {
        return adpkg;
    }

    public Hayatus1ImagePojo(String adpkg, String adimage, String adname) {
        this.adpkg = adpkg;
        this.adimage = adimage;
        this.adname = adname;
    }
}
