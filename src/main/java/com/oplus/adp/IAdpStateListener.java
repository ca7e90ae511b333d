package com.oplus.adp;

/**
 * Written from its callers (AdpClient, GameAdpManager, AdpCallbackWrapper): the app's listener for
 * the game service's state events, which AdpCallbackWrapper forwards from the binder callback.
 */
public interface IAdpStateListener {
    void onHighTempWarning(int cpuMaxFreq);

    void onRefreshRateChanged();

    void onReleasedByTimeout();

    void onReleasedCpuBoost();

    void onReleasedGpuBoost();
}
