package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * Local Common Message
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcCommonMsgRsp`
 */
@kotlin.jvm.JvmName("-initializelpcCommonMsgRsp")
inline fun lpcCommonMsgRsp(block: com.elvaren.momarsd.momars_local_message.LpcCommonMsgRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp =
  com.elvaren.momarsd.momars_local_message.LpcCommonMsgRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp.newBuilder()).apply { block() }._build()
/**
 * ```
 **
 * Local Common Message
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcCommonMsgRsp`
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcCommonMsgRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp =
  com.elvaren.momarsd.momars_local_message.LpcCommonMsgRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
