/*
 * Entry points for the DirectRecallMsgData DSL. One builds from newBuilder; copy builds from the
 * receiver's toBuilder, so copy { selfRecall = true } changes only selfRecall and keeps every
 * other field.
 */
@file:kotlin.jvm.JvmName("DirectRecallMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphenated JVM name keeps this inline function out of reach of Java code.
 */
@kotlin.jvm.JvmName("-initializedirectRecallMsgData")
public inline fun directRecallMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectRecallMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectRecallMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectRecallMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectRecallMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
