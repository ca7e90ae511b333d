/*
 * Entry points for the LpcConv2TagReq DSL: a builder function that starts from an empty message, a
 * copy that starts from an existing message's fields, and a nullable accessor for pair.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * 对话移到标签请求
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcConv2TagReq`
 */
@kotlin.jvm.JvmName("-initializelpcConv2TagReq")
inline fun lpcConv2TagReq(block: com.elvaren.momarsd.momars_local_message.LpcConv2TagReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq =
  com.elvaren.momarsd.momars_local_message.LpcConv2TagReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq.newBuilder()).apply { block() }._build()
/**
 * ```
 **
 * 对话移到标签请求
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcConv2TagReq`
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConv2TagReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq =
  com.elvaren.momarsd.momars_local_message.LpcConv2TagReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when pair is unset, instead of the default instance getPair would give. For
 * example, a request built with only tagId set yields null here.
 */
val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReqOrBuilder.pairOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq?
  get() = if (hasPair()) getPair() else null
