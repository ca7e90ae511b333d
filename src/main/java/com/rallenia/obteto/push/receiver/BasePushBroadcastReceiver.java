/*
 * Decodes push events that arrive as broadcasts and routes each one to one of five abstract
 * callbacks, which subclasses implement. The Intent carries a serialized ReceiverInfo under
 * "receiverinfo" and an integer event code under "type".
 */
package com.rallenia.obteto.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallenia.obteto.push.data.ReceiverInfo;

public abstract class BasePushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Any exception from the cast or from a subclass callback is caught and dropped here, so
        // it does not propagate out of onReceive.
        try {
            ReceiverInfo receiverInfo = (ReceiverInfo) intent.getSerializableExtra("receiverinfo");
            // A missing "type" extra defaults to 0 and is handled as a registration.
            int type = intent.getIntExtra("type", 0);
            // Codes 0 to 4 map to register, alias, message, notification and opened; any other
            // code is ignored.
            switch (type) {
                case 0:
                    onRegister(context, receiverInfo);
                    break;
                case 1:
                    onAlias(context, receiverInfo);
                    break;
                case 2:
                    onMessage(context, receiverInfo);
                    break;
                case 3:
                    onNotification(context, receiverInfo);
                    break;
                case 4:
                    onOpened(context, receiverInfo);
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    public abstract void onRegister(Context context, ReceiverInfo receiverInfo);

    public abstract void onAlias(Context context, ReceiverInfo receiverInfo);

    public abstract void onMessage(Context context, ReceiverInfo receiverInfo);

    public abstract void onNotification(Context context, ReceiverInfo receiverInfo);

    public abstract void onOpened(Context context, ReceiverInfo receiverInfo);

}
