/*
 * Builds NoticeMsgBoxClearData messages by running a NoticeMsgBoxClearDataKt.Dsl block, which can
 * set isDelConv and edit the convIds list, on a builder seeded by toBuilder() for copy or by
 * newBuilder() for noticeMsgBoxClearData.
 */
@file:kotlin.jvm.JvmName("NoticeMsgBoxClearDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.NoticeMsgBoxClearData.copy(block: NoticeMsgBoxClearDataKt.Dsl.() -> kotlin.Unit): MomarsRemote.NoticeMsgBoxClearData =
    NoticeMsgBoxClearDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmName("-initializenoticeMsgBoxClearData")
public inline fun noticeMsgBoxClearData(block: NoticeMsgBoxClearDataKt.Dsl.() -> Unit): MomarsRemote.NoticeMsgBoxClearData =
  NoticeMsgBoxClearDataKt.Dsl._create(MomarsRemote.NoticeMsgBoxClearData.newBuilder()).apply { block() }._build()
