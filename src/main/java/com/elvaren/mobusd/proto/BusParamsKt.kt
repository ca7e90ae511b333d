// Generated files should ignore deprecation warnings
@file:Suppress("DEPRECATION")

package com.elvaren.mobusd.proto

/**
 * ```
 * 负载,适用于请求或回应报文
 * ```
 *
 * Protobuf type `com.elvaren.mobusd.proto.BusParams`
 */
public object BusParamsKt {
  /**
   * Exposes body, the only field of the BusParams builder, as a property inside the builder
   * lambda. Reads and writes go straight to the wrapped builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusParams.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusParams.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder into an immutable BusParams once the block has finished.
     */
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusParams = _builder.build()

    /**
     * `bytes body = 1;`
     */
     public var body: com.google.protobuf.ByteString
      @JvmName("getBody")
      get() = _builder.getBody()
      @JvmName("setBody")
      set(value) {
        // The value must be a ByteString, so callers holding a ByteArray must wrap it, for example
        // with ByteString.copyFrom, before assigning.
        _builder.setBody(value)
      }
    /**
     * `bytes body = 1;`
     */
    public fun clearBody() {
      _builder.clearBody()
    }
  }
}
