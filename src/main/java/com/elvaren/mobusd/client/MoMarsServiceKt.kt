@file:JvmName("MoMarsServiceKt")

package com.elvaren.mobusd.client

import com.elvaren.mobusd.client.entity.MoMarsHeartbeat
import com.elvaren.mobusd.client.entity.MoMarsStateReport

/**
 * This must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
 * The same applies to mStateReportCallback.
 */
lateinit var mHeartbeatCallback: ((MoMarsHeartbeat) -> Unit)

lateinit var mStateReportCallback: ((MoMarsStateReport) -> Unit)

/** MoMarsService's log lines, to android.util.Log. Written from their callers (in no file of the first commit). */
internal fun logI(tag: String, msg: String) {
    android.util.Log.i(tag, msg)
}

internal fun logW(tag: String, msg: String) {
    android.util.Log.w(tag, msg)
}

internal fun logE(tag: String, msg: String) {
    android.util.Log.e(tag, msg)
}
