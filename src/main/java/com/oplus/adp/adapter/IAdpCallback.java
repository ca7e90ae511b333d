/*
 * Binder interface through which the game service calls back into the app. Stub receives incoming
 * transactions and dispatches them to the five callback methods. Proxy packs the same calls into
 * Parcels for a remote binder, and Default does nothing. Transaction codes 1 to 5 map to
 * onHighTempWarning, onReleasedByTimeout, onReleasedCpuBoost, onReleasedGpuBoost and
 * onRefreshRateChanged. Every transaction starts with the interface descriptor, and only code 1
 * carries an extra int. Proxy sends each call with flag 1 (one-way), so the sender does not wait
 * for the receiver to run the callback.
 */
package com.oplus.adp.adapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAdpCallback extends IInterface {
    void onHighTempWarning(int i) throws RemoteException;

    void onRefreshRateChanged() throws RemoteException;

    void onReleasedByTimeout() throws RemoteException;

    void onReleasedCpuBoost() throws RemoteException;

    void onReleasedGpuBoost() throws RemoteException;

    /**
     * Each callback is empty and asBinder returns null, so this type can act as a fallback or base
     * without any Binder plumbing.
     */
    class Default implements IAdpCallback {
        @Override // com.oplus.adp.adapter.IAdpCallback
        public void onReleasedByTimeout() throws RemoteException {
        }

        @Override // com.oplus.adp.adapter.IAdpCallback
        public void onReleasedCpuBoost() throws RemoteException {
        }

        @Override // com.oplus.adp.adapter.IAdpCallback
        public void onReleasedGpuBoost() throws RemoteException {
        }

        @Override // com.oplus.adp.adapter.IAdpCallback
        public void onRefreshRateChanged() throws RemoteException {
        }

        @Override // com.oplus.adp.adapter.IAdpCallback
        public void onHighTempWarning(int cpuMaxFreq) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Subclasses supply the five callbacks; the Stub object is itself the Binder that is handed to
     * the service and that receives its transactions.
     */
    abstract class Stub extends Binder implements IAdpCallback {
        public Stub() {
            // Registers the descriptor with Binder, so a queryLocalInterface call with this string
            // in the same process returns this object.
            attachInterface(this, "com.oplus.adp.adapter.IAdpCallback");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side wrapper around mRemote; mRemote must be set before any method is called, or
         * the transact calls fail with a NullPointerException.
         */
        public static class Proxy implements IAdpCallback {
            /**
             * When this is non-null, it takes the call instead whenever transact returns false.
             */
            public static IAdpCallback sDefaultImpl;
            public IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.oplus.adp.adapter.IAdpCallback
            public void onReleasedByTimeout() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.oplus.adp.adapter.IAdpCallback");
                    // Code 2 with flag 1 (one-way). If transact reports failure and a default
                    // implementation exists, that default handles the call. Otherwise any
                    // exception recorded in the reply is rethrown.
                    if (!this.mRemote.transact(2, _data, _reply, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onReleasedByTimeout();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.oplus.adp.adapter.IAdpCallback
            public void onReleasedCpuBoost() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.oplus.adp.adapter.IAdpCallback");
                    if (!this.mRemote.transact(3, _data, _reply, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onReleasedCpuBoost();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.oplus.adp.adapter.IAdpCallback
            public void onReleasedGpuBoost() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.oplus.adp.adapter.IAdpCallback");
                    if (!this.mRemote.transact(4, _data, _reply, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onReleasedGpuBoost();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.oplus.adp.adapter.IAdpCallback
            public void onRefreshRateChanged() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.oplus.adp.adapter.IAdpCallback");
                    if (!this.mRemote.transact(5, _data, _reply, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRefreshRateChanged();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.oplus.adp.adapter.IAdpCallback
            public void onHighTempWarning(int cpuMaxFreq) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.oplus.adp.adapter.IAdpCallback");
                    // The int must come after the token, because onTransact reads the token first
                    // and then one int.
                    _data.writeInt(cpuMaxFreq);
                    if (!this.mRemote.transact(1, _data, _reply, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onHighTempWarning(cpuMaxFreq);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Null means there is no fallback, so a failed transact falls through to readException.
         */
        public static IAdpCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The nested checks act as a switch on code. Each handled code verifies the descriptor
            // with enforceInterface, which throws SecurityException on a mismatch, then calls the
            // callback and writes an empty success reply. Unknown codes go to Binder's default
            // handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                // This code is the interface query; it is answered with the
                                // descriptor string and skips the token check.
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString("com.oplus.adp.adapter.IAdpCallback");
                                return true;
                            }
                            data.enforceInterface("com.oplus.adp.adapter.IAdpCallback");
                            onRefreshRateChanged();
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface("com.oplus.adp.adapter.IAdpCallback");
                        onReleasedGpuBoost();
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface("com.oplus.adp.adapter.IAdpCallback");
                    onReleasedCpuBoost();
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface("com.oplus.adp.adapter.IAdpCallback");
                onReleasedByTimeout();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.oplus.adp.adapter.IAdpCallback");
            // Reads the one int that Proxy.onHighTempWarning wrote after the token.
            onHighTempWarning(data.readInt());
            reply.writeNoException();
            return true;
        }
    }
}
