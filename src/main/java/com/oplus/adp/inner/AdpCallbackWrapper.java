/*
 * Adapts the app's IAdpStateListener to the Binder callback. The callback Stub is what gets sent
 * to the service, and each incoming call is forwarded only while listener is non-null. Setting the
 * field to null therefore silences callbacks without touching the registered binder.
 */
package com.oplus.adp.inner;

import com.oplus.adp.IAdpStateListener;
import com.oplus.adp.adapter.IAdpCallback;

public class AdpCallbackWrapper {
    /**
     * Remote calls arrive on Binder threads, so the listener methods run there and not on the main
     * thread.
     */
    public final IAdpCallback.Stub callback = new IAdpCallback.Stub() {
        @Override
        public void onReleasedByTimeout() {
            if (listener != null) {
                listener.onReleasedByTimeout();
            }
        }

        @Override
        public void onReleasedCpuBoost() {
            if (listener != null) {
                listener.onReleasedCpuBoost();
            }
        }

        @Override
        public void onReleasedGpuBoost() {
            if (listener != null) {
                listener.onReleasedGpuBoost();
            }
        }

        @Override
        public void onRefreshRateChanged() {
            if (listener != null) {
                listener.onRefreshRateChanged();
            }
        }

        @Override
        public void onHighTempWarning(int cpuMaxFreq) {
            if (listener != null) {
                listener.onHighTempWarning(cpuMaxFreq);
            }
        }
    };
    public IAdpStateListener listener = null;

    public AdpCallbackWrapper(IAdpStateListener stateListener) {
        listener = stateListener;
    }
}
