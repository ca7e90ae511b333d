/*
 * Two entry points to the LpcSyncLocalData DSL: edit a copy of an existing message, or build one
 * from empty.
 */
@file:JvmName("LpcSyncLocalDataKtKt")

package com.elvaren.momarsd.momars_local_message

import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData

inline fun LpcSyncLocalData.copy(block: LpcSyncLocalDataKt.Dsl.() -> Unit): LpcSyncLocalData {
  // toBuilder starts from this message's values, and the original message stays unchanged.
  return LpcSyncLocalDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

@kotlin.jvm.JvmName("-initializelpcSyncLocalData")
fun lpcSyncLocalData(block: LpcSyncLocalDataKt.Dsl.() -> Unit): LpcSyncLocalData {
  val dsl = LpcSyncLocalDataKt.Dsl._create(LpcSyncLocalData.newBuilder())
  block(dsl)
  return dsl._build()
}
