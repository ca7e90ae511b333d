/*
 * Supplies the block-style factory and copy for LpcGetHistoryMsgsReq, plus a nullable view of its
 * pair submessage that works on both built messages and builders.
 */
package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcGetHistoryMsgsReq")
public inline fun lpcGetHistoryMsgsReq(block: com.elvaren.momarsd.momars_local_message.LpcGetHistoryMsgsReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq =
  com.elvaren.momarsd.momars_local_message.LpcGetHistoryMsgsReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq.newBuilder()).apply { block() }._build()
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcGetHistoryMsgsReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq =
  com.elvaren.momarsd.momars_local_message.LpcGetHistoryMsgsReqKt.Dsl._create(
    this.toBuilder()).apply { block() }._build()

/**
 * Returns null when pair is unset, instead of the default instance that getPair would return, so
 * callers can use the ?. and ?: operators on it.
 */
public val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReqOrBuilder.pairOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq?
  get() = if (hasPair()) getPair() else null
