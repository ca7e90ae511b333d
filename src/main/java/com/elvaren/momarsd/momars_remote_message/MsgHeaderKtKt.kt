/*
 * Top-level entry points to the MsgHeader DSL: msgHeader builds a header from a fresh builder,
 * copy starts from an existing header's toBuilder so only fields the block touches change, and the
 * OrNull properties read optional sub-messages as nullable values.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in the JVM name keeps this function out of reach of Java source, leaving it to Kotlin
 * callers.
 */
@kotlin.jvm.JvmName("-initializemsgHeader")
public inline fun msgHeader(block: com.elvaren.momarsd.momars_remote_message.MsgHeaderKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader =
  com.elvaren.momarsd.momars_remote_message.MsgHeaderKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader.newBuilder()).apply { block() }._build()
/**
 * 复制当前 `MsgHeader` 并在 DSL 中修改
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader.copy(block: com.elvaren.momarsd.momars_remote_message.MsgHeaderKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader =
  com.elvaren.momarsd.momars_remote_message.MsgHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Defined on MsgHeaderOrBuilder, so it works on a built header and on a builder; gives null when
 * atControl is unset instead of a default instance.
 */
public val com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeaderOrBuilder.atControlOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.AtControl?
  get() = if (hasAtControl()) getAtControl() else null

public val com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeaderOrBuilder.pushConfigOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig?
  get() = if (hasPushConfig()) getPushConfig() else null

public val com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeaderOrBuilder.sendConfigOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig?
  get() = if (hasSendConfig()) getSendConfig() else null
