/*
 * Adds entry points to the BusRspHeader DSL: busRspHeader builds from a fresh builder, copy edits
 * a builder seeded from an existing header, and commonOrNull reads the common sub-header.
 */
@file:JvmName("BusRspHeaderKtKt")

package com.elvaren.mobusd.proto

/**
 * Протобуф `com.elvaren.mobusd.proto.BusRspHeader`
 */
@kotlin.jvm.JvmName("-initializebusRspHeader")
public inline fun busRspHeader(block: BusRspHeaderKt.Dsl.() -> Unit): Mobusd.BusRspHeader =
  BusRspHeaderKt.Dsl._create(Mobusd.BusRspHeader.newBuilder()).apply { block() }._build()
/**
 * Протобуф `com.elvaren.mobusd.proto.BusRspHeader`
 * @see com.elvaren.mobusd.proto.Mobusd.BusRspHeader
 */
public inline fun Mobusd.BusRspHeader.copy(block: BusRspHeaderKt.Dsl.() -> Unit): Mobusd.BusRspHeader =
  com.elvaren.mobusd.proto.BusRspHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of the default instance when common was never set.
 */
public val Mobusd.BusRspHeaderOrBuilder.commonOrNull: com.elvaren.mobusd.proto.Mobusd.BusCommonHeader?
  get() = if (hasCommon()) getCommon() else null
