/*
 * busResponse and copy produce a BusResponse by running a block on BusResponseKt.Dsl, and copy
 * starts from the receiver so untouched fields carry over. rspHeaderOrNull and rspResultOrNull map
 * unset nested fields to null.
 */
@file:JvmName("BusResponseKtKt")

package com.elvaren.mobusd.proto

@kotlin.jvm.JvmName("-initializebusResponse")
public inline fun busResponse(block: com.elvaren.mobusd.proto.BusResponseKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusResponse =
  com.elvaren.mobusd.proto.BusResponseKt.Dsl._create(com.elvaren.mobusd.proto.Mobusd.BusResponse.newBuilder()).apply { block() }._build()

public inline fun com.elvaren.mobusd.proto.Mobusd.BusResponse.copy(block: com.elvaren.mobusd.proto.BusResponseKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusResponse =
  com.elvaren.mobusd.proto.BusResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val com.elvaren.mobusd.proto.Mobusd.BusResponseOrBuilder.rspHeaderOrNull: com.elvaren.mobusd.proto.Mobusd.BusRspHeader?
  get() = if (hasRspHeader()) getRspHeader() else null

/**
 * Accepts a builder as well, so a half-built response can be checked for a result before build.
 */
val com.elvaren.mobusd.proto.Mobusd.BusResponseOrBuilder.rspResultOrNull: com.elvaren.mobusd.proto.Mobusd.BusResult?
  get() = if (hasRspResult()) getRspResult() else null
