package com.rallenia.obteto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

/**
 * Binder listener that the web process registers in the main process
 * (IWebViewHandleAction.setEventListenerCallBack): H5 events (name, value as a string, its type)
 * and the keys that MultiProcessDialogActivity receives.
 */
public interface IWebViewEventListener extends IInterface {
    String DESCRIPTOR = "com.rallenia.obteto.IWebViewEventListener";

    void onWebViewEvent(String name, String value, int dataType) throws RemoteException;

    boolean onKeyDown(int keyCode, KeyEvent event) throws RemoteException;

    boolean onKeyLongPress(int keyCode, KeyEvent event) throws RemoteException;

    boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) throws RemoteException;

    boolean onKeyShortcut(int keyCode, KeyEvent event) throws RemoteException;

    boolean onKeyUp(int keyCode, KeyEvent event) throws RemoteException;

    public abstract class Stub extends Binder implements IWebViewEventListener {
        static final int TRANSACTION_onWebViewEvent = 1;
        static final int TRANSACTION_onKeyDown = 2;
        static final int TRANSACTION_onKeyLongPress = 3;
        static final int TRANSACTION_onKeyMultiple = 4;
        static final int TRANSACTION_onKeyShortcut = 5;
        static final int TRANSACTION_onKeyUp = 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWebViewEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface query = obj.queryLocalInterface(DESCRIPTOR);
            if (query instanceof IWebViewEventListener) {
                return (IWebViewEventListener) query;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        private static KeyEvent readKeyEvent(Parcel data) {
            return data.readInt() != 0 ? KeyEvent.CREATOR.createFromParcel(data) : null;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            boolean result;
            switch (code) {
                case TRANSACTION_onWebViewEvent:
                    data.enforceInterface(DESCRIPTOR);
                    onWebViewEvent(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onKeyDown:
                    data.enforceInterface(DESCRIPTOR);
                    result = onKeyDown(data.readInt(), readKeyEvent(data));
                    break;
                case TRANSACTION_onKeyLongPress:
                    data.enforceInterface(DESCRIPTOR);
                    result = onKeyLongPress(data.readInt(), readKeyEvent(data));
                    break;
                case TRANSACTION_onKeyMultiple:
                    data.enforceInterface(DESCRIPTOR);
                    int keyCode = data.readInt();
                    int repeatCount = data.readInt();
                    result = onKeyMultiple(keyCode, repeatCount, readKeyEvent(data));
                    break;
                case TRANSACTION_onKeyShortcut:
                    data.enforceInterface(DESCRIPTOR);
                    result = onKeyShortcut(data.readInt(), readKeyEvent(data));
                    break;
                case TRANSACTION_onKeyUp:
                    data.enforceInterface(DESCRIPTOR);
                    result = onKeyUp(data.readInt(), readKeyEvent(data));
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy implements IWebViewEventListener {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void onWebViewEvent(String name, String value, int dataType) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeString(name);
                    obtain.writeString(value);
                    obtain.writeInt(dataType);
                    this.binder.transact(TRANSACTION_onWebViewEvent, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            private boolean transactKey(int code, int keyCode, Integer repeatCount, KeyEvent event) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(keyCode);
                    if (repeatCount != null) {
                        obtain.writeInt(repeatCount);
                    }
                    if (event != null) {
                        obtain.writeInt(1);
                        event.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.binder.transact(code, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean onKeyDown(int keyCode, KeyEvent event) throws RemoteException {
                return transactKey(TRANSACTION_onKeyDown, keyCode, null, event);
            }

            public boolean onKeyLongPress(int keyCode, KeyEvent event) throws RemoteException {
                return transactKey(TRANSACTION_onKeyLongPress, keyCode, null, event);
            }

            public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) throws RemoteException {
                return transactKey(TRANSACTION_onKeyMultiple, keyCode, repeatCount, event);
            }

            public boolean onKeyShortcut(int keyCode, KeyEvent event) throws RemoteException {
                return transactKey(TRANSACTION_onKeyShortcut, keyCode, null, event);
            }

            public boolean onKeyUp(int keyCode, KeyEvent event) throws RemoteException {
                return transactKey(TRANSACTION_onKeyUp, keyCode, null, event);
            }
        }
    }
}
