/*
 * Base Binder task carrying a Bundle of properties that getProperties returns and that chainable
 * setters fill under the msg_id and msg_send_time keys.
 */
package com.md.im.remote;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class AbstractTaskWrapper extends IMTaskWrapper.Stub {

    private Bundle                      properties;

    public AbstractTaskWrapper(){
        // The Bundle exists from construction, so getProperties never returns null.
        properties = new Bundle();
    }

    @Override
    public Bundle getProperties() throws RemoteException {
        return properties;
    }

    public AbstractTaskWrapper setMsgId(String msgId){
        properties.putString("msg_id",msgId);
        return this;
    }

    public AbstractTaskWrapper setMsgSendTime(long sendTime){
        properties.putLong("msg_send_time",sendTime);
        return this;
    }
}
