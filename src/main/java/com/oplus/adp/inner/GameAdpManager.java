/*
 * Internal singleton that implements the interface by passing each call to GameAdpManagerImpl,
 * with two exceptions. getVersion answers from the local version field without a service call.
 * setListener wraps the app's IAdpStateListener in a new AdpCallbackWrapper, so the service
 * receives a Binder Stub rather than the plain listener. AdpClient calls into this class, and
 * GameAdpManagerImpl handles the transport.
 */
package com.oplus.adp.inner;

import com.oplus.adp.IAdpStateListener;
import com.oplus.adp.adapter.IAdpCallback;
import com.oplus.adp.adapter.IGameAdpManager;

public class GameAdpManager implements IGameAdpManager {
    /**
     * A public, mutable field: getVersion returns whatever it holds at the time of the call.
     */
    public String version = "V1.0.0.20221024_Base";

    public static final class GameAdpManagerHolder {
        private static final GameAdpManager sInstance = new GameAdpManager();
    }

    private GameAdpManager() {
    }

    public static GameAdpManager getInstance() {
        return GameAdpManagerHolder.sInstance;
    }

    @Override
    public boolean finalize(String str) {
        GameAdpManagerImpl gameAdpImpl = GameAdpManagerImpl.getInstance();
        return gameAdpImpl.finalizeAdp(str);
    }

    @Override
    public int getCPULevelMax() {
        return GameAdpManagerImpl.getInstance().getCPULevelMax();
    }

    @Override
    public int getClusterInfo() {
        return GameAdpManagerImpl.getInstance().getClusterInfo();
    }

    @Override
    public int getCurrentRefreshRate() {
        return GameAdpManagerImpl.getInstance().getCurrentRefreshRate();
    }

    @Override
    public int getGPULevelMax() {
        return GameAdpManagerImpl.getInstance().getGPULevelMax();
    }

    @Override
    public double getGpuFrameTime() {
        return GameAdpManagerImpl.getInstance().getGpuFrameTime();
    }

    @Override
    public double getHighPrecisionSkinTempLevel() {
        return GameAdpManagerImpl.getInstance().getHighPrecisionSkinTempLevel();
    }

    @Override
    public int[] getSupportedRefreshRates() {
        return GameAdpManagerImpl.getInstance().getSupportedRefreshRates();
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean initialize(String str) {
        return GameAdpManagerImpl.getInstance().initialize(str);
    }

    @Override
    public boolean isAvailable() {
        return GameAdpManagerImpl.getInstance().isAvailable();
    }

    @Override
    public boolean isGameSDKVariableRefreshRateSupported() {
        return GameAdpManagerImpl.getInstance().isGameSDKVariableRefreshRateSupported();
    }

    @Override
    public boolean setCpuBoostMode(int str) {
        return GameAdpManagerImpl.getInstance().setCpuBoostMode(str);
    }

    @Override
    public boolean setFreqLevels(int str, int str1) {
        return GameAdpManagerImpl.getInstance().setFreqLevels(str, str1);
    }

    @Override
    public boolean setGpuBoostMode(int str) {
        return GameAdpManagerImpl.getInstance().setGpuBoostMode(str);
    }

    @Override
    public boolean setListener(IAdpStateListener str) {
        // A null listener leaves stub null, so the service gets a Bundle whose listener entry is a
        // null binder.
        IAdpCallback.Stub stub = null;
        if (str != null) {
            // Each call builds a new wrapper. The service holds only the Stub, but the Stub refers
            // to its enclosing wrapper, so the listener stays reachable.
            AdpCallbackWrapper adpCallbackWrapper = new AdpCallbackWrapper(str);
            stub = adpCallbackWrapper.callback;
        }
        return GameAdpManagerImpl.getInstance().setListener(stub);
    }

    @Override
    public boolean setRefreshRate() {
        return GameAdpManagerImpl.getInstance().setRefreshRate();
    }
}
