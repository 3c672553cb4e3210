// Stand-in for the potato library's file helper (the app maker's own, unpublished library).
package com.potato.library.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    /** A file named name in the folder dir of the app's cache; the folder is made if missing. */
    public static File getTmpFile(Context context, String dir, String name) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File folder = new File(base, dir);
        folder.mkdirs();
        return new File(folder, name);
    }
}
