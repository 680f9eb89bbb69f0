/*
 * Pairs a fixed key with a string value that can be replaced later; only the value has a setter.
 */
package com.ixsanix.hayatussahaba1hindi.adapter;

public class Hayatus1DataPojo {
    private final String key;
    private String value;

    public Hayatus1DataPojo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
