/*
 * Transport layer that talks to the system service registered as "game" using raw Binder
 * transactions. Every request goes through callBoolean or callBundle. Both first make sure a
 * binder is cached, looking it up through ServiceManager by reflection while none is cached. They
 * then write the descriptor, an int selector for the operation and an optional Bundle, and send
 * transaction 9113. The public methods choose a selector, put their arguments under fixed keys,
 * and turn every failure (no service, RemoteException, empty reply) into 0, 0.0 or false. The
 * refresh-rate methods answer locally with constants.
 */
package com.oplus.adp.inner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.adp.adapter.IAdpCallback;

import java.lang.reflect.Method;

class GameAdpManagerImpl {
    /**
     * Shared cached handle: null until fetchService finds the service, and each call retries the
     * lookup while it stays null.
     */
    public IBinder binder = null;

    public static final class GameAdpManagerImplHolder {
        private static final GameAdpManagerImpl sInstance = new GameAdpManagerImpl();

        private GameAdpManagerImplHolder() {
        }
    }

    private GameAdpManagerImpl() {
    }

    public static GameAdpManagerImpl getInstance() {
        return GameAdpManagerImplHolder.sInstance;
    }

    public static class TransactCode {

    }

    /**
     * Gate used by both call helpers: when it returns false, they return false or null before
     * building any Parcel.
     */
    public final boolean checkAvailable(String method) {
        if (!isServiceAvailable()) {
            return false;
        }
        return true;
    }

    public boolean finalizeAdp(String str) {
        boolean result = false;
        try {
            // Selector 1004 with no arguments. Because the helper is one-way, true only means the
            // transaction was accepted, not what the service did with it.
            result = callBoolean("finalize", 1004, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getCPULevelMax() {
        Bundle result = null;
        try {
            // The value comes back under key "result". A missing key, a null reply or an
            // unreachable service all give 0.
            result = callBundle("getCPULevelMax", 1010, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result != null) {
            return result.getInt("result", 0);
        }
        return 0;
    }

    public int getClusterInfo() {
        Bundle result = null;
        try {
            result = callBundle("getClusterInfo", 1014, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result != null) {
            return result.getInt("result", 0);
        }
        return 0;
    }

    public int getCurrentRefreshRate() {
        // Answered locally with 0; the service is not contacted.
        return 0;
    }

    public int getGPULevelMax() {
        Bundle result = null;
        try {
            result = callBundle("getGPULevelMax", 1011, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result != null) {
            return result.getInt("result", 0);
        }
        return 0;
    }

    public double getGpuFrameTime() {
        double gpuFrameTime = 0;
        Bundle result = null;
        try {
            result = callBundle("getGpuFrameTime", 1012, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result != null) {
            gpuFrameTime = result.getDouble("result", 0);
        }
        return gpuFrameTime;
    }

    public double getHighPrecisionSkinTempLevel() {
        double highPrecisionSkinTempLevel = 0;
        Bundle result = null;
        try {
            result = callBundle("getHighPrecisionSkinTempLevel", 1013, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result != null) {
            highPrecisionSkinTempLevel = result.getDouble("result", 0);
        }
        return highPrecisionSkinTempLevel;
    }

    public int[] getSupportedRefreshRates() {
        // Always an empty array, never null, and the service is not contacted.
        return new int[0];
    }

    public boolean initialize(String str) {
        boolean result = false;
        Bundle bundle = new Bundle();
        // The caller's string is sent under sdk_version; the call is one-way, so true only reports
        // that the transaction was sent.
        bundle.putString("sdk_version", str);
        try {
            result = callBoolean("initialize", 1003, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isAvailable() {
        boolean result = false;
        Bundle result2 = null;
        try {
            // Unlike checkAvailable, this asks the service itself with selector 1002. True needs
            // both a reachable service and a reply whose result is true.
            result2 = callBundle("isAvailable", 1002, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result2 != null) {
            result = result2.getBoolean("result", false);
        }
        return result;
    }

    public boolean isGameSDKVariableRefreshRateSupported() {
        return false;
    }

    public boolean setCpuBoostMode(int str) {
        boolean result = false;
        Bundle bundle = new Bundle();
        // No range check is made here; any int is sent under cpu_mode.
        bundle.putInt("cpu_mode", str);
        try {
            result = callBoolean("setCpuBoostMode", 1008, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean setFreqLevels(int str, int str1) {
        boolean result = false;
        Bundle bundle = new Bundle();
        bundle.putInt("cpu_level", str);
        // Both levels go in one Bundle, so the CPU and GPU levels are sent together in a single
        // request.
        bundle.putInt("gpu_level", str1);
        try {
            result = callBoolean("setFreqLevels", 1007, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean setGpuBoostMode(int str) {
        boolean result = false;
        Bundle bundle = new Bundle();
        bundle.putInt("gpu_mode", str);
        try {
            result = callBoolean("setGpuBoostMode", 1009, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean setListener(IAdpCallback.Stub str) {
        Bundle bundle = new Bundle();
        bundle.putBinder("listener", str);
        Bundle result = null;
        try {
            // Uses the synchronous helper, unlike the other setters, so the boolean is the
            // service's own answer under result.
            result = callBundle("setListener", 1005, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result != null) {
            return result.getBoolean("result", false);
        }
        return false;
    }

    public boolean setRefreshRate() {
        return false;
    }

    public final boolean isServiceAvailable() {
        // Short-circuit: fetchService runs only while no binder is cached, so a found service is
        // looked up once and a failed lookup is retried on the next call.
        if (binder == null && fetchService() == null) {
            return false;
        }
        return true;
    }

    // One-way call to the game service; returns whether the transaction was sent
    public final boolean callBoolean(String method, int what, Bundle params) throws RemoteException {
        if (!checkAvailable(method)) {
            return false;
        }
        Parcel send = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        send.writeInterfaceToken("android.app.IGameManagerService");
        // Request layout is token, selector, then a 1/0 flag telling whether a Bundle follows. For
        // example, setFreqLevels sends the token, 1007, 1 and then the bundle.
        send.writeInt(what);
        if (params != null) {
            send.writeInt(1);
            send.writeBundle(params);
        } else {
            send.writeInt(0);
        }
        // With FLAG_ONEWAY, transact returns without waiting for the service, so this method
        // returns transact's own success flag, not a value from the service.
        boolean result = binder.transact(9113, send, reply, IBinder.FLAG_ONEWAY);
        if (result) {
            reply.readException();
        }
        reply.recycle();
        send.recycle();
        return result;
    }

    // Synchronous call to the game service; returns the reply bundle or null
    public final Bundle callBundle(String method, int what, Bundle params) throws RemoteException {
        if (!checkAvailable(method)) {
            return null;
        }
        Parcel send = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        send.writeInterfaceToken("android.app.IGameManagerService");
        send.writeInt(what);
        if (params != null) {
            send.writeInt(1);
            send.writeBundle(params);
        } else {
            send.writeInt(0);
        }
        Bundle bundle = null;
        // Flag 0 makes the call block until the service writes its reply.
        boolean result = binder.transact(9113, send, reply, 0);
        if (result) {
            reply.readException();
            // After the exception header, the reply holds a 1/0 presence flag and then the Bundle.
            // A 0 flag, or transact returning false, leaves the result null.
            if (reply.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(reply);
            }
        }
        reply.recycle();
        send.recycle();
        return bundle;
    }

    public final IBinder fetchService() {
        IBinder serviceBinder = null;
        try {
            // ServiceManager is a hidden platform class, so it is reached by reflection. Any
            // failure (class, method or invocation) is caught and yields null.
            Class<?> serviceClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceClass.getMethod("getService", new Class[]{String.class});
            serviceBinder = (IBinder) getServiceMethod.invoke(null, new Object[]{"game"});
            // Stores the result, even null, and isServiceAvailable reuses it once it is non-null.
            this.binder = serviceBinder;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceBinder;
    }
}
