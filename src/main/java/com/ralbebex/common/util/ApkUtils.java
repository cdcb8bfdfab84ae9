/*
 * Downloads, locates, installs and deletes an update APK kept in the app's external Downloads
 * directory. downloadApk streams a Retrofit response body into a file and reports progress to a
 * TransferListener. getApkFile gives the path for that file, and installApk hands a file to the
 * system installer through an ACTION_VIEW intent. deleteApk removes the file at the same fixed
 * name that getApkFile builds, so the two must keep the same name.
 */
package com.ralbebex.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ralbebex.common.network.TransferListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkUtils {

    /**
     * Builds a view intent with the package-archive MIME type and starts it only if some activity
     * resolves it, so a device with no handler for it does nothing. Failures from startActivity
     * are printed, not thrown.
     */
    public static void installApk(Context context, @NonNull File file) {
        Intent intent = new Intent();
        Uri uri;
        // Below API 24 a raw file URI is used; from 24 on, a content URI from FileProvider is used
        // together with a read grant for the receiving app.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (TextUtils.isEmpty(file.getAbsolutePath())) {
                return;
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority must be declared and must cover the APK's directory, or getUriForFile
            // throws outside any try.
            uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category,
        // which startActivity needs for an implicit intent.
        boolean canRunThis = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        if (canRunThis) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the body to the file in 1 KB chunks on the calling thread, blocking until the stream
     * ends. A null response or body returns at once with no listener call. I/O errors are printed
     * and reported through onFinish, and the finally block closes whichever streams were opened.
     */
    public static void downloadApk(retrofit2.Response<okhttp3.ResponseBody> response, File file, TransferListener listener) {
        if (response == null || response.body() == null) {
            return;
        }
        InputStream inputStream = response.body().byteStream();
        long residue = 0;
        long total = response.body().contentLength();

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count;
            float lastPercent = 0;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
                residue += count;

                // Progress is throttled and reported only when the percentage has grown by more
                // than half a point since the last report; e.g. a 10,000,000 byte body reports
                // about every 50,000 bytes, roughly every 49 reads.
                float percent = residue * 100f / total;
                if (listener != null && percent - lastPercent > 0.5f) {
                    listener.onProgress(residue, total);
                    lastPercent = percent;
                }
            }
            if (listener != null) {
                listener.onStart();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFinish();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFinish();
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only builds the path; it neither creates the file nor checks that it exists.
     */
    public static File getApkFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, "PavtAndroid.apk");
    }

    /**
     * Rebuilds the same path as getApkFile; the result of delete is ignored.
     */
    public static void deleteApk(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, "PavtAndroid.apk");
        if (file.exists()) {
            file.delete();
        }
    }
}
