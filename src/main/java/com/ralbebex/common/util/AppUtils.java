/*
 * Stateless helpers shared across the app for formatting, soft keyboard and clipboard handling,
 * screen and connectivity checks, and copying assets into internal storage. Almost everything runs
 * on the caller's thread. The exception is loadDeviceFlags, which reads the system build
 * properties on WorkerExecutor and then writes two settings to Preferences, so code that reads
 * those settings sees them only after that task has run.
 */
package com.ralbebex.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbebex.common.ColorRes2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Properties;

public class AppUtils {

    /**
     * Picks the largest 1024-based unit not above the size by truncating the base-1024 logarithm,
     * then formats with up to two decimals and grouping separators; e.g. 1536 gives a logarithm of
     * about 1.06, group 1, and 1536 / 1024 = 1.5, so "1.5 KB".
     */
    public static String formatFileSize(double size) {
        if (size <= 0) {
            return "0 B";
        }

        String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Strips all spaces, regroups the characters in blocks of four aligned to the end, and adds
     * one line break when the result is longer than 20 characters. Null or empty input gives an
     * empty string; text starting with the literal prefix below is returned unchanged.
     */
    public static String formatGroupedText(String original) {
        if (TextUtils.isEmpty(original)) {
            return "";
        }
        if (original.startsWith("risecomm")) {
            return original;
        }
        String string = original.replace(" ", "");
        StringBuilder builder = new StringBuilder(string);
        int len = builder.length();
        // insert a space every four characters, counted from the end
        int i = len - 4;
        // Walking from the end keeps the remaining insert positions valid, because each insert
        // only shifts characters to its right; e.g. "ABCDEFGHIJ" gets spaces at 6 and then 2,
        // giving "AB CDEF GHIJ". The loop stops at i > 0, so no leading space appears.
        while (i > 0) {
            builder.insert(i, " ");
            i = i - 4;
        }
        len = builder.length();
        // The break goes in 20 characters before the end, which is just before the space that
        // precedes the last four groups; e.g. 20 input characters grow to 24 with spaces, and the
        // newline lands after the first group, leaving that space at the start of the second line.
        if (len > 20) {
            i = len - 20;
            builder.replace(i, i, "\n");
        }
        return builder.toString();
    }

    /**
     * Reads build.prop from the system root directory on a worker thread and sets two preferences
     * depending on whether the build-time property contains a marker string. If the file is
     * missing or unreadable, the properties stay empty, so the else branch writes false and
     * "mode_only_visible".
     */
    public static void loadDeviceFlags() {
        WorkerExecutor.execute(() -> {
            FileInputStream in = null;
            Properties properties = new Properties();
            try {
                try {
                    in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                    properties.load(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A missing property defaults to the empty string, which is handled the same as a
            // value without the marker.
            String time = properties.getProperty("ro.build.version.time", "");
            if (!time.isEmpty() && time.contains("cvtouch")) {
                Preferences.putBoolean("19", true);

                Preferences.putString("22", "mode_always");
            } else {
                Preferences.putBoolean("19", false);

                Preferences.putString("22", "mode_only_visible");
            }
        });
    }

    /**
     * Needs the focused view's window token; with no activity, no input manager or nothing
     * focused, it does nothing. HIDE_NOT_ALWAYS does not hide a keyboard shown with SHOW_FORCED,
     * as showKeyboard shows it.
     */
    public static void hideActivityKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        View currentFocusView = activity.getCurrentFocus();
        if (currentFocusView == null) {
            return;
        }
        manager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The package name is used as the clip label; if the clipboard service is missing, the text is
     * dropped.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getPackageName(), text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
    }

    /**
     * Reaches the View's hidden scroll cache through reflection to get the vertical and horizontal
     * thumb drawables, tints both with the theme primary color and writes them back. Any missing
     * member or access failure is caught and printed, and the default thumbs stay in place.
     */
    public static void tintScrollBar(RecyclerView tintTargetView) {
        try {
            Context context = tintTargetView.getContext().getApplicationContext();
            Method getScrollCacheMethod = View.class.getDeclaredMethod("getScrollCache");
            getScrollCacheMethod.setAccessible(true);
            Object scrollCache = getScrollCacheMethod.invoke(tintTargetView);
            // Unlike the other lookups, getField finds only public fields, so scrollBar must be
            // public on the cache class or one of its supertypes.
            Field scrollBarField = scrollCache.getClass().getField("scrollBar");
            Object scrollBar = scrollBarField.get(scrollCache);
            Class<?> scrollBarClazz = scrollBar.getClass();
            Field verticalThumbField = scrollBarClazz.getDeclaredField("mVerticalThumb");
            Field horizontalThumbField = scrollBarClazz.getDeclaredField("mHorizontalThumb");
            verticalThumbField.setAccessible(true);
            horizontalThumbField.setAccessible(true);
            Drawable verticalDrawable = (Drawable) verticalThumbField.get(scrollBar);
            Drawable horizontalDrawable = (Drawable) horizontalThumbField.get(scrollBar);
            DrawableCompat.setTint(verticalDrawable, ContextCompat.getColor(context, ColorRes2.theme_color_primary));
            DrawableCompat.setTint(horizontalDrawable, ContextCompat.getColor(context, ColorRes2.theme_color_primary));
            verticalThumbField.set(scrollBar, verticalDrawable);
            horizontalThumbField.set(scrollBar, horizontalDrawable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing for a null view or a detached view, since a window token exists only while the
     * view is attached. Otherwise it hides the keyboard with no flags, so even a forced keyboard
     * is hidden, and then clears the view's focus.
     */
    public static void hideKeyboard(View view) {
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
        }
    }

    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Tablets are the devices the sw600dp layouts are for: smallest width of 600dp or more.
     */
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Copies an asset into the internal files directory under fileName and returns true on
     * success. An existing file longer than 10 bytes counts as already present and returns false
     * without writing; a shorter file is overwritten. Any exception is logged and also returns
     * false.
     */
    public static boolean copyAssetToFiles(Context context, String assetPath, String fileName) {
        try {
            File savePath = context.getFilesDir();
            if (!savePath.exists()) {
                savePath.mkdirs();
            }

            File output = new File(savePath, fileName);
            if (output.exists()) {
                if (output.length() > 10) {
                    Logger.logMessage("Copy asset file " + fileName + " failed, which already exist.");
                    return false;
                }
            }
            else if (!output.createNewFile()) {
                Logger.logMessage("Copy asset file " + fileName + " failed. Create file failed.");
                return false;
            }

            // try-with-resources closes both streams even when a read or write throws; the outer
            // catch then turns that failure into false.
            try (InputStream in = context.getAssets().open(assetPath);
                 FileOutputStream out = new FileOutputStream(output)) {

                int read;
                byte[] buffer = new byte[1024];
                while ((read = in.read(buffer)) != -1){
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            return true;
        } catch (Exception ex) {
            Logger.logMessage("Copy asset file " + assetPath + " failed. " + ex.getMessage());
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the absolute path of fileName inside the internal files directory, or an empty
     * string when no such file exists, so callers check for emptiness rather than null.
     */
    @NonNull
    public static String getFilePath(Context context, String fileName) {
        File file = new File(context.getFilesDir() + "/" + fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * Looks only at the active network; a missing ConnectivityManager or no active network gives
     * false. isAvailable reports whether a connection is possible, not whether a remote host can
     * be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    /**
     * Posting defers the work to the view's UI thread queue, so focus is requested once the view
     * is ready rather than during the caller's current work. Both input calls use SHOW_FORCED,
     * which hideActivityKeyboard's HIDE_NOT_ALWAYS will not undo.
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }

        view.post(() -> {
            Context context = view.getContext().getApplicationContext();
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * True only when the active network's type is Wi-Fi; connection state is not checked, and a
     * missing ConnectivityManager gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
