package com.rallenia.obteto.push.receiver;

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
}
