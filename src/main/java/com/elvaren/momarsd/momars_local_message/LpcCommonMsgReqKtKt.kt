/*
 * Builds and edits LpcCommonMsgReq through its Kotlin DSL, and gives null-returning access to its
 * two message-typed fields. Each builder runs the caller's block on a Dsl that wraps a protobuf
 * builder, then calls _build to produce the message.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * Local Common Message
 * ```
 *
 * Protobuf type `momars_local_message.LpcCommonMsgReq`
 */
@kotlin.jvm.JvmName("-initializelpcCommonMsgReq")
inline fun lpcCommonMsgReq(block: com.elvaren.momarsd.momars_local_message.LpcCommonMsgReqKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq =
  com.elvaren.momarsd.momars_local_message.LpcCommonMsgReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq.newBuilder()).apply { block() }._build()
/**
 * The builder is seeded from this message via toBuilder, so the block only changes the fields it
 * touches. The receiver stays as it was, and the result is a new message.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcCommonMsgReqKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq =
  com.elvaren.momarsd.momars_local_message.LpcCommonMsgReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * getMessage cannot tell an unset field from a default instance, so hasMessage decides, and an
 * unset field yields null.
 */
val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReqOrBuilder.messageOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage?
  get() = if (hasMessage()) getMessage() else null

/**
 * The same presence check as messageOrNull, applied to the pair field.
 */
val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReqOrBuilder.pairOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq?
  get() = if (hasPair()) getPair() else null
