/*
 * Builds a RemoveMember from scratch: newBuilder supplies the defaults, the block sets fields
 * through the Dsl, and _build returns the finished message.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Construct a [com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember].
 */
@kotlin.jvm.JvmName("-initializeremoveMember")
public inline fun initializeRemoveMember(block: com.elvaren.momarsd.momars_remote_message.RemoveMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember =
  com.elvaren.momarsd.momars_remote_message.RemoveMemberKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember.newBuilder()).apply { block() }._build()
/**
 * Copies the receiver into a new builder first, so the result differs from the receiver only in
 * the fields the block assigns.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember.copy(block: com.elvaren.momarsd.momars_remote_message.RemoveMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember =
  com.elvaren.momarsd.momars_remote_message.RemoveMemberKt.Dsl._create(this.toBuilder()).apply { block() }._build()
