/*
 * Immutable pair of a link and a title, set once in the constructor and read back through two
 * getters.
 */
package com.ixsanix.hayatussahaba1hindi.Pojo;

public class Hayatus1HTMLPojo {
    private final String link;
    private final String title;

    public Hayatus1HTMLPojo(String link, String title) {
        this.link = link;
        this.title = title;
    }

    public String getLink() {return link;}
    public String getTitle() {return title;}
}
