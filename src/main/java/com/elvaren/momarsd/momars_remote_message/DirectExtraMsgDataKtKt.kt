/*
 * Builds DirectExtraMsgData from a DSL block. For example, directExtraMsgData { content = "a" }
 * gives a message whose extra holds its default. Calling copy { extra = "b" } on that message
 * gives a new message with content "a" and extra "b" and leaves the first unchanged.
 */
@file:JvmName("DirectExtraMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectExtraMsgData")
public inline fun directExtraMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectExtraMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectExtraMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectExtraMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectExtraMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
