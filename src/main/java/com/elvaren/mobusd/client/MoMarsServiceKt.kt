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
