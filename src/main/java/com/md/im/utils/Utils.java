/*
 * Gathers stateless static helpers for an Android app. They cover storage state and paths,
 * manifest metadata lookup, image format sniffing from file header bytes, a package name suffix,
 * foreground task checks, list emptiness and a compact timestamp string. Several of them catch
 * failures and return fixed fallback values instead of throwing.
 */
package com.md.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.md.im.MDLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.List;

public class Utils {

    /**
     * Whether the Android device can access external memory.
     *
     * @return true | false
     */
    public static boolean externalMemoryAvailable() {
        // Only the MEDIA_MOUNTED state counts as available, so read-only mounts and every other
        // state return false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * get android manifest metaData .
     *
     * @param metaString  metaDataName
     * @return metaData
     */
    public static String getAppMetaData(Context context, String metaString) {
        // Returned when the key is absent or its value is empty, when there is no metadata bundle,
        // or when the package lookup fails.
        String value = "yzl";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object rawValue = appInfo.metaData == null ? null : appInfo.metaData.get(metaString);
            // Non-string metadata such as integers or booleans is turned into its string form by
            // concatenation.
            String metaValue = rawValue == null ? null : "" + rawValue;
            if (!TextUtils.isEmpty(metaValue)) {
                return metaValue;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Bitmap.CompressFormat getImageFormat(String urlOrPath) {
        try {
            String rTmp = "unknown";
            File f = new File(urlOrPath);
            // Files of 10 bytes or fewer skip sniffing and end up as JPEG, and so do missing
            // files, whose length reads as 0.
            if (f.length() > 10) {
                byte[] buf = new byte[10];
                FileInputStream fis = new FileInputStream(f);
                int n = fis.read(buf);
                fis.close();
                // A short read leaves the type unknown, which maps to JPEG.
                if (n == buf.length) {
                    if (buf[0] == 'G' && buf[1] == 'I' && buf[2] == 'F') {
                        rTmp = "gif";
                    } else if (buf[1] == 'P' && buf[2] == 'N' && buf[3] == 'G') {
                        rTmp = "png";
                    } else if (buf[6] == ((byte) 'J') && buf[7] == ((byte) 'F') && buf[8] == ((byte) 'I') && buf[9] == ((byte) 'F')) {
                        rTmp = "jpg";
                    }
                }
            }
            // PNG and GIF both map to PNG, while jpg and unknown map to JPEG.
            return "png".equals(rTmp) || "gif".equals(rTmp) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Bitmap.CompressFormat.JPEG;
    }


    public static String getPackNameSimpleName(Context context) {
        try {
            String name = context.getPackageName();
            if (!TextUtils.isEmpty(name)) {
                // Keeps the leading dot, so a.b.c yields .c. A name without any dot makes
                // substring(-1) throw, which is caught and returns the fixed fallback.
                name = name.substring(name.lastIndexOf("."));
                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ".metadraeam.obteto";
    }


    /**
     * get internal sdcard path
     *
     * @param context
     * @return the cache directory path if external memory is unavailable
     */
    public static String getSdcardPath(Context context) {
        File file = Environment.getExternalStorageDirectory();
        // Uses the app cache directory when external storage is not mounted or has no directory.
        if (!externalMemoryAvailable() || file == null) {
            file = context.getCacheDir();
        }
        return file.getAbsolutePath();
    }


    public static ActivityManager.RunningTaskInfo getTopTask(Context cxt) {
        ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the one currently in front, and returns null if the list is
        // null or empty.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            return tasks.get(0);
        }
        return null;
    }


    public static boolean isTopActivity(Context cxt, Class clazz) {
        ActivityManager.RunningTaskInfo topTask = getTopTask(cxt);
        if (topTask != null) {
            // Compares the full class name, so a subclass, or another activity with the same
            // simple name, does not match.
            String topClassName = topTask.topActivity.getClassName();
            if (topClassName.equals(clazz.getName())) {
                return true;
            }
        }
        return false;
    }


    public static boolean isCollectionEmpty(final List<?> data) {
        return (data == null) ? true : (data.size() == 0);

    }

    public static boolean isNotCollectionEmpty(final List<?> data) {
        return !isCollectionEmpty(data);

    }

    /**
     * 返回当前系统时间
     *
     * @return
     */
    public static String returnNowTime() {
        String nowTime = "";
        Date nowTimeForamt = new Date();
        try {
            // Produces 14 digits in year, month, day, hour, minute, second order; on failure the
            // empty string is returned.
            nowTime = DateFormat.format("yyyyMMddkkmmss", nowTimeForamt).toString();
        } catch (Exception e) {
            MDLog.d("returnNowTime excepiton:" + e.getMessage());
        }
        return nowTime;
    }
}
