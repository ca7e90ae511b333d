/*
 * Entry points for the DirectCustomMsgData DSL. directCustomMsgData starts from an empty builder,
 * while copy starts from this message's builder, so fields the block leaves alone keep their
 * current values.
 */
package com.elvaren.momarsd.momars_remote_message

@JvmName("-initializedirectCustomMsgData")
inline fun directCustomMsgData(block: DirectCustomMsgDataKt.Dsl.() -> Unit): MomarsRemote.DirectCustomMsgData =
    DirectCustomMsgDataKt.Dsl._create(MomarsRemote.DirectCustomMsgData.newBuilder()).apply { block() }._build()

 inline fun MomarsRemote.DirectCustomMsgData.copy(block: DirectCustomMsgDataKt.Dsl.() -> Unit): MomarsRemote.DirectCustomMsgData =
    DirectCustomMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
