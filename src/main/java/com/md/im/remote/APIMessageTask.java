/*
 * Task wrapper for an ApiMessage request: it always reports itself as an API request, sends the
 * stored request's serialized bytes as its outgoing buffer, and ignores any response by returning
 * 0.
 */
package com.md.im.remote;

import android.os.RemoteException;

import com.md.im.transport.protocol.MdImApi;

public abstract class APIMessageTask extends AbstractTaskWrapper {

    private MdImApi.ApiMessage             request;

    public APIMessageTask(MdImApi.ApiMessage request) {
        // Rebuilds the request through a builder and records its header message id as the msg_id
        // property.
        this.request = MdImApi.ApiMessage.newBuilder(request).build();
        setMsgId(request.getHeader().getMsgId());
    }

    @Override
    public boolean isApiRequest() throws RemoteException {
        return true;
    }

    @Override
    public void onTaskEnd(int errCode) throws RemoteException {
    }

    @Override
    public byte[] req2buf() throws RemoteException {
        return request.toByteArray();
    }

    @Override
    public int buf2resp(byte[] buff) throws RemoteException {
        return 0;
    }

    public MdImApi.ApiMessage getRequest(){
        return request;
    }

}
