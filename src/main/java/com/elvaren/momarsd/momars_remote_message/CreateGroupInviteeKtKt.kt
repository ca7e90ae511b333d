/*
 * Entry points for CreateGroupInvitee. createGroupInvitee begins from an empty builder, and copy
 * begins from this message's toBuilder(), so copy keeps every field the block leaves alone.
 */
@file:JvmName("CreateGroupInviteeKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in this JVM name is not legal in a Java identifier, so Java code cannot call it by
 * name.
 */
@kotlin.jvm.JvmName("-initializecreateGroupInvitee")
public inline fun createGroupInvitee(block: com.elvaren.momarsd.momars_remote_message.CreateGroupInviteeKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee =
  com.elvaren.momarsd.momars_remote_message.CreateGroupInviteeKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee.copy(block: `com`.elvaren.momarsd.momars_remote_message.CreateGroupInviteeKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee =
  `com`.elvaren.momarsd.momars_remote_message.CreateGroupInviteeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
