/*
 * Defines a Binder IPC contract with four calls, each taking plain values or a callback interface.
 * Callers get an implementation through Stub.asInterface, which returns the local object when the
 * binder lives in this process and a Proxy otherwise. The Proxy writes the descriptor token and
 * the arguments into a Parcel and sends them under a numeric transaction code. On the receiving
 * side, onTransact checks the token, reads the arguments back in the same order and dispatches to
 * the concrete Stub subclass. Default is a do-nothing implementation.
 */
package com.rallenia.obteto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWebViewHandleAction extends IInterface {
    /**
     * Interface token written at the head of every request and checked on receipt; both sides must
     * use the identical string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.rallenia.obteto.IWebViewHandleAction";

    void checkUpgrade(ICheckUpgradeCallback webViewCheckUpgradeCallback) throws RemoteException;

    void handleAction(String action, int type, String title, String content1, String content2, int state, IWebViewActionCallback webViewActionCallback) throws RemoteException;

    void onProcessInvisible() throws RemoteException;

    void setEventListenerCallBack(IWebViewEventListener callBack) throws RemoteException;

    public abstract class Stub extends Binder implements IWebViewHandleAction {
        /**
         * Transaction codes shared by Proxy and onTransact; the Proxy methods pass the same
         * numbers as literals, so any renumbering here must be mirrored there.
         */
        static final int TRANSACTION_checkUpgrade = 4;
        static final int TRANSACTION_handleAction = 1;
        static final int TRANSACTION_onProcessInvisible = 3;
        static final int TRANSACTION_setEventListenerCallBack = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can
            // return it directly to in-process callers.
            attachInterface(this, IWebViewHandleAction.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder belongs to this
         * process, and otherwise a new Proxy wrapping the remote binder.
         */
        public static IWebViewHandleAction asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface query = obj.queryLocalInterface(IWebViewHandleAction.DESCRIPTOR);
            if (query != null && (query instanceof IWebViewHandleAction)) {
                return (IWebViewHandleAction) query;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes in the user-call range must carry the descriptor token; a request from a
            // mismatched interface fails here before any argument is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IWebViewHandleAction.DESCRIPTOR);
            }
            // This one code is answered by replying with the descriptor string itself instead of
            // dispatching to a method.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // Arguments are read in exactly the order Proxy.handleAction writes them:
                        // string, int, three strings, int, then the callback binder; a change on
                        // one side must match the other.
                        handleAction(data.readString(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readInt(), IWebViewActionCallback.Stub.asInterface(data.readStrongBinder()));
                        // Marks success so the caller's readException returns normally.
                        reply.writeNoException();
                        return true;
                    case 2:
                        setEventListenerCallBack(IWebViewEventListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 3:
                        onProcessInvisible();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_checkUpgrade /* 4 */:
                        checkUpgrade(ICheckUpgradeCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes fall back to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(IWebViewHandleAction.DESCRIPTOR);
            return true;
        }

        /**
         * Client-side implementation for binders in another process; each method blocks in
         * transact until the remote side replies.
         */
        public static class Proxy implements IWebViewHandleAction {
            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void handleAction(String action, int type, String title, String content1, String content2, int state, IWebViewActionCallback webViewActionCallback) throws RemoteException {
                // Request and reply parcels are returned in the finally block even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IWebViewHandleAction.DESCRIPTOR);
                    obtain.writeString(action);
                    obtain.writeInt(type);
                    obtain.writeString(title);
                    obtain.writeString(content1);
                    obtain.writeString(content2);
                    obtain.writeInt(state);
                    // Sends the callback's binder, which the receiver turns back into an interface
                    // through the callback's Stub.asInterface.
                    obtain.writeStrongInterface(webViewActionCallback);
                    // Flags 0 makes this a two-way call, so the reply parcel is filled before
                    // transact returns.
                    this.binder.transact(1, obtain, obtain2, 0);
                    // Rethrows on this side any exception the remote implementation reported in
                    // the reply.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void setEventListenerCallBack(IWebViewEventListener callBack) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IWebViewHandleAction.DESCRIPTOR);
                    obtain.writeStrongInterface(callBack);
                    this.binder.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void onProcessInvisible() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IWebViewHandleAction.DESCRIPTOR);
                    this.binder.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void checkUpgrade(ICheckUpgradeCallback webViewCheckUpgradeCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IWebViewHandleAction.DESCRIPTOR);
                    obtain.writeStrongInterface(webViewCheckUpgradeCallback);
                    this.binder.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation with no backing binder; every call returns without effect.
     */
    public class Default implements IWebViewHandleAction {
        public IBinder asBinder() {
            return null;
        }

        public void checkUpgrade(ICheckUpgradeCallback webViewCheckUpgradeCallback) {
        }

        public void handleAction(String action, int type, String title, String content1, String content2, int state, IWebViewActionCallback webViewActionCallback) {
        }

        public void onProcessInvisible() {
        }

        public void setEventListenerCallBack(IWebViewEventListener callBack) {
        }
    }
}
