/*
 * Builds NoticeTypingData messages from a NoticeTypingDataKt.Dsl block. copy applies the block to
 * a toBuilder() copy of this message, leaving the message unchanged, while noticeTypingData starts
 * from newBuilder().
 */
@file:kotlin.jvm.JvmName("NoticeTypingDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.NoticeTypingData.copy(block: NoticeTypingDataKt.Dsl.() -> kotlin.Unit): MomarsRemote.NoticeTypingData =
    NoticeTypingDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmName("-initializenoticeTypingData")
public inline fun noticeTypingData(block: NoticeTypingDataKt.Dsl.() -> Unit): MomarsRemote.NoticeTypingData =
  NoticeTypingDataKt.Dsl._create(MomarsRemote.NoticeTypingData.newBuilder()).apply { block() }._build()
