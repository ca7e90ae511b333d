package com.rallenia.obteto.push.controller;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.rallenia.obteto.push.notification.NotificationUtil;

/**
 * Written from its caller (BasePushTargetInit, which creates the channels as soon as a push provider is set up):
 * the app's notification channel, the one NotificationUtil posts messages on.
 */
public final class PushChannelUtils {
    private PushChannelUtils() {}

    public static void createChannels(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(NotificationUtil.getInstance().getDefaultChannel(context));
        }
    }
}
