/*
 * Wraps a BusResult builder in a Kotlin DSL: _create takes a builder, property writes go straight
 * into it, and _build turns it into an immutable message.
 */
package com.elvaren.mobusd.proto

/**
 * Протобуф `com.elvaren.mobusd.proto.BusResult`
 */
public object BusResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusResult.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusResult = _builder.build()

    /**
     * Reading returns the builder's current bytes; clearResult resets them to the protobuf
     * default, an empty ByteString.
     */
    public var result: com.google.protobuf.ByteString
      @JvmName("getResult")
      get() = _builder.getResult()
      @JvmName("setResult")
      set(value) {
        _builder.setResult(value)
      }
    public fun clearResult() {
      _builder.clearResult()
    }
  }
}
