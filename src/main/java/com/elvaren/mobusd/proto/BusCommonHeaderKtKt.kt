/*
 * busCommonHeader starts from an empty builder and copy starts from toBuilder of an existing
 * header. Each runs the block on a Dsl and returns a new message.
 */
@file:JvmName("BusCommonHeaderKtKt")

package com.elvaren.mobusd.proto

@kotlin.jvm.JvmName("-initializebusCommonHeader")
public inline fun busCommonHeader(block: com.elvaren.mobusd.proto.BusCommonHeaderKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusCommonHeader =
  com.elvaren.mobusd.proto.BusCommonHeaderKt.Dsl._create(com.elvaren.mobusd.proto.Mobusd.BusCommonHeader.newBuilder()).apply { block() }._build()

public inline fun com.elvaren.mobusd.proto.Mobusd.BusCommonHeader.copy(block: com.elvaren.mobusd.proto.BusCommonHeaderKt.Dsl.() -> kotlin.Unit): com.elvaren.mobusd.proto.Mobusd.BusCommonHeader =
  com.elvaren.mobusd.proto.BusCommonHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
