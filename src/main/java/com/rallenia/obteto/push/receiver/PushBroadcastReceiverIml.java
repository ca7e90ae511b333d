/*
 * Logs each push event. On an FCM registration it saves the token and binds it through
 * PushBindTokenApi, and on a notification tap it passes the event to OutsideLinkHelper.
 */
package com.rallenia.obteto.push.receiver;

import android.content.Context;

import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.local.helper.OutsideLinkHelper;
import com.rallenia.obteto.push.api.PushBindTokenApi;
import com.rallenia.obteto.push.controller.PushSharedPreferenceUtil;
import com.rallenia.obteto.push.data.ReceiverInfo;

import utils.MainThreadHandler;

public class PushBroadcastReceiverIml extends BasePushBroadcastReceiver {
    @Override
    public void onRegister(Context context, ReceiverInfo receiverInfo) {
        // Only onRegister checks for null; in the other callbacks a null receiverInfo makes
        // toString throw, and the catch in the base onReceive absorbs that.
        if (receiverInfo == null) {
            return;
        }

        LogUtils.d("PushLog", "LOGIN WAS SUCCESSFUL\n" + receiverInfo.getPushTarget().brand);
        // Only the "FCM" brand triggers storage and binding; other targets are just logged.
        if (receiverInfo.getPushTarget().brand.equals("FCM")) {
            // Store the token and bind it after a delay
            MainThreadHandler.Companion.getInstance().postToMainThreadDelay(new Runnable() {
                @Override
                public void run() {
                    PushSharedPreferenceUtil.getInstance().writeString("fcm_push_key_", receiverInfo.getContent());
                    PushBindTokenApi.bindToken(receiverInfo.getPushTarget().brand);
                }
            }, 5 * 1000);
        }
    }

    @Override
    public void onAlias(Context context, ReceiverInfo receiverInfo) {
        LogUtils.d("PushLog", "Alias set\n" + receiverInfo.toString());
    }

    @Override
    public void onMessage(Context context, ReceiverInfo receiverInfo) {
        LogUtils.d("PushLog", "Received custom message\n" + receiverInfo.toString());
    }

    @Override
    public void onNotification(Context context, ReceiverInfo receiverInfo) {
        LogUtils.d("PushLog", "Receive notification\n" + receiverInfo.toString());
    }

    @Override
    public void onOpened(Context context, ReceiverInfo receiverInfo) {
        LogUtils.d("PushLog", "Click notification\n" + receiverInfo.toString());
        // Hands the tapped event's ReceiverInfo to the link helper along with the fixed argument
        // 1.
        OutsideLinkHelper.INSTANCE.handleOutsideLinkEvent(context, 1, receiverInfo);
    }
}
