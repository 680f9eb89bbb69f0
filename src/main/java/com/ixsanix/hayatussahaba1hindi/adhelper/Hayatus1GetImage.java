/*
 * Lists the custom ad folder so callers can see which ad images are already stored.
 */
package com.ixsanix.hayatussahaba1hindi.adhelper;

import com.ixsanix.hayatussahaba1hindi.util.Hayatus1Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Hayatus1GetImage {

    /**
     * Names of the files in the custom ad folder. The folder is made when missing, so that a
     * downloaded image can be saved into it.
     */
    public static List<String> getList() {
        File folder = new File(Hayatus1Constant.CUSTOM_AD_FOLDER_Path);
        folder.mkdirs();
        String[] names = folder.list();
        // list() gives null when the path is not a readable directory, and that becomes an empty
        // list; the result holds bare file names, not paths, and the caller may change it.
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }
}
