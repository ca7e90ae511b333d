/*
 * Base for push-provider initializers: construction keeps the Application and creates notification
 * channels through PushChannelUtils, and setAlias records the alias.
 */
package com.rallenia.obteto.push.init.target;

import android.app.Application;
import android.content.Context;

import com.rallenia.obteto.push.controller.PushChannelUtils;
import com.rallenia.obteto.push.data.ReceiverInfo;

public abstract class BasePushTargetInit {
    protected final static int MAX_RETRY_COUNT = 3;
    protected final Application mApplication;
    protected String mAlias;

    public BasePushTargetInit(Application application) {
        this.mApplication = application;
        // Runs in the base constructor, so channels exist before any subclass constructor body
        // runs.
        PushChannelUtils.createChannels(application);
    }

    public void setAlias(Context context, String alias, ReceiverInfo receiverInfo) {
        this.mAlias = alias;
    }
}
