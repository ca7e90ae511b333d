/*
 * Android helpers for the system bars. They detect whether the device has a navigation bar and how
 * tall it is, check whether the bar is showing in an activity, and make the status bar transparent
 * while hiding the navigation bar behind immersive flags. Detection first reads the framework's
 * config_showNavigationBar resource, and the emulator property qemu.hw.mainkeys can then override
 * it.
 */
package com.rallenia.obteto.news.ugcplug.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 普通的状态栏工具类
 */

public class SystemBarUtil {

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, which leaves hasNav
        // false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }
        try {
            // Reads the hidden android.os.SystemProperties through reflection. "1" means hardware
            // keys and so no bar, "0" forces a bar, and any other value, or any reflection
            // failure, keeps the resource answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNav;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        // The height is 0 when the dimen is missing or no navigation bar is detected, for example
        // on a device whose keys are hardware.
        if (id > 0) {
            if (hasNavigationBar(context)) {
                navigationBarHeight = resources.getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }

    /**
     * 获取NavigationBar是否可见
     *
     * @param activity
     * @return 返回NavigationBar是否可见, 如果无法获取, 默认不可见
     */
    public static boolean isNavigationBarVisible(Activity activity) {
        // Relies on the decor view's navigationBarBackground view; when that view is absent, the
        // bar counts as not visible.
        View navigationBarBackground = activity.findViewById(android.R.id.navigationBarBackground);
        if (navigationBarBackground == null) {
            return false;
        }

        int visibility = navigationBarBackground.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置透明状态栏
     *
     * @param window
     */
    public static void setTransparentStatusBar(Window window) {
        // setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are changed before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int result;
        try {
            // Hides the navigation bar and lays content out under both bars; with sticky immersive
            // mode, a swipe shows the bars only briefly.
            result = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(result);

        } catch (Throwable e) {
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
