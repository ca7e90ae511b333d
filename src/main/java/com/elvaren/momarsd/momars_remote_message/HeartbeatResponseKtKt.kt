/*
 * Provides heartbeatResponse, which builds from a fresh builder, and copy, which starts from the
 * receiver's toBuilder. With copy, fields that the block leaves alone keep the source's values.
 */
@file:kotlin.jvm.JvmName("HeartbeatResponseKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializeheartbeatResponse")
public inline fun heartbeatResponse(block: com.elvaren.momarsd.momars_remote_message.HeartbeatResponseKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse =
  com.elvaren.momarsd.momars_remote_message.HeartbeatResponseKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse.newBuilder()).apply { block() }._build()
/**
 * The receiver is not modified; the result is a separate message built from a copied builder.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse.copy(block: com.elvaren.momarsd.momars_remote_message.HeartbeatResponseKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse =
  com.elvaren.momarsd.momars_remote_message.HeartbeatResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
