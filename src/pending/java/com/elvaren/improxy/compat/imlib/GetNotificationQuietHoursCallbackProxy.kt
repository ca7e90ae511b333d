/*
 * Forwards quiet-hours results from the library callback to the caller; both success values pass
 * through as received, and only the error code is converted.
 */
package com.elvaren.improxy.compat.imlib

class GetNotificationQuietHoursCallbackProxy constructor(val callback : RongIMClient.GetNotificationQuietHoursCallback) :
    io.rong.imlib.RongIMClient.GetNotificationQuietHoursCallback() {
    override fun onError(errorCode: io.rong.imlib.RongIMClient.ErrorCode?) {
        callback.onError( RongIMClient.ErrorCode.convert(errorCode))
    }

    override fun onSuccess(p0: String?, p1: Int) {
        callback.onSuccess(p0,p1)
    }
}
