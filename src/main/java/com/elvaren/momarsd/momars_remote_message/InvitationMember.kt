/*
 * Builds an immutable InvitationMember message by running a caller's block against a DSL wrapper
 * over a fresh builder, then building it once the block returns.
 */
@file:kotlin.jvm.JvmName("InvitationMemberKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializeinvitationMember")
public inline fun invitationMember(block: com.elvaren.momarsd.momars_remote_message.InvitationMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember =
  com.elvaren.momarsd.momars_remote_message.InvitationMemberKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.InvitationMember.newBuilder()).apply { block() }._build()
