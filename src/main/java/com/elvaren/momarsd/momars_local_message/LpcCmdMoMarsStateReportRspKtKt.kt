/*
 * Gives two ways to get an immutable LpcCmdMoMarsStateReportRsp: one starts from an empty builder,
 * the other from an existing message, and both wrap the builder in a Dsl, apply the caller's
 * block, then call _build.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcCmdMoMarsStateReportRsp`
 */
@kotlin.jvm.JvmName("-initializelpcCmdMoMarsStateReportRsp")
public inline fun lpcCmdMoMarsStateReportRsp(block: com.elvaren.momarsd.momars_local_message.LpcCmdMoMarsStateReportRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdMoMarsStateReportRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so the result begins with the receiver's field values and the receiver
 * stays unchanged; this Dsl has no setters, so the block has no field it can change.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdMoMarsStateReportRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdMoMarsStateReportRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
