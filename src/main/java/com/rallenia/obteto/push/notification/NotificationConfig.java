package com.rallenia.obteto.push.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.md.imlib.model.Message;

public class NotificationConfig {

    public TitleType titleType=TitleType.TARGET_NAME;

    public ForegroundOtherPageAction foregroundOtherPageAction=ForegroundOtherPageAction.Sound;

    /**
     * May be null; nothing in this class sets it.
     */
    public NotificationHandler handler;
    /**
     * May be null; nothing in this class sets it.
     */
    public NotificationChannel channel;

    /**
     * May be null; RongNotificationManager falls back to its own checks without it.
     */
    public Interceptor interceptor;


    public ForegroundOtherPageAction getForegroundOtherPageAction() {
        return foregroundOtherPageAction;
    }

    /**
     *自定义通知的消息过滤等操作
     */
    public NotificationHandler getHandler() {
        return handler;
    }

    public NotificationChannel getChannel() {
        return channel;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public interface NotificationHandler {

        /**
         * Only applies on API 26 and above, where notification channels exist.
         */
        @TargetApi(Build.VERSION_CODES.O)
        NotificationChannel configureChannel(NotificationChannel channel);

        boolean shouldShowInForeground(Message message);

        boolean shouldShowInBackground(Message message);
    }

    /**
     * Filters and shapes the notifications of received messages.
     */
    public interface Interceptor {

        /**
         * True keeps the message from notifying.
         */
        boolean isNotificationIntercepted(Message message);

        /**
         * True lets the message notify even in a do-not-disturb conversation or in quiet hours.
         */
        boolean isHighPriorityMessage(Message message);

        PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent);

        /**
         * Only applies on API 26 and above, where notification channels exist.
         */
        @TargetApi(Build.VERSION_CODES.O)
        NotificationChannel onRegisterChannel(NotificationChannel defaultChannel);
    }

    public enum TitleType{
        /**
         * App 名字
         */
        APP_NAME,
        /**
         * 对话名字（单聊人名字、群名字）
         */
        TARGET_NAME
    }

    /**
     * What to do when a message arrives while the app is in the foreground on another page. The
     * default is Sound.
     */
    public enum ForegroundOtherPageAction{
        Silent,
        Sound,
        Notification
    }
}
