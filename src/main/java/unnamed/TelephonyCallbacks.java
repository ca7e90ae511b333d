package unnamed;

import android.telephony.TelephonyCallback;

/**
 * Helper for casting to {@link TelephonyCallback}.
 */
public abstract class TelephonyCallbacks {

    public static TelephonyCallback asTelephonyCallback(Object callback) {
        return (TelephonyCallback) callback;
    }
}
