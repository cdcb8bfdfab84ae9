/*
 * Measures and clears the app's internal and external cache directories. getCacheSize sums both
 * with getDirSize and formats the total. The external directory counts only while external storage
 * is mounted.
 */
package com.ralbebex.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    /**
     * 获取文件夹的文件总大小
     */
    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            // A null dir, or one that listFiles cannot read (it then returns null), throws inside
            // the try, so the catch returns the size summed so far, which is 0 here. Nested
            // directories are handled the same way in their own recursive calls.
            File[] files = dir.listFiles();
            for (File file : files) {
                //判断是否为文件夹
                if (file.isDirectory()) {
                    //递归计算
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清理缓存
     */
    public static void clearCache(Context ctx) throws Exception {
        //清理 /data/data包名/cache 目录下文件
        FileUtils.deleteDir(ctx.getCacheDir());

        //判断存储卡是否可用,可用进行存储卡中缓存文件的清除
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.deleteDir(ctx.getExternalCacheDir());
        }
    }

    /**
     * 获取文件总大小
     */
    public static String getCacheSize(Context ctx) throws Exception {
        //获取 data/data包名/cache 目录下的所有文件的大小
        long cacheSize = CacheUtils.getDirSize(ctx.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //获取存储卡中该应用程序缓存文件的大小
            cacheSize += CacheUtils.getDirSize(ctx.getExternalCacheDir());
        }
        return AppUtils.formatFileSize(cacheSize);
    }
}
