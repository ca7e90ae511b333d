/*
 * Builds NoticeGroupTypingData messages by running a NoticeGroupTypingDataKt.Dsl block on a
 * builder. copy seeds the builder from this message via toBuilder(), so the receiver stays
 * unchanged, and noticeGroupTypingData starts from an empty newBuilder().
 */
@file:kotlin.jvm.JvmName("NoticeGroupTypingDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.NoticeGroupTypingData.copy(block: NoticeGroupTypingDataKt.Dsl.() -> kotlin.Unit): MomarsRemote.NoticeGroupTypingData =
    NoticeGroupTypingDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmName("-initializenoticeGroupTypingData")
public inline fun noticeGroupTypingData(block: NoticeGroupTypingDataKt.Dsl.() -> Unit): MomarsRemote.NoticeGroupTypingData =
  NoticeGroupTypingDataKt.Dsl._create(MomarsRemote.NoticeGroupTypingData.newBuilder()).apply { block() }._build()
