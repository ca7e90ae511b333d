// Stand-in for the MSA OAID SDK (com.bun.miitmdid, miit_mdid), not served on any registry:
// no MSA service is reachable here, so InitSdk reports an unsupported device
// (INIT_ERROR_DEVICE_NOSUPPORT) and answers the listener with no supplier.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
