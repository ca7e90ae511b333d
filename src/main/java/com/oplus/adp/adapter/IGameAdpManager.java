package com.oplus.adp.adapter;

import com.oplus.adp.IAdpStateListener;

/**
 * Written from its callers: the calls AdpClient and GameAdpManager both answer (AdpClient hands each
 * one to GameAdpManager).
 */
public interface IGameAdpManager {
    boolean finalize(String key);

    int getCPULevelMax();

    int getClusterInfo();

    int getCurrentRefreshRate();

    int getGPULevelMax();

    double getGpuFrameTime();

    double getHighPrecisionSkinTempLevel();

    int[] getSupportedRefreshRates();

    String getVersion();

    boolean initialize(String key);

    boolean isAvailable();

    boolean isGameSDKVariableRefreshRateSupported();

    boolean setCpuBoostMode(int mode);

    boolean setFreqLevels(int cpuLevel, int gpuLevel);

    boolean setGpuBoostMode(int mode);

    boolean setListener(IAdpStateListener listener);

    boolean setRefreshRate();
}
