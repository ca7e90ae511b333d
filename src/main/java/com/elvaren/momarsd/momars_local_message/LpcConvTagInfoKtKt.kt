package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * 标签信息
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcConvTagInfo`
 */
@kotlin.jvm.JvmName("-initializelpcConvTagInfo")
inline fun lpcConvTagInfo(block: com.elvaren.momarsd.momars_local_message.LpcConvTagInfoKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo =
  com.elvaren.momarsd.momars_local_message.LpcConvTagInfoKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo.newBuilder()).apply { block() }._build()
/**
 * ```
 **
 * 标签信息
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcConvTagInfo`
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo.copy(block: com.elvaren.momarsd.momars_local_message.LpcConvTagInfoKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo =
  com.elvaren.momarsd.momars_local_message.LpcConvTagInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
