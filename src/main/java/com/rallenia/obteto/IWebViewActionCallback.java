package com.rallenia.obteto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the main process to the web process: the router's answer to
 * IWebViewHandleAction.handleAction (code, result as a string, the result's type, message).
 */
public interface IWebViewActionCallback extends IInterface {
    String DESCRIPTOR = "com.rallenia.obteto.IWebViewActionCallback";

    void onResult(int code, String result, int dataType, String msg) throws RemoteException;

    public abstract class Stub extends Binder implements IWebViewActionCallback {
        static final int TRANSACTION_onResult = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWebViewActionCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface query = obj.queryLocalInterface(DESCRIPTOR);
            if (query instanceof IWebViewActionCallback) {
                return (IWebViewActionCallback) query;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                onResult(data.readInt(), data.readString(), data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IWebViewActionCallback {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void onResult(int code, String result, int dataType, String msg) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(code);
                    obtain.writeString(result);
                    obtain.writeInt(dataType);
                    obtain.writeString(msg);
                    this.binder.transact(TRANSACTION_onResult, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
