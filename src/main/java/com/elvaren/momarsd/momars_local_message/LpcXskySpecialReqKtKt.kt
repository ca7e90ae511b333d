/*
 * Two entry points to the LpcXskySpecialReq DSL: edit a copy of an existing request, or build one
 * from empty.
 */
@file:JvmName("LpcXskySpecialReqKtKt")

package com.elvaren.momarsd.momars_local_message

import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcXskySpecialReq

inline fun LpcXskySpecialReq.copy(block: LpcXskySpecialReqKt.Dsl.() -> Unit): LpcXskySpecialReq {
  // apply returns the Dsl, so _build sees the block's edits.
  return LpcXskySpecialReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

@kotlin.jvm.JvmName("-initializelpcXskySpecialReq")
fun lpcXskySpecialReq(block: LpcXskySpecialReqKt.Dsl.() -> Unit): LpcXskySpecialReq {
  val dsl = LpcXskySpecialReqKt.Dsl._create(LpcXskySpecialReq.newBuilder())
  block(dsl)
  return dsl._build()
}
