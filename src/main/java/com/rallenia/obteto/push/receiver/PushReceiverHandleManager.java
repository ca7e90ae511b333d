package com.rallenia.obteto.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.rallenia.obteto.push.data.ReceiverInfo;
import com.rallenia.obteto.push.init.target.BasePushTargetInit;

/** Written from its caller (PushTargetManager.initFcm; no copy in the tree): keeps the push channel in use. */
public class PushReceiverHandleManager {
    private static final PushReceiverHandleManager INSTANCE = new PushReceiverHandleManager();
    private BasePushTargetInit pushTargetInit;

    public static PushReceiverHandleManager getInstance() {
        return INSTANCE;
    }

    public void setPushTargetInit(BasePushTargetInit pushTargetInit) {
        this.pushTargetInit = pushTargetInit;
    }

    public BasePushTargetInit getPushTargetInit() {
        return pushTargetInit;
    }

    /**
     * Written from its caller (MyFCMMessageService.onNewToken): hands a channel's registration (its token in
     * the info's content) to the app's push receiver, as the extras BasePushBroadcastReceiver reads (type 0 is
     * onRegister).
     */
    public void handle(Context context, ReceiverInfo info) {
        context.sendBroadcast(new Intent(context, PushBroadcastReceiverIml.class)
                .putExtra("receiverinfo", info)
                .putExtra("type", 0));
    }
}
