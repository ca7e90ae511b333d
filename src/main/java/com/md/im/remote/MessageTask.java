package com.md.im.remote;

import android.os.RemoteException;

import com.md.im.transport.protocol.MdImMsg;

/**
 * A chat-protocol message sent as one task: its request is the serialized Message; subclasses
 * hear the outcome through onTaskEnd (1 sent, 0 failed).
 */
public class MessageTask extends AbstractTaskWrapper {

    private final MdImMsg.Message message;

    public MessageTask(MdImMsg.Message message) {
        this.message = message;
        setMsgId(message.getMsgId());
        setMsgSendTime(message.getSendTime());
    }

    public MdImMsg.Message getMessage() {
        return message;
    }

    @Override
    public byte[] req2buf() throws RemoteException {
        return message.toByteArray();
    }

    @Override
    public int buf2resp(byte[] buf) throws RemoteException {
        return 0;
    }

    @Override
    public void onTaskEnd(int errCode) throws RemoteException {
    }
}
