@file:JvmName("BusResultKtKt")

package com.elvaren.mobusd.proto

/**
 * Протобуф `com.elvaren.mobusd.proto.BusResult`
 */
@kotlin.jvm.JvmName("-initializebusResult")
public inline fun busResult(block: BusResultKt.Dsl.() -> Unit): Mobusd.BusResult =
  BusResultKt.Dsl._create(Mobusd.BusResult.newBuilder()).apply { block() }._build()
/**
 * Протобуф `com.elvaren.mobusd.proto.BusResult`
 * @see com.elvaren.mobusd.proto.Mobusd.BusResult
 */
public inline fun Mobusd.BusResult.copy(block: BusResultKt.Dsl.() -> Unit): Mobusd.BusResult =
  com.elvaren.mobusd.proto.BusResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()
