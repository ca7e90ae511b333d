/*
 * Offers heartbeat and Heartbeat.copy, each running the Dsl create, block and build steps. Because
 * the Heartbeat Dsl declares no properties, the block changes nothing, and copy builds a new
 * message from the receiver's builder.
 */
@file:kotlin.jvm.JvmName("HeartbeatKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializeheartbeat")
public inline fun heartbeat(block: com.elvaren.momarsd.momars_remote_message.HeartbeatKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.Heartbeat =
  com.elvaren.momarsd.momars_remote_message.HeartbeatKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.Heartbeat.newBuilder()).apply { block() }._build()
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.Heartbeat.copy(block: com.elvaren.momarsd.momars_remote_message.HeartbeatKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.Heartbeat =
  com.elvaren.momarsd.momars_remote_message.HeartbeatKt.Dsl._create(this.toBuilder()).apply { block() }._build()
