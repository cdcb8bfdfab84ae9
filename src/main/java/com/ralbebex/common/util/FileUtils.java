package com.ralbebex.common.util;

import java.io.File;

public class FileUtils {

    /**
     * 删除文件夹下的所有文件，文件夹本身保留
     * A null or missing directory is ignored. Sub-directories are emptied and removed; the
     * directory passed in is kept, so a cache directory stays usable afterwards.
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file);
            }
            file.delete();
        }
    }
}
