package com.rallenia.obteto.common.base;

import android.annotation.SuppressLint;
import android.content.Context;

import com.rallenia.obteto.common.YacBaseApplication;

/**
 * The context the common layer works with, set when LocalKit is initialised. Until then
 * [getContext] gives the application context.
 */
public class BaseContext {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static boolean isInitialed = false;

    public static Context getContext() {
        return context != null ? context : YacBaseApplication.context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static boolean isInitialed() {
        return isInitialed;
    }
}
