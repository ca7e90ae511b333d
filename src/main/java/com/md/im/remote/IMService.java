package com.md.im.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The IM service's binder interface (IMServiceNative / IMServiceStub): login with a profile, send
 * tasks, register the receiver of inbound messages, and pass app state changes on.
 */
public interface IMService extends IInterface {

    void login(IMProfile profile, IMLoginWrapper wrapper) throws RemoteException;

    void logout() throws RemoteException;

    void onNetworkChange() throws RemoteException;

    void registerReceiveMessageFilter(IMReceiveMessage message) throws RemoteException;

    void send(IMTaskWrapper taskWrapper, Bundle bundle) throws RemoteException;

    void setForeground(int isForeground) throws RemoteException;

    abstract class Stub extends Binder implements IMService {
        private static final String DESCRIPTOR = "com.md.im.remote.IMService";
        static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onNetworkChange = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerReceiveMessageFilter = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setForeground = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IMService) {
                return (IMService) iInterface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_login: {
                    data.enforceInterface(DESCRIPTOR);
                    IMProfile profile = data.readInt() != 0 ? IMProfile.CREATOR.createFromParcel(data) : null;
                    login(profile, IMLoginWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logout:
                    data.enforceInterface(DESCRIPTOR);
                    logout();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onNetworkChange:
                    data.enforceInterface(DESCRIPTOR);
                    onNetworkChange();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerReceiveMessageFilter:
                    data.enforceInterface(DESCRIPTOR);
                    registerReceiveMessageFilter(IMReceiveMessage.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    IMTaskWrapper task = IMTaskWrapper.Stub.asInterface(data.readStrongBinder());
                    send(task, data.readBundle(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setForeground:
                    data.enforceInterface(DESCRIPTOR);
                    setForeground(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IMService {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void login(IMProfile profile, IMLoginWrapper wrapper) throws RemoteException {
                Parcel data = request();
                if (profile != null) {
                    data.writeInt(1);
                    profile.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
                call(TRANSACTION_login, data);
            }

            @Override
            public void logout() throws RemoteException {
                call(TRANSACTION_logout, request());
            }

            @Override
            public void onNetworkChange() throws RemoteException {
                call(TRANSACTION_onNetworkChange, request());
            }

            @Override
            public void registerReceiveMessageFilter(IMReceiveMessage message) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(message != null ? message.asBinder() : null);
                call(TRANSACTION_registerReceiveMessageFilter, data);
            }

            @Override
            public void send(IMTaskWrapper taskWrapper, Bundle bundle) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(taskWrapper != null ? taskWrapper.asBinder() : null);
                data.writeBundle(bundle);
                call(TRANSACTION_send, data);
            }

            @Override
            public void setForeground(int isForeground) throws RemoteException {
                Parcel data = request();
                data.writeInt(isForeground);
                call(TRANSACTION_setForeground, data);
            }
        }
    }
}
