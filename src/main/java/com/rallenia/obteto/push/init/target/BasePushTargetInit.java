package com.rallenia.obteto.push.init.target;

import android.app.Application;

/**
 * Written from its callers (PushTargetManager.initFcm; no copy in the tree): the push channel set up for the
 * application, which PushTargetManager keeps and hands to PushReceiverHandleManager.
 */
public abstract class BasePushTargetInit {
    protected final Application application;

    protected BasePushTargetInit(Application application) {
        this.application = application;
    }
}
