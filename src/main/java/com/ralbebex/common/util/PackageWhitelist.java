/*
 * Keeps a set of lowercase package names in a static cache, backed by a file named "pfn" in the
 * app's files directory with one name per line. The cache is loaded lazily on the first contains
 * call. setPackages replaces the cache at once and rewrites the file on a WorkerExecutor thread.
 * contains matches a colon-separated name if any of its leading segments is in the set.
 */
package com.ralbebex.common.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class PackageWhitelist {

    /**
     * Null until first loaded or set; once filled it is only replaced by setPackages and is never
     * reloaded from the file.
     */
    private static HashSet<String> packages;

    private static HashSet<String> getPackageSet(Context context) {
        if (packages == null) {
            packages = readPackages(context);
        }
        return packages;
    }

    public static void setPackages(Context context, ArrayList<String> pfns) {
        // A null list leaves both the cache and the file unchanged, while an empty list clears the
        // set and truncates the file.
        if (pfns == null) return;
        HashSet<String> packages = new HashSet<>();
        for (String s : pfns) {
            packages.add(s.toLowerCase());
        }
        PackageWhitelist.packages = packages;
        writePackages(context, packages);
    }

    public static boolean contains(Context context, @NonNull String pfn) {
        // An empty or null name never matches.
        if (TextUtils.isEmpty(pfn)) return false;
        pfn = pfn.toLowerCase();
        HashSet<String> packages = getPackageSet(context);

        // Builds cumulative prefixes: "a:b:c" becomes "a", "a:b", "a:b:c", and any one of them
        // found in the set is a match. A name without a colon is checked as is.
        String[] values = pfn.split(":");
        for (int i = 1; i < values.length; ++i) {
            values[i] = values[i - 1] + ":" + values[i];
        }
        for (String v : values) {
            if (v != null && packages.contains(v)) return true;
        }
        return false;
    }

    /**
     * A missing or unreadable file is caught and yields an empty set, so contains then returns
     * false for every name. Lines are added as read, relying on setPackages having lower-cased
     * them.
     */
    private static HashSet<String> readPackages(Context context) {
        HashSet<String> packages = new HashSet<>();
        BufferedReader reader = null;
        try {
            File file = new File(context.getApplicationContext().getFilesDir(), "pfn");
            reader = new BufferedReader(new FileReader(file));

            String s;
            while ((s = reader.readLine()) != null) {
                packages.add(s);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return packages;
    }

    private static void writePackages(Context context, HashSet<String> packages) {
        // A null set deletes the file synchronously instead of writing it.
        if (packages == null) {
            File file = new File(context.getApplicationContext().getFilesDir(), "pfn");
            if (file.exists()) {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // The write runs off the calling thread, so the file can lag briefly behind the cache,
        // which already holds the new set. Opening with append false replaces the old content.
        WorkerExecutor.execute(() -> {
            BufferedWriter writer = null;
            try {
                File file = new File(context.getApplicationContext().getFilesDir(), "pfn");
                writer = new BufferedWriter(new FileWriter(file, false));
                for (String s : packages) {
                    writer.write(s);
                    writer.newLine();
                }
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
