/*
 * Holds one process-wide download directory that callers may set, and that path lookups prefer
 * over the caller's own default. setSavePath accepts only a path naming an existing directory, so
 * an invalid path leaves the previous value in place. Until a valid path is set, the empty string
 * marks the directory as unset and both getSavePath overloads return the caller's default.
 */
package com.md.imlib.common;

import android.text.TextUtils;

import java.io.File;

public class SavePathUtils {
    private final static String TAG = "SavePathUtils";
    private static String savePath = "";

    /**
     * 获取文件存放路径（未经处理判断路径合法性）
     *
     * @return 资源下载地址
     */
    public static String getSavePath() {
        return savePath;
    }

    /**
     * 获取文件存放路径，未设置时返回默认路径
     *
     * @param defaultPath 默认资源下载地址
     */
    public static String getSavePath(String defaultPath) {
        if (!isSavePathEmpty()) {
            return savePath;
        }
        return defaultPath;
    }

    /**
     * 获取文件存放路径，未设置时返回默认文件
     *
     * @param defaultFile 默认资源下载地址
     */
    public static File getSavePath(File defaultFile) {
        if (!isSavePathEmpty()) {
            return new File(savePath);
        }
        return defaultFile;
    }

    /**
     * 判断路径是否为存在的目录
     *
     * @param path 目标路径
     * @return 是否为存在的目录
     */
    public static boolean isDir(String path) {
        // A null path throws NullPointerException from the File constructor rather than returning
        // false.
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        return true;
    }

    /**
     * 判断资源下载地址是否未设置
     *
     * @return 是否为空
     */
    public static boolean isSavePathEmpty() {
        return TextUtils.isEmpty(savePath);
    }

    /**
     * 设置资源下载地址
     *
     * @param savePath 资源下载地址
     */
    public static void setSavePath(String savePath) {
        if (isDir(savePath)) {
            SavePathUtils.savePath = savePath;
        }
    }
}
