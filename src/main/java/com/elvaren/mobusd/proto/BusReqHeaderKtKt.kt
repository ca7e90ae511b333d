/*
 * busReqHeader and copy build a BusReqHeader through its Dsl, the first from empty and the second
 * from an existing header. commonOrNull turns an unset common field into null.
 */
@file:JvmName("BusReqHeaderKtKt")

package com.elvaren.mobusd.proto

@kotlin.jvm.JvmName("-initializebusReqHeader")
public inline fun busReqHeader(block: com.elvaren.mobusd.proto.BusReqHeaderKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusReqHeader =
  com.elvaren.mobusd.proto.BusReqHeaderKt.Dsl._create(com.elvaren.mobusd.proto.Mobusd.BusReqHeader.newBuilder()).apply { block() }._build()

public inline fun com.elvaren.mobusd.proto.Mobusd.BusReqHeader.copy(block: com.elvaren.mobusd.proto.BusReqHeaderKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusReqHeader =
  com.elvaren.mobusd.proto.BusReqHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on both the message and a builder, since both implement BusReqHeaderOrBuilder.
 */
val com.elvaren.mobusd.proto.Mobusd.BusReqHeaderOrBuilder.commonOrNull: com.elvaren.mobusd.proto.Mobusd.BusCommonHeader?
  get() = if (hasCommon()) getCommon() else null
