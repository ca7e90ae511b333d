/*
 * Supplies groupVideoData, which fills a new builder, and copy, which starts from the receiver's
 * values through toBuilder. Both return a new message.
 */
@file:kotlin.jvm.JvmName("GroupVideoDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * A hyphen is not legal in a Java identifier, so Java code cannot call this function by its JVM
 * name.
 */
@kotlin.jvm.JvmName("-initializegroupVideoData")
public inline fun groupVideoData(block: com.elvaren.momarsd.momars_remote_message.GroupVideoDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData =
  com.elvaren.momarsd.momars_remote_message.GroupVideoDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData.newBuilder()).apply { block() }._build()
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupVideoDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData =
  com.elvaren.momarsd.momars_remote_message.GroupVideoDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
