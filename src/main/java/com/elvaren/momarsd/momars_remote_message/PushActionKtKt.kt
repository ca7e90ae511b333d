/*
 * Creates PushAction messages by applying a PushActionKt.Dsl block to a builder. copy starts from
 * this message's toBuilder(), and pushAction starts from an empty newBuilder().
 */
@file:kotlin.jvm.JvmName("PushActionKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.PushAction.copy(block: PushActionKt.Dsl.() -> kotlin.Unit): MomarsRemote.PushAction =
    PushActionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmName("-initializepushAction")
public inline fun pushAction(block: PushActionKt.Dsl.() -> Unit): MomarsRemote.PushAction =
  PushActionKt.Dsl._create(MomarsRemote.PushAction.newBuilder()).apply { block() }._build()
