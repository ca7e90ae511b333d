/*
 * Builds DirectFriendConsentMsgData messages from a Kotlin builder block. A new or copied protobuf
 * builder is wrapped in the Dsl, the block edits it, and build() returns the immutable message.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectFriendConsentMsgData")
inline fun directFriendConsentMsgData(block: DirectFriendConsentMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectFriendConsentMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so any field the block leaves alone keeps this message's value, and the
 * receiver itself is not changed.
 */
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectFriendConsentMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectFriendConsentMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
