/*
 * Dispatches push broadcasts to one of five abstract handlers, chosen by the intent's integer type
 * extra, and passes each handler the ReceiverInfo from the receiverinfo extra. Subclasses supply
 * the handlers and only see calls that come through onReceive.
 */
package com.ralvifen.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvifen.push.data.ReceiverInfo;

/**
 * 接受推送相关消息
 */
public abstract class BasePushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }
        // Any exception is swallowed, from an extra of the wrong type to one thrown inside a
        // handler, so a failed broadcast ends silently.
        try {
            // A missing receiverinfo extra reaches the handler as null; a missing type defaults to
            // 0 and is therefore handled as a login.
            ReceiverInfo textResult = (ReceiverInfo) intent.getSerializableExtra("receiverinfo");
            int logic_type = intent.getIntExtra("type", 0);
            switch (logic_type) {
                case 0:
                    onLogin(context,textResult);
                    break;
                case 1:

                    onAlias(context,textResult);
                    break;
                case 2:
                    onCustomMessage(context,textResult);
                    break;
                case 3:
                    onNotificationReceived(context,textResult);
                    break;
                case 4:
                    onNotificationClicked(context,textResult);
                    break;
                // Types outside 0 to 4 are dropped.
                default:
                    break;
            }
        }catch (Exception e){

        }

    }

    public abstract void onAlias(Context context, ReceiverInfo info);

    public abstract void onCustomMessage(Context context,ReceiverInfo info);

    public abstract void onNotificationReceived(Context context,ReceiverInfo info);

    public abstract void onNotificationClicked(Context context,ReceiverInfo info);

    /**　
     * 登录成功
     */
    public abstract void onLogin(Context context,ReceiverInfo info);

}
