// Generated files should ignore deprecation warnings
@file:Suppress("DEPRECATION")

package com.elvaren.mobusd.proto

/**
 * ```
 * 回应与上报负载
 * ```
 *
 * Protobuf type `com.elvaren.mobusd.proto.BusResponse`
 */
public object BusResponseKt {
  /**
   * Receiver for the busResponse and copy blocks. It holds one BusResponse.Builder, and every
   * property, clear and has call works on that builder directly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusResponse.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusResponse = _builder.build()

    /**
     * ```
     * 回应报文头
     * ```
     *
     * `.mobusd.BusRspHeader rsp_header = 1;`
     */
     public var rspHeader: com.elvaren.mobusd.proto.Mobusd.BusRspHeader
      /**
       * An unset rspHeader reads back as a default BusRspHeader, not null. Check hasRspHeader
       * first when the difference matters.
       */
      @JvmName("getRspHeader")
      get() = _builder.getRspHeader()
      @JvmName("setRspHeader")
      set(value) {
        _builder.setRspHeader(value)
      }
    /**
     * ```
     * 回应报文头
     * ```
     *
     * `.mobusd.BusRspHeader rsp_header = 1;`
     */
    public fun clearRspHeader() {
      // After clearing, hasRspHeader returns false and the header is left out when the message is
      // serialized.
      _builder.clearRspHeader()
    }
    /**
     * ```
     * 回应报文头
     * ```
     *
     * `.mobusd.BusRspHeader rsp_header = 1;`
     * @return Whether the rspHeader field is set.
     */
    public fun hasRspHeader(): kotlin.Boolean {
      return _builder.hasRspHeader()
    }

    /**
     * ```
     * 回应与上报处理结果,包含执行结果错误码与数据
     * ```
     *
     * `.mobusd.BusResult rsp_result = 2;`
     */
     public var rspResult: com.elvaren.mobusd.proto.Mobusd.BusResult
      @JvmName("getRspResult")
      get() = _builder.getRspResult()
      @JvmName("setRspResult")
      set(value) {
        // Replaces the nested result as a whole; it is not merged with the previous value.
        _builder.setRspResult(value)
      }
    /**
     * ```
     * 回应与上报处理结果,包含执行结果错误码与数据
     * ```
     *
     * `.mobusd.BusResult rsp_result = 2;`
     */
    public fun clearRspResult() {
      _builder.clearRspResult()
    }
    /**
     * ```
     * 回应与上报处理结果,包含执行结果错误码与数据
     * ```
     *
     * `.mobusd.BusResult rsp_result = 2;`
     * @return Whether the rspResult field is set.
     */
    public fun hasRspResult(): kotlin.Boolean {
      return _builder.hasRspResult()
    }

  }
}
