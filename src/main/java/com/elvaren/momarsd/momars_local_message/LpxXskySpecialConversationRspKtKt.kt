/*
 * Two entry points to the LpxXskySpecialConversationRsp DSL: edit a copy of an existing response,
 * or build one from an empty builder.
 */
@file:JvmName("LpxXskySpecialConversationRspKtKt")

package com.elvaren.momarsd.momars_local_message

import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpxXskySpecialConversationRsp

inline fun LpxXskySpecialConversationRsp.copy(block: LpxXskySpecialConversationRspKt.Dsl.() -> Unit): LpxXskySpecialConversationRsp {
  return LpxXskySpecialConversationRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

@kotlin.jvm.JvmName("-initializelpxXskySpecialConversationRsp")
fun lpxXskySpecialConversationRsp(block: LpxXskySpecialConversationRspKt.Dsl.() -> Unit): LpxXskySpecialConversationRsp {
  val dsl = LpxXskySpecialConversationRspKt.Dsl._create(LpxXskySpecialConversationRsp.newBuilder())
  // block runs with the Dsl as receiver before _build turns the builder into the message.
  block(dsl)
  return dsl._build()
}
