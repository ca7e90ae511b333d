/*
 * Creates LpcCmdNetworkStateChangeRsp values through the Dsl wrapper: the plain function starts
 * with an empty builder and the copy extension starts from an existing message, and each runs the
 * block before building.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeRsp`
 */
@kotlin.jvm.JvmName("-initializelpcCmdNetworkStateChangeRsp")
public inline fun lpcCmdNetworkStateChangeRsp(block: com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp.newBuilder()).apply { block() }._build()
/**
 * This Dsl has no setters, so copy { } returns a message with the same field values as the
 * receiver, and the receiver itself is not modified.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
