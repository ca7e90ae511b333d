/*
 * Decodes raw protobuf bytes that arrive through the remote receive callback and passes them to
 * typed abstract handlers that subclasses implement. Command 9 is parsed as an API message and
 * goes to onReceiveAPiResponse. Any other command is parsed as a chat message and goes to
 * onReceive(Message). Parse or handler failures are logged and swallowed, so the remote caller
 * never gets an exception.
 */
package com.md.im.service;

import android.os.RemoteException;

import com.md.im.MDLog;
import com.md.im.remote.IMReceiveMessage;
import com.md.im.transport.protocol.MdImApi;
import com.md.im.transport.protocol.MdImMsg;

public abstract class IMReceiveMessageSub extends IMReceiveMessage.Stub {
    private static final String TAG = "MDIM.New.IMReceiveMessageSub";

    @Override
    public void onReceive(int cmd, byte[] msg) throws RemoteException {
        try {
            // Command 9 is the same value IMServiceStub uses for API request traffic.
            if (cmd == 9) {
                MdImApi.ApiMessage message = MdImApi.ApiMessage.parseFrom(msg);
                MDLog.d(TAG, "onReceive api response \n" + message.toString());
                onReceiveAPiResponse(message);
            } else {
                MdImMsg.Message message = MdImMsg.Message.parseFrom(msg);
                MDLog.ds(TAG, "onReceive \n" + message.toString());
                onReceive(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MDLog.e(TAG, "onReceive error " + e.getMessage());
        }
    }

    public abstract void onReceive(MdImMsg.Message message);

    public abstract void onReceiveAPiResponse(MdImApi.ApiMessage message);
}
