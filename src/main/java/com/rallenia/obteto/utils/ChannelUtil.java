/*
 * Resolves the app's distribution channel name. getApkMetaChannelName tries three sources in
 * order: a static field, then a value saved in the preference store, then the manifest meta-data
 * entry read by getChannelFromMainfest. A non-empty manifest result is written back to the
 * preference, so later launches skip the manifest lookup.
 */
package com.rallenia.obteto.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.rallenia.obteto.common.YacBaseApplication;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    /**
     * Cached for the life of the process. Null or empty means the channel is not resolved yet, so
     * each call repeats the lookup until a non-empty value turns up.
     */
    private static String apkMetaChannel;

    public static String getApkMetaChannelName() {
        if (!TextUtils.isEmpty(apkMetaChannel)) return apkMetaChannel;
        Preferences SP = Preferences.Companion.getSP(SpKey.SPNAME_FLUTTER_SP);
        apkMetaChannel=SP.getValue("apkMetaChannel","");
        if (TextUtils.isEmpty(apkMetaChannel)){
            try {
                apkMetaChannel=getChannelFromMainfest();
                if (!TextUtils.isEmpty(apkMetaChannel)) {
                    // Only non-empty results are saved, so an empty channel is looked up again on
                    // the next call instead of being fixed in storage.
                    SP.putValue("apkMetaChannel",apkMetaChannel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return apkMetaChannel;
    }

    private static String getChannelFromApk() {
        if(YacBaseApplication.context == null) return null;

        final String channelPrefix = "META-INF/channel";
        String apkPackage = YacBaseApplication.context.getApplicationInfo().sourceDir;

        String apkChannel = "";
        ZipFile apkZipFile = null;
        try {
            apkZipFile = new ZipFile(apkPackage);
            Enumeration<?> entries = apkZipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(channelPrefix)) {
                    apkChannel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZipFile != null) {
                try {
                    apkZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String[] split = apkChannel.split("_");
        if (split != null && split.length >= 2) {
            apkChannel = apkChannel.substring(split[0].length() + 1);
        } else {
            apkChannel = "";
        }

        if (TextUtils.isEmpty(apkChannel)) apkChannel = "GooglePlay";

        return apkChannel;
    }

    /**
     * 读取清单文件中的渠道码
     *
     * @return 渠道码, 默认渠道GooglePlay
     */
    private static String getChannelFromMainfest() {
        ApplicationInfo appInfo = null;
        String channel = "";
        String key = "AF_STORE";
        try {
            PackageManager pm = YacBaseApplication.context.getPackageManager();
            // GET_META_DATA is needed for appInfo.metaData to be filled in.
            appInfo = pm.getApplicationInfo(YacBaseApplication.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            channel = bundle.getString(key);
        } catch (Exception e) {
        }
        // Only a missing key becomes "GooglePlay". If any step above throws, for example an NPE
        // when metaData is null, the exception is swallowed and channel keeps "", so the method
        // returns an empty string.
        if (channel == null) channel = "GooglePlay";

        return channel;
    }
}
