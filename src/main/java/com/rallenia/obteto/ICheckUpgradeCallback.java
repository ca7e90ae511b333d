package com.rallenia.obteto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the main process to the web process: the xbrid package upgrade found by
 * IWebViewHandleAction.checkUpgrade (env, version, url, md5).
 */
public interface ICheckUpgradeCallback extends IInterface {
    String DESCRIPTOR = "com.rallenia.obteto.ICheckUpgradeCallback";

    void onUpgrade(String env, String version, String url, String md5) throws RemoteException;

    public abstract class Stub extends Binder implements ICheckUpgradeCallback {
        static final int TRANSACTION_onUpgrade = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICheckUpgradeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface query = obj.queryLocalInterface(DESCRIPTOR);
            if (query instanceof ICheckUpgradeCallback) {
                return (ICheckUpgradeCallback) query;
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
            if (code == TRANSACTION_onUpgrade) {
                data.enforceInterface(DESCRIPTOR);
                onUpgrade(data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICheckUpgradeCallback {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void onUpgrade(String env, String version, String url, String md5) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(env);
                    obtain.writeString(version);
                    obtain.writeString(url);
                    obtain.writeString(md5);
                    this.binder.transact(TRANSACTION_onUpgrade, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
