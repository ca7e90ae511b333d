/*
 * Entry points for the DirectCommonMsgExtraData DSL. Both create a Dsl, run the block on it and
 * build once; they differ only in whether the builder starts empty or from this message.
 */
package com.elvaren.momarsd.momars_remote_message

@JvmName("-initializedirectCommonMsgExtraData")
inline fun directCommonMsgExtraData(block: DirectCommonMsgExtraDataKt.Dsl.() -> Unit): MomarsRemote.DirectCommonMsgExtraData =
    DirectCommonMsgExtraDataKt.Dsl._create(MomarsRemote.DirectCommonMsgExtraData.newBuilder()).apply { block() }._build()

 inline fun MomarsRemote.DirectCommonMsgExtraData.copy(block: DirectCommonMsgExtraDataKt.Dsl.() -> Unit): MomarsRemote.DirectCommonMsgExtraData =
    DirectCommonMsgExtraDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
