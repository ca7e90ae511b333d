/*
 * Builds LpcCmdNetworkStateChangeReq messages with a Kotlin block: the first function starts from
 * newBuilder(), so a state the block never sets keeps its default, and the second starts from the
 * receiver's toBuilder().
 */
package com.elvaren.momarsd.momars_local_message

/**
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeReq`
 */
@kotlin.jvm.JvmName("-initializelpcCmdNetworkStateChangeReq")
public inline fun lpcCmdNetworkStateChangeReq(block: com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq.newBuilder()).apply { block() }._build()
/**
 * Example: req.copy { state = s } returns a new message equal to req except for state, while req
 * keeps its old value.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
