// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXPlayerGlobalSetting), not served on Maven Central.
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSize;

    public static void setCacheFolderPath(String path) { cacheFolderPath = path; }

    public static String getCacheFolderPath() { return cacheFolderPath; }

    public static void setMaxCacheSize(int sizeMb) { maxCacheSize = sizeMb; }

    public static int getMaxCacheSize() { return maxCacheSize; }
}
