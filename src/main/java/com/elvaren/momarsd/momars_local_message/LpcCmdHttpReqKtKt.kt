@file:kotlin.jvm.JvmName("LpcCmdHttpReqKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Construct a [LpcCmdHttpReq].
 */
@kotlin.jvm.JvmName("-initializelpcCmdHttpReq")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun lpcCmdHttpReq(block: com.elvaren.momarsd.momars_local_message.LpcCmdHttpReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdHttpReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq.newBuilder()).apply { block() }._build()
/**
 * Returns a copy with the changes made in [block].
 */
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdHttpReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdHttpReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
