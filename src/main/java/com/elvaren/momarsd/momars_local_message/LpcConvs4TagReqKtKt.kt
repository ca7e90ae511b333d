/*
 * Gives LpcConvs4TagReq two DSL entry points: one starts from a new builder, the other from the
 * builder of an existing message, and both run the block on a Dsl and then build.
 */
package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcConvs4TagReq")
public inline fun lpcConvs4TagReq(block: com.elvaren.momarsd.momars_local_message.LpcConvs4TagReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq =
  com.elvaren.momarsd.momars_local_message.LpcConvs4TagReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq.newBuilder()).apply { block() }._build()
/**
 * The receiver message is not changed, and the edits in the block appear only in the returned
 * message.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConvs4TagReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq =
  com.elvaren.momarsd.momars_local_message.LpcConvs4TagReqKt.Dsl._create(
    this.toBuilder()).apply { block() }._build()
