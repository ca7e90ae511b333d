package com.rallenia.obteto.push.init.target.fcm;

import android.app.Application;

import com.rallenia.obteto.push.init.target.BasePushTargetInit;

/** Written from its caller (PushTargetManager.initFcm; no copy in the tree): the FCM push channel. */
public class FCMInit extends BasePushTargetInit {
    public FCMInit(Application application) {
        super(application);
    }
}
