/*
 * Holds the ads config address and the custom ad folder path, used by the splash, the image helper
 * and the tests; the folder path is computed once, when the class loads, and ends with a slash so
 * a file name can be appended directly.
 */
package com.ixsanix.hayatussahaba1hindi.util;

import android.os.Environment;

public class Hayatus1Constant {

    /**
     * The ads config: the ad ids and the custom ads. The server stand-in in stubs/ answers here
     * on this machine.
     */
    public static final String ADS_CONFIG_URL = "http://127.0.0.1:8089/adsconfig";

    /**
     * Images of the custom ads are kept here on external storage, under their file names.
     */
    public static final String CUSTOM_AD_FOLDER_Path =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hayatus1CustomAds/";
}
