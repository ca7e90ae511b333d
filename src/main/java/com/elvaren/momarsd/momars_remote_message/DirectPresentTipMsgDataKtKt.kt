/*
 * Starts the DirectPresentTipMsgData DSL either from an empty builder or, in copy, from the
 * receiver's toBuilder, so fields the block does not assign keep the receiver's values. Both wrap
 * the builder via _create, run the block, then call _build.
 */
@file:kotlin.jvm.JvmName("DirectPresentTipMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in the JVM name is not a legal Java identifier, so Java code cannot call this.
 */
@kotlin.jvm.JvmName("-initializedirectPresentTipMsgData")
public inline fun directPresentTipMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectPresentTipMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectPresentTipMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectPresentTipMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectPresentTipMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
