/*
 * busRequest and copy build a BusRequest through BusRequestKt.Dsl, starting either empty or from
 * the receiver's toBuilder. The two OrNull properties expose the nested header and payload as
 * nullable values.
 */
@file:JvmName("BusRequestKtKt")

package com.elvaren.mobusd.proto

@kotlin.jvm.JvmName("-initializebusRequest")
public inline fun busRequest(block: com.elvaren.mobusd.proto.BusRequestKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusRequest =
  com.elvaren.mobusd.proto.BusRequestKt.Dsl._create(com.elvaren.mobusd.proto.Mobusd.BusRequest.newBuilder()).apply { block() }._build()

public inline fun com.elvaren.mobusd.proto.Mobusd.BusRequest.copy(block: com.elvaren.mobusd.proto.BusRequestKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusRequest =
  com.elvaren.mobusd.proto.BusRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when reqHeader was never set, instead of the default instance that getReqHeader
 * would give.
 */
val com.elvaren.mobusd.proto.Mobusd.BusRequestOrBuilder.reqHeaderOrNull: com.elvaren.mobusd.proto.Mobusd.BusReqHeader?
  get() = if (hasReqHeader()) getReqHeader() else null

val com.elvaren.mobusd.proto.Mobusd.BusRequestOrBuilder.reqParamsOrNull: com.elvaren.mobusd.proto.Mobusd.BusParams?
  get() = if (hasReqParams()) getReqParams() else null
