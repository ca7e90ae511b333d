package com.md.im.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.md.im.MDLog;
import com.md.im.service.IMServiceNative;

import java.util.ArrayList;
import java.util.List;

/**
 * The app side of the IM service: binds IMServiceNative, registers the receiver, logs in with the
 * profile and forwards tasks. Tasks sent before the service is bound wait and go out once it is.
 */
public class IMServiceProxy implements ServiceConnection {
    private static final String TAG = "MDIM.IMServiceProxy";
    private static volatile IMServiceProxy instance;

    private final List<IMTaskWrapper> pending = new ArrayList<>();
    private IMService service;
    private boolean binding;
    private Context context;
    private IMProfile profile;
    private IMLoginWrapper loginWrapper;
    private IMReceiveMessage receiveMessage;
    private IMHelper helper;
    private boolean httpLogin;

    public static IMServiceProxy getInstance() {
        if (instance == null) {
            synchronized (IMServiceProxy.class) {
                if (instance == null) {
                    instance = new IMServiceProxy();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context, IMProfile profile, IMLoginWrapper loginWrapper,
                                  IMReceiveMessage receiveMessage, IMHelper helper) {
        this.context = context.getApplicationContext();
        this.profile = profile;
        this.loginWrapper = loginWrapper;
        this.receiveMessage = receiveMessage;
        this.helper = helper;
        if (service != null) {
            login();
            return;
        }
        if (!binding) {
            binding = true;
            Intent intent = new Intent(this.context, IMServiceNative.class);
            if (!this.context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                binding = false;
                MDLog.e(TAG, "bind IMServiceNative failed");
            }
        }
    }

    private void login() {
        try {
            service.registerReceiveMessageFilter(receiveMessage);
            if (profile != null) {
                service.login(profile, loginWrapper);
            }
        } catch (RemoteException e) {
            MDLog.d(e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        List<IMTaskWrapper> waiting;
        synchronized (this) {
            binding = false;
            service = IMService.Stub.asInterface(binder);
            login();
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (IMTaskWrapper task : waiting) {
            send(task);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        IMHelper reLogin;
        synchronized (this) {
            service = null;
            reLogin = helper;
        }
        MDLog.d(TAG, "IMServiceNative disconnected");
        if (reLogin != null && httpLogin) {
            reLogin.reLogin();
        }
    }

    public void send(IMTaskWrapper task) {
        IMService current;
        synchronized (this) {
            current = service;
            if (current == null) {
                pending.add(task);
                return;
            }
        }
        try {
            current.send(task, null);
        } catch (RemoteException e) {
            MDLog.d(e);
            try {
                task.onTaskEnd(0);
            } catch (RemoteException ignored) {
            }
        }
    }

    public void logout() {
        IMService current;
        synchronized (this) {
            current = service;
            profile = null;
            for (IMTaskWrapper task : pending) {
                try {
                    task.onTaskEnd(0);
                } catch (RemoteException ignored) {
                }
            }
            pending.clear();
        }
        if (current != null) {
            try {
                current.logout();
            } catch (RemoteException e) {
                MDLog.d(e);
            }
        }
    }

    public void setForeground(Context context, IMProfile profile, boolean foreground, IMLoginWrapper loginWrapper,
                              IMReceiveMessage receiveMessage, IMHelper helper) {
        IMService current;
        synchronized (this) {
            current = service;
        }
        if (current == null) {
            init(context, profile, loginWrapper, receiveMessage, helper);
            return;
        }
        try {
            current.setForeground(foreground ? 1 : 0);
        } catch (RemoteException e) {
            MDLog.d(e);
        }
    }

    public void onNetworkChange() {
        IMService current = service;
        if (current != null) {
            try {
                current.onNetworkChange();
            } catch (RemoteException e) {
                MDLog.d(e);
            }
        }
    }

    public void flushLog() {
        MDLog.appenderFlush();
    }

    public void setHttpLogin(boolean httpLogin) {
        this.httpLogin = httpLogin;
    }

    public boolean isHttpLogin() {
        return httpLogin;
    }
}
