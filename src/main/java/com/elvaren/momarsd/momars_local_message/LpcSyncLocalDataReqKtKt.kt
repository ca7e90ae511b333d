/*
 * Two entry points to the LpcSyncLocalDataReq DSL: copy and edit an existing request, or build a
 * new one.
 */
@file:JvmName("LpcSyncLocalDataReqKtKt")

package com.elvaren.momarsd.momars_local_message

import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalDataReq

inline fun LpcSyncLocalDataReq.copy(block: LpcSyncLocalDataReqKt.Dsl.() -> Unit): LpcSyncLocalDataReq {
  return LpcSyncLocalDataReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}

/**
 * The leading hyphen in the JVM name keeps this function out of reach of Java source.
 */
@kotlin.jvm.JvmName("-initializelpcSyncLocalDataReq")
fun lpcSyncLocalDataReq(block: LpcSyncLocalDataReqKt.Dsl.() -> Unit): LpcSyncLocalDataReq {
  val dsl = LpcSyncLocalDataReqKt.Dsl._create(LpcSyncLocalDataReq.newBuilder())
  block(dsl)
  return dsl._build()
}
