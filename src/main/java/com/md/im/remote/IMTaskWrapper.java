package com.md.im.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A task handed to the IM service (binder interface in the style of IMLoginWrapper): the service
 * reads its request bytes and reports the end of the task back through onTaskEnd (1 sent, 0 failed).
 */
public interface IMTaskWrapper extends IInterface {

    Bundle getProperties() throws RemoteException;

    boolean isApiRequest() throws RemoteException;

    byte[] req2buf() throws RemoteException;

    int buf2resp(byte[] buf) throws RemoteException;

    void onTaskEnd(int errCode) throws RemoteException;

    abstract class Stub extends Binder implements IMTaskWrapper {
        private static final String DESCRIPTOR = "com.md.im.remote.IMTaskWrapper";
        static final int TRANSACTION_getProperties = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isApiRequest = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_req2buf = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_buf2resp = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onTaskEnd = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMTaskWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IMTaskWrapper) {
                return (IMTaskWrapper) iInterface;
            }
            return new Proxy(obj);
        }

        /** Tasks are plain callbacks by default; API tasks override this. */
        @Override
        public boolean isApiRequest() throws RemoteException {
            return false;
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
                case TRANSACTION_getProperties:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle properties = getProperties();
                    reply.writeNoException();
                    reply.writeBundle(properties);
                    return true;
                case TRANSACTION_isApiRequest:
                    data.enforceInterface(DESCRIPTOR);
                    boolean api = isApiRequest();
                    reply.writeNoException();
                    reply.writeInt(api ? 1 : 0);
                    return true;
                case TRANSACTION_req2buf:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] buf = req2buf();
                    reply.writeNoException();
                    reply.writeByteArray(buf);
                    return true;
                case TRANSACTION_buf2resp:
                    data.enforceInterface(DESCRIPTOR);
                    int result = buf2resp(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_onTaskEnd:
                    data.enforceInterface(DESCRIPTOR);
                    onTaskEnd(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IMTaskWrapper {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public Bundle getProperties() throws RemoteException {
                Parcel reply = call(TRANSACTION_getProperties, request());
                try {
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isApiRequest() throws RemoteException {
                Parcel reply = call(TRANSACTION_isApiRequest, request());
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] req2buf() throws RemoteException {
                Parcel reply = call(TRANSACTION_req2buf, request());
                try {
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int buf2resp(byte[] buf) throws RemoteException {
                Parcel data = request();
                data.writeByteArray(buf);
                Parcel reply = call(TRANSACTION_buf2resp, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void onTaskEnd(int errCode) throws RemoteException {
                Parcel data = request();
                data.writeInt(errCode);
                call(TRANSACTION_onTaskEnd, data).recycle();
            }
        }
    }
}
