/*
 * Decides whether a request is protobuf: a missing Invocation tag, method or HostTypeAnnotation
 * makes it count as JSON.
 */
@file:JvmName("ProtoResponseConverterFactoryKt")

package com.rallenia.obteto.common.net.protocol

import okhttp3.Request
import retrofit2.Invocation

internal fun Request.isProtoRequest(): Boolean {
    val invocation = tag(Invocation::class.java)
    val method = invocation?.method()
    val hostTypeAnnotation = method?.getAnnotation(HostTypeAnnotation::class.java)
    return hostTypeAnnotation?.value ?: HostType.JSON == HostType.PROTO
}
