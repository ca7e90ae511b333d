/*
 * Concrete push receiver that only logs alias, custom-message and notification-received events. A
 * click is logged and then handed to OutsideLinkRouter. A login through the FCM channel schedules
 * the content string to be saved and the brand to be reported after a delay.
 */
package com.ralvifen.push.receiver;

import android.content.Context;

import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.push.data.PushTargetEnum;
import com.ralvifen.push.data.ReceiverInfo;

import unnamed.OutsideLinkRouter;
import unnamed.PushPreferences;
import unnamed.PushTokenReporter;

import utils.MainThreadHandler;

public class PushBroadcastReceiverIml extends BasePushBroadcastReceiver{

    @Override
    public void onAlias(Context context, ReceiverInfo info) {
        LogUtils.d("Rowan","Alias set\n"+info.toString());
    }

    @Override
    public void onCustomMessage(Context context, ReceiverInfo info) {
        LogUtils.d("Rowan","Received custom message\n"+info.toString());
    }

    @Override
    public void onNotificationReceived(Context context, ReceiverInfo info) {
    LogUtils.d("Rowan","Receive notification\n"+info.toString());
    }

    @Override
    public void onNotificationClicked(Context context, ReceiverInfo info) {
        LogUtils.d("Rowan","Click notification\n"+info.toString());
        // The receiver's context and info are passed to the router together with the constant 1.
        OutsideLinkRouter.INSTANCE.route(context,1,info);
    }

    @Override
    public void onLogin(Context context, ReceiverInfo info) {
        // Null info is ignored before any of its fields are read.
        if (info == null){
            return;
        }
        LogUtils.d("Rowan","LOGIN WAS SUCCESSFUL\n"+info);

        // Brands are compared as strings, so only FCM logins continue and a SYSTEM login is only
        // logged; getPushTarget() must not return null here.
        if (info.getPushTarget().brand.equals(PushTargetEnum.FCM.brand)) {
            // 延迟 5 秒后保存 FCM token 并上报
            MainThreadHandler.Companion.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable captures info, so its values are read when it runs rather than
                    // at login, and the value is saved before report is called within the same
                    // run.
                    PushPreferences.getInstance().putString("fcm_push_key_",info.getContent());
                    PushTokenReporter.report(info.getPushTarget().brand);
                }
            }, 5000L);

        }




    }
}
