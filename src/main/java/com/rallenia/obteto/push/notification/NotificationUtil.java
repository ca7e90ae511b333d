package com.rallenia.obteto.push.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rallenia.obteto.R;

/**
 * Posts the app's system notifications on one default channel. The shared NotificationConfig
 * decides what RongNotificationManager does with received messages.
 */
public class NotificationUtil {
    private static final String DEFAULT_CHANNEL_ID = "rc_notification_id";
    private static final NotificationConfig notificationConfig = new NotificationConfig();

    private static class SingletonHolder {
        private static final NotificationUtil instance = new NotificationUtil();
    }

    public static NotificationUtil getInstance() {
        return SingletonHolder.instance;
    }

    public static NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    /**
     * The channel of message notifications: high importance, with the app's notification sound.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel getDefaultChannel(Context context) {
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound);
        channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        return channel;
    }

    /**
     * Posts a notification under notificationId; a later one with the same id replaces it. An
     * image url, when given, is loaded first and shown as the large icon; the notification is
     * posted without it when loading fails. defaults takes Notification.DEFAULT_* flags (-1: all).
     */
    public void showNotification(Context context, String title, String content, String imageUrl, PendingIntent intent, int notificationId, int defaults) {
        if (TextUtils.isEmpty(imageUrl)) {
            postNotification(context, title, content, null, intent, notificationId, defaults);
            return;
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                postNotification(context, title, content, resource, intent, notificationId, defaults);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                postNotification(context, title, content, null, intent, notificationId, defaults);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void postNotification(Context context, String title, String content, Bitmap largeIcon, PendingIntent intent, int notificationId, int defaults) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = getDefaultChannel(context);
            if (notificationConfig.getInterceptor() != null) {
                channel = notificationConfig.getInterceptor().onRegisterChannel(channel);
            }
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channel.getId());
        } else {
            builder = new Notification.Builder(context);
            builder.setDefaults(defaults);
        }
        builder.setSmallIcon(R.mipmap.ic_obteto_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        manager.notify(notificationId, builder.build());
    }
}
