@file:JvmName("GroupMsgRichTextDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * 群聊，富文本
 */
@kotlin.jvm.JvmName("-initializegroupMsgRichTextData")
public inline fun groupMsgRichTextData(block: GroupMsgRichTextDataKt.Dsl.() -> Unit): MomarsRemote.GroupMsgRichTextData =
  GroupMsgRichTextDataKt.Dsl._create(MomarsRemote.GroupMsgRichTextData.newBuilder()).apply { block() }._build()
/**
 * 群聊，富文本
 */
public inline fun MomarsRemote.GroupMsgRichTextData.copy(block: GroupMsgRichTextDataKt.Dsl.() -> Unit): MomarsRemote.GroupMsgRichTextData =
  GroupMsgRichTextDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
