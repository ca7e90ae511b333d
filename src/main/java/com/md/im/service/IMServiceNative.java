/*
 * An Android service that creates one IMServiceStub in onCreate and hands every IMService call
 * straight to it. The same stub is returned from both onBind and asBinder, so bound clients and
 * direct callers reach one shared object. Each forwarding method needs onCreate to have run first,
 * because the stub field is null until then.
 */
package com.md.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.md.im.remote.IMLoginWrapper;
import com.md.im.remote.IMProfile;
import com.md.im.remote.IMReceiveMessage;
import com.md.im.remote.IMService;
import com.md.im.remote.IMTaskWrapper;

public class IMServiceNative extends Service implements IMService {
    private static final String TAG = "MDIM.New";

    private IMServiceStub stub;

    @Override
    public IBinder asBinder() {
        return stub;
    }

    @Override
    public void login(IMProfile profile, IMLoginWrapper wrapper) throws RemoteException {
        stub.login(profile, wrapper);
    }

    @Override
    public void logout() throws RemoteException {
        stub.logout();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing the service as the Context lets the stub set up logging and give the engine the
        // application context.
        stub = new IMServiceStub(this);
    }

    @Override
    public void onNetworkChange() throws RemoteException {
        stub.onNetworkChange();
    }

    @Override
    public void registerReceiveMessageFilter(IMReceiveMessage message) throws RemoteException {
        stub.registerReceiveMessageFilter(message);
    }

    @Override
    public void send(IMTaskWrapper taskWrapper, Bundle bundle) throws RemoteException {
        stub.send(taskWrapper, bundle);
    }

    @Override
    public void setForeground(int isForeground) throws RemoteException {
        stub.setForeground(isForeground);
    }
}
