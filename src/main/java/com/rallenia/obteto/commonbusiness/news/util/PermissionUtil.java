/*
 * Answers runtime permission checks against an application context that initContext copies from
 * YacBaseApplication. Until that call, appContext stays null and every check reports the
 * permission as granted.
 */
package com.rallenia.obteto.commonbusiness.news.util;

import android.app.Application;
import android.content.pm.PackageManager;

import com.rallenia.obteto.common.YacBaseApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionUtil {
    public static Application appContext;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType {
    }

    public static void initContext() {
        appContext = YacBaseApplication.context;
    }

    /**
     * Returns true for a granted permission string, and also whenever appContext is still null.
     */
    public static boolean hasPermission(String enumPermission) {
        if(appContext == null) {
            return true;
        }
        return appContext.checkSelfPermission(enumPermission) == PackageManager.PERMISSION_GRANTED;
    }
}
