/*
 * Gives Kotlin callers two entry points that run a configuration block against a Dsl and then
 * build the result. One starts from an empty builder and the other from an existing message. The
 * file-level JvmName sets the class name that Java sees.
 */
@file:JvmName("DirectCustomMsgExtraDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectCustomMsgExtraData")
public inline fun directCustomMsgExtraData(block: com.elvaren.momarsd.momars_remote_message.DirectCustomMsgExtraDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData =
  com.elvaren.momarsd.momars_remote_message.DirectCustomMsgExtraDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData.newBuilder()).apply { block() }._build()

/**
 * The receiver is left unchanged, because toBuilder starts a new builder from its values and only
 * that builder is edited.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectCustomMsgExtraDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData =
  com.elvaren.momarsd.momars_remote_message.DirectCustomMsgExtraDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
