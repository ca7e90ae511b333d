package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Helper for casting to {@link OnBackInvokedCallback}.
 */
public abstract class BackInvokedCallbacks {

    public static OnBackInvokedCallback asCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
