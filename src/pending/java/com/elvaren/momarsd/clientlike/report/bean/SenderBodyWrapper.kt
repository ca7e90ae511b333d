/*
 * Holds the parts of a log report as optional Kotlin values and turns them into a SenderBody
 * through its builder. toSenderBody copies the three numeric fields as they are. Each other field
 * is set only when it is non-null, so unset values keep whatever the builder starts with.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.obteto.data.log.Platform
import com.obteto.data.log.Region
import com.obteto.data.log.ServerEnv

import unnamed.ActionInfo
import unnamed.AppInfo
import unnamed.DeviceInfo
import unnamed.ImInfo
import unnamed.NetWorkInfo
import unnamed.SenderBody

/**
 * When both times are left at their defaults, each makes its own System.currentTimeMillis call, so
 * flushTimeMs can come out slightly later than timeMs.
 */
data class SenderBodyWrapper(
    val event: Event?,
    val timeMs: Long = System.currentTimeMillis(),
    val flushTimeMs: Long = System.currentTimeMillis(),
    val trackId: Long = 0L,
    val uqId: String? = null,
    val userId: String? = null,
    val suqId: String? = null,
    val antiToken: String? = null,
    val platform: Platform? = null,
    val apiVersion: String? = null,
    val region: Region? = null,
    val serverEnv: ServerEnv? = null,
    val appSessionId: String? = null,
    val actionInfo: ActionInfo? = null,
    val deviceInfo: DeviceInfo? = null,
    val netWorkInfo: NetWorkInfo? = null,
    val appInfo: AppInfo? = null,
    val imInfo: ImInfo? = null,
    val context: Map<String, String>? = null,
    val transInfo: Map<String, String>? = null,
)

fun SenderBodyWrapper.toSenderBody(): SenderBody = SenderBody.newBuilder().apply {
    /**
     * A null field is skipped rather than assigned, which leaves the builder's current value for
     * that field in place.
     */
    this@toSenderBody.event?.let { event = it }

    timeMs = this@toSenderBody.timeMs
    flushTimeMs = this@toSenderBody.flushTimeMs
    trackId = this@toSenderBody.trackId

    this@toSenderBody.uqId?.let { uqId = it }
    this@toSenderBody.userId?.let { userId = it }
    this@toSenderBody.suqId?.let { suqId = it }
    this@toSenderBody.antiToken?.let { antiToken = it }
    this@toSenderBody.platform?.let { platform = it }
    this@toSenderBody.apiVersion?.let { apiVersion = it }
    this@toSenderBody.region?.let { region = it }
    this@toSenderBody.serverEnv?.let { serverEnv = it }
    this@toSenderBody.appSessionId?.let { appSessionId = it }
    this@toSenderBody.actionInfo?.let { actionInfo = it }
    this@toSenderBody.deviceInfo?.let { deviceInfo = it }
    this@toSenderBody.netWorkInfo?.let { netWorkInfo = it }
    this@toSenderBody.appInfo?.let { appInfo = it }
    this@toSenderBody.imInfo?.let { imInfo = it }

    /**
     * Each map is merged into the builder's entries, and a null map adds nothing.
     */
    this@toSenderBody.context?.let { putAllContext(it) }
    this@toSenderBody.transInfo?.let { putAllTransInfo(it) }
}.build()
