// Generated files should ignore deprecation warnings
@file:Suppress("DEPRECATION")

package com.elvaren.mobusd.proto

/**
 * ```
 * 请求报文类型
 * ```
 *
 * Protobuf type `com.elvaren.mobusd.proto.BusRequest`
 */
public object BusRequestKt {
  /**
   * Wraps a BusRequest builder; both fields are messages that track presence.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusRequest.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusRequest = _builder.build()

    /**
     * ```
     * 请求报文头
     * ```
     *
     * `.mobusd.BusReqHeader req_header = 1;`
     */
     public var reqHeader: com.elvaren.mobusd.proto.Mobusd.BusReqHeader
      @JvmName("getReqHeader")
      get() = _builder.getReqHeader()
      @JvmName("setReqHeader")
      set(value) {
        // Sets the whole header at once; nested fields cannot be edited in place through this DSL.
        _builder.setReqHeader(value)
      }
    /**
     * ```
     * 请求报文头
     * ```
     *
     * `.mobusd.BusReqHeader req_header = 1;`
     */
    public fun clearReqHeader() {
      _builder.clearReqHeader()
    }
    /**
     * ```
     * 请求报文头
     * ```
     *
     * `.mobusd.BusReqHeader req_header = 1;`
     * @return Whether the reqHeader field is set.
     */
    public fun hasReqHeader(): kotlin.Boolean {
      return _builder.hasReqHeader()
    }

    /**
     * ```
     * 请求负载
     * ```
     *
     * `.mobusd.BusParams req_params = 2;`
     */
     public var reqParams: com.elvaren.mobusd.proto.Mobusd.BusParams
      @JvmName("getReqParams")
      get() = _builder.getReqParams()
      /**
       * An unset reqParams reads as the default BusParams with an empty body.
       */
      @JvmName("setReqParams")
      set(value) {
        _builder.setReqParams(value)
      }
    /**
     * ```
     * 请求负载
     * ```
     *
     * `.mobusd.BusParams req_params = 2;`
     */
    public fun clearReqParams() {
      _builder.clearReqParams()
    }
    /**
     * ```
     * 请求负载
     * ```
     *
     * `.mobusd.BusParams req_params = 2;`
     * @return Whether the reqParams field is set.
     */
    public fun hasReqParams(): kotlin.Boolean {
      // Tells an absent payload apart from one that was set with an empty body.
      return _builder.hasReqParams()
    }

  }
}
