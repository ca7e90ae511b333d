package com.rallenia.obteto.local.chat.utils.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.rallenia.obteto.common.utils.AppLanguageUtil;

import java.util.Locale;

/**
 * Keeps the chat layer's default locale in step with the system language while the user has not
 * chosen an app language of their own.
 */
public class RongConfigurationManager {
    private static boolean initialized = false;

    /**
     * Registers once for system language changes; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context appContext = context.getApplicationContext();
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (!AppLanguageUtil.isSelectedAppLang(ctx)) {
                    Locale.setDefault(Locale.forLanguageTag(AppLanguageUtil.getSystemLangLocalTag(ctx)));
                }
            }
        }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }
}
