/*
 * busParams builds a BusParams from scratch. copy starts from this.toBuilder(), so fields the
 * block leaves alone keep the original's values, and the original stays unchanged.
 */
@file:JvmName("BusParamsKtKt")

package com.elvaren.mobusd.proto

@kotlin.jvm.JvmName("-initializebusParams")
public inline fun busParams(block: com.elvaren.mobusd.proto.BusParamsKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusParams =
  com.elvaren.mobusd.proto.BusParamsKt.Dsl._create(com.elvaren.mobusd.proto.Mobusd.BusParams.newBuilder()).apply { block() }._build()

public inline fun com.elvaren.mobusd.proto.Mobusd.BusParams.copy(block: com.elvaren.mobusd.proto.BusParamsKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusParams =
  com.elvaren.mobusd.proto.BusParamsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
