/*
 * Caches display metrics in static fields that are shared across the app and checks text against
 * an allowed character set. Until init runs with a non-null context, every metric stays 0, so
 * dpToPx returns 0.
 */
package com.rallenia.obteto.local.chat.conversation.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.regex.Pattern;

/**
 * 工具类
 *
 */
public class RongUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenMinSize;//正常为screenWidth，分屏为较小值
    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: density 2.75
        // and dp 10 give 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (density * dp + 0.5f);
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics displayMetrics =
                context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Taking the smaller side gives the portrait width whichever way the screen is rotated.
        screenMinSize = Math.min(screenWidth, screenHeight);
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
        xdpi = displayMetrics.xdpi;
        ydpi = displayMetrics.ydpi;
        densityDpi = displayMetrics.densityDpi;
    }

    /**
     * 不能输入其他字符
     */
    public static boolean isValidText(String text){
        // The anchors and + require at least one character, so an empty string fails. Inside the
        // class, * is a literal asterisk. A null text throws from matcher.
        String regex = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\s*]+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(text).find();
    }
}
