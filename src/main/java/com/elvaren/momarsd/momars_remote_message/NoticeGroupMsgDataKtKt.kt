/*
 * Builds NoticeGroupMsgData messages through a NoticeGroupMsgDataKt.Dsl block. copy starts from
 * this message's toBuilder(), which leaves the receiver unchanged, while noticeGroupMsgData starts
 * from an empty newBuilder(); both end in build().
 */
@file:kotlin.jvm.JvmName("NoticeGroupMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.NoticeGroupMsgData.copy(block: NoticeGroupMsgDataKt.Dsl.() -> kotlin.Unit): MomarsRemote.NoticeGroupMsgData =
    NoticeGroupMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmName("-initializenoticeGroupMsgData")
public inline fun noticeGroupMsgData(block: NoticeGroupMsgDataKt.Dsl.() -> Unit): MomarsRemote.NoticeGroupMsgData =
  NoticeGroupMsgDataKt.Dsl._create(MomarsRemote.NoticeGroupMsgData.newBuilder()).apply { block() }._build()
