/*
 * Defines a Binder interface with four callbacks in the AIDL style, with both ends written by
 * hand. Stub is the receiving side: it unpacks each incoming Parcel by transaction code and calls
 * the matching abstract method. Proxy is the sending side: it writes the interface token and
 * arguments into a Parcel, calls transact on the remote binder, and rethrows any exception the far
 * end wrote into the reply. Both sides depend on the same DESCRIPTOR, the same transaction codes
 * and the same argument order. Default is an implementation whose methods do nothing.
 */
package com.md.im.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMLoginWrapper extends IInterface {

    void onStatus(int status) throws RemoteException;

    void onConnectStatus(int status) throws RemoteException;

    void onLongLinkStatus(int status, int laststatus) throws RemoteException;

    void onRelogin() throws RemoteException;

    abstract class Stub extends Binder implements IMLoginWrapper {

        private static final String DESCRIPTOR = "com.md.im.remote.IMLoginWrapper";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so callers in the same process get it directly rather than through a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMLoginWrapper asInterface(IBinder obj) {
            // A null binder gives null; a local Stub is returned as is with no marshalling; any
            // other binder, such as one from another process, is wrapped in a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IMLoginWrapper) {
                return (IMLoginWrapper) iInterface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers with the descriptor. Each call case first checks the
            // token Proxy wrote, then reads the arguments in their written order and writes an
            // empty success reply; unknown codes fall through to Binder's own handling.
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onStatus: {
                data.enforceInterface(DESCRIPTOR);
                onStatus(data.readInt());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onConnectStatus: {
                data.enforceInterface(DESCRIPTOR);
                onConnectStatus(data.readInt());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onLongLinkStatus: {
                data.enforceInterface(DESCRIPTOR);
                // Two ints in Proxy's order: the current status, then the last one.
                int error = data.readInt();
                int lastError = data.readInt();
                onLongLinkStatus(error, lastError);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onRelogin:
                data.enforceInterface(DESCRIPTOR);
                onRelogin();
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION; each must stay paired with the same method
         * in both Stub's switch and Proxy's transact calls.
         */
        static final int TRANSACTION_onStatus         = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onConnectStatus   = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onLongLinkStatus = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onRelogin        = (IBinder.FIRST_CALL_TRANSACTION + 3);


        public static class Proxy implements IMLoginWrapper {
            /**
             * Binder of the receiving side; every call goes through its transact.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // Flag 0 makes a two-way call that waits for the reply. If transact returns
                    // false and a default implementation is set, the call runs on that instead and
                    // the reply is not read; otherwise readException rethrows any exception the
                    // far end wrote. The finally block returns both Parcels to the pool on every
                    // path.
                    boolean isOk = mRemote.transact(Stub.TRANSACTION_onStatus, data, reply, 0);
                    if (!isOk && getDefaultImpl() != null) {
                        getDefaultImpl().onStatus(status);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConnectStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    boolean isOk = mRemote.transact(Stub.TRANSACTION_onConnectStatus, data, reply, 0);
                    if (!isOk && getDefaultImpl() != null) {
                        getDefaultImpl().onConnectStatus(status);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLongLinkStatus(int status, int laststatus) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the order the Stub reads them.
                    data.writeInt(status);
                    data.writeInt(laststatus);
                    boolean isOk = mRemote.transact(Stub.TRANSACTION_onLongLinkStatus, data, reply, 0);
                    if (!isOk && getDefaultImpl() != null) {
                        getDefaultImpl().onLongLinkStatus(status, laststatus);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRelogin() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, because this call has no arguments.
                    boolean isOk = mRemote.transact(Stub.TRANSACTION_onRelogin, data, reply, 0);
                    if (!isOk && getDefaultImpl() != null) {
                        getDefaultImpl().onRelogin();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One fallback shared by every Proxy in the process, set through Stub.setDefaultImpl.
             */
            public static IMLoginWrapper sDefaultImpl;
        }

        public static boolean setDefaultImpl(IMLoginWrapper impl) {
            // Succeeds only once: if a default is already set, any further call throws, even one
            // passing null. Passing null while none is set returns false and leaves it unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMLoginWrapper getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation; asBinder returns null, so it has no Binder to hand across processes.
     */
    class Default implements IMLoginWrapper {

        @Override
        public void onStatus(int state) throws RemoteException {
        }

        @Override
        public void onConnectStatus(int state) throws RemoteException {
        }

        @Override
        public void onLongLinkStatus(int status, int lastStatus) throws RemoteException {
        }

        @Override
        public void onRelogin() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }
}
