/*
 * Two inline entry points create DirectImgMsgData values. directImgMsgData starts from an empty
 * builder and copy starts from an existing message's builder; both run the block on the Dsl and
 * then build.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectImgMsgData")
inline fun directImgMsgData(block: DirectImgMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectImgMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectImgMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectImgMsgData.newBuilder()).apply { block() }._build()
/**
 * For example, copy { thumbUrl = "t" } keeps every other field of the receiver and changes only
 * thumbUrl.
 */
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectImgMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectImgMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectImgMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectImgMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
