/*
 * These top-level functions build or change a PushConfig: they run the caller's block against a
 * Dsl that wraps a builder, then build the result.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Construct a [com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig].
 */
@kotlin.jvm.JvmName("-initializepushConfig")
public inline fun initializePushConfig(block: com.elvaren.momarsd.momars_remote_message.PushConfigKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig =
  com.elvaren.momarsd.momars_remote_message.PushConfigKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so any field the block leaves alone keeps the receiver's value; the
 * receiver itself is not changed.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig.copy(block: com.elvaren.momarsd.momars_remote_message.PushConfigKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig =
  com.elvaren.momarsd.momars_remote_message.PushConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when pushAction is unset, where the plain getter would return a default value.
 */
public val com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfigOrBuilder.pushActionOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushAction?
    get() = if (hasPushAction()) getPushAction() else null
