package com.md.imlib.listener;

import com.md.imlib.ICoreListener;
import com.md.imlib.model.Message;
import com.md.imlib.model.ReceivedProfile;

/**
 * Receive listener that hands each message on with one ReceivedProfile (left count, package and
 * offline flags) instead of separate arguments.
 */
public abstract class OnReceiveMessageWrapperListener extends ICoreListener.OnReceiveMessageWrapperListener {

    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean isOffline) {
        onReceivedMessage(message, new ReceivedProfile(left, hasPackage, isOffline));
        return false;
    }

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
