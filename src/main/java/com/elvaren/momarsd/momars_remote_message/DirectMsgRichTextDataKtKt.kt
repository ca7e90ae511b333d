/*
 * Entry points for DirectMsgRichTextData: directMsgRichTextData starts from an empty builder and
 * copy from the receiver's toBuilder(). Both run the block on the Dsl, which also offers the links
 * list, and then build.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectMsgRichTextData")
inline fun directMsgRichTextData(block: DirectMsgRichTextDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgRichTextData =
  com.elvaren.momarsd.momars_remote_message.DirectMsgRichTextDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgRichTextData.newBuilder()).apply { block() }._build()
/**
 * Links already on the receiver stay in the copy, and links.add inside the block appends after
 * them rather than replacing them.
 */
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgRichTextData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectMsgRichTextDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgRichTextData =
  com.elvaren.momarsd.momars_remote_message.DirectMsgRichTextDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
