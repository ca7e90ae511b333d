/*
 * Offers two ways to produce DirectExtraImgMsgData from a DSL block: a new message from
 * newBuilder, or a changed copy of an existing message via toBuilder. Both create the Dsl, run the
 * block, then build, in that order.
 */
@file:JvmName("DirectExtraImgMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in the JVM name keeps this function out of reach from Java.
 */
@kotlin.jvm.JvmName("-initializedirectExtraImgMsgData")
public inline fun directExtraImgMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectExtraImgMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectExtraImgMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectExtraImgMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectExtraImgMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
