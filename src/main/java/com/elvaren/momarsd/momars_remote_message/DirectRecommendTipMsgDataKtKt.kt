@file:kotlin.jvm.JvmName("DirectRecommendTipMsgDataKtKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
