/*
 * Top-level entry points for ClientAuthResponse. One starts from an empty builder, and the other
 * starts from toBuilder() of an existing message. Both run the caller's block on a Dsl and then
 * build a new message. The original is left unchanged, so copy yields a new instance that differs
 * only by the block's edits.
 */
@file:JvmName("ClientAuthResponseKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializeclientAuthResponse")
public inline fun clientAuthResponse(block: com.elvaren.momarsd.momars_remote_message.ClientAuthResponseKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.ClientAuthResponse =
  com.elvaren.momarsd.momars_remote_message.ClientAuthResponseKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.ClientAuthResponse.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.ClientAuthResponse.copy(block: `com`.elvaren.momarsd.momars_remote_message.ClientAuthResponseKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.ClientAuthResponse =
  `com`.elvaren.momarsd.momars_remote_message.ClientAuthResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
