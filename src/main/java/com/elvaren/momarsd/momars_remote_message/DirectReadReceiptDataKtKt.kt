/*
 * Produces DirectReadReceiptData messages through the DSL. The first function starts from
 * newBuilder, while copy starts from the receiver's toBuilder, so a message with convSeq 4 copied
 * with an empty block still has convSeq 4.
 */
@file:kotlin.jvm.JvmName("DirectReadReceiptDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * Inline, so the block runs at the call site; the hyphenated JVM name hides it from Java callers.
 */
@kotlin.jvm.JvmName("-initializedirectReadReceiptData")
public inline fun directReadReceiptData(block: com.elvaren.momarsd.momars_remote_message.DirectReadReceiptDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData =
  com.elvaren.momarsd.momars_remote_message.DirectReadReceiptDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectReadReceiptDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData =
  com.elvaren.momarsd.momars_remote_message.DirectReadReceiptDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
