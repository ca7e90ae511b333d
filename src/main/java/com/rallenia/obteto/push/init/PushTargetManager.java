/*
 * Holds the app-wide push setup as a lazily created singleton: the chosen push target, its
 * initializer and the broadcast action string. Calling initFcm switches the target to FCM, builds
 * an FCMInit for the application and registers that same initializer with
 * PushReceiverHandleManager, so both share one instance.
 */
package com.rallenia.obteto.push.init;

import android.app.Application;

import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.push.data.PushTargetEnum;
import com.rallenia.obteto.push.data.ReceiverInfo;
import com.rallenia.obteto.push.init.target.BasePushTargetInit;
import com.rallenia.obteto.push.init.target.fcm.FCMInit;
import com.rallenia.obteto.push.receiver.PushReceiverHandleManager;

public class PushTargetManager {
    /**
     * Built once when the class is initialized from the package name, so
     * YacBaseApplication.context must already be set when this class is first used.
     */
    public final static String pushBroadcastAction = YacBaseApplication.context.getPackageName() + ".IPushBroadcast";
    /**
     * Stays SYSTEM until initFcm is called.
     */
    public PushTargetEnum pushTarget = PushTargetEnum.SYSTEM;
    public BasePushTargetInit pushTargetInit;
    public static PushTargetManager instance;

    /**
     * The outer null test skips locking once the instance exists, and the inner test keeps two
     * threads that both saw null from each constructing one.
     */
    public static PushTargetManager getInstance() {
        if (instance == null) {
            synchronized (PushTargetManager.class) {
                if (instance == null) {
                    instance = new PushTargetManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the initializer, and
     * notification channels are created again by the base constructor.
     */
    public PushTargetManager initFcm(Application application) {
        pushTarget = PushTargetEnum.FCM;
        pushTargetInit = new FCMInit(application);
        PushReceiverHandleManager.getInstance().setPushTargetInit(pushTargetInit);
        return this;
    }

    public interface OnPushReceiverListener {

        /**
         * 注册初始化
         */
        void onRegister(ReceiverInfo receiverInfo);

        /**
         * 别名设置
         */
        void onAlias(ReceiverInfo receiverInfo);

        /**
         * 点击通知
         */
        void onOpened(ReceiverInfo receiverInfo);

        /**
         * 接收推送的通知栏
         */
        void onNotification(ReceiverInfo receiverInfo);

        /**
         * 接收自定消息
         */
        void onMessage(ReceiverInfo receiverInfo);

    }
}
