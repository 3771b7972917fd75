/*
 * Recursive helpers for app storage that delete a directory tree, sum the bytes under a path, and
 * format a byte count in binary units.
 */
package com.eltalio.etuoke.utils;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Stops at the first child that fails to delete, which leaves the remaining
                // children and the directory itself in place.
                if (!deleteDir(child)) return false;
            }
        }
        return dir.delete();
    }

    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so that case counts the file's own length.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += getFolderSize(child);
        return size;
    }

    /**
     * x.xxKB / MB / GB
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        // Example: 3,145,728 bytes gives kb = 3072, which is not under 1024, so mb = 3.00 and the
        // result is 3.00MB.
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
