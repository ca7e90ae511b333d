// Generated files should ignore deprecation warnings
@file:Suppress("DEPRECATION")

package com.elvaren.mobusd.proto

/**
 * ```
 * 请求报文头
 * ```
 *
 * Protobuf type `com.elvaren.mobusd.proto.BusReqHeader`
 */
public object BusReqHeaderKt {
  /**
   * Receiver for the BusReqHeader builder lambda. It has a message-typed common field that can be
   * tested with hasCommon, and two booleans that have no presence check.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusReqHeader.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusReqHeader.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusReqHeader = _builder.build()

    /**
     * ```
     * 公共头
     * ```
     *
     * `.mobusd.BusCommonHeader common = 1;`
     */
     public var common: com.elvaren.mobusd.proto.Mobusd.BusCommonHeader
      /**
       * When common has not been set, the getter returns a default BusCommonHeader instance, not
       * null. Use hasCommon or commonOrNull to tell the two cases apart.
       */
      @JvmName("getCommon")
      get() = _builder.getCommon()
      @JvmName("setCommon")
      set(value) {
        // Assigning replaces the whole nested header. To change one field of an existing header,
        // build a new one with common.copy { ... } and assign the result.
        _builder.setCommon(value)
      }
    /**
     * ```
     * 公共头
     * ```
     *
     * `.mobusd.BusCommonHeader common = 1;`
     */
    public fun clearCommon() {
      _builder.clearCommon()
    }
    /**
     * ```
     * 公共头
     * ```
     *
     * `.mobusd.BusCommonHeader common = 1;`
     * @return Whether the common field is set.
     */
    public fun hasCommon(): kotlin.Boolean {
      // Presence is tracked apart from the value, so this can be true even when the assigned
      // header has every field at its default.
      return _builder.hasCommon()
    }

    /**
     * ```
     * 不返回执行过程,即收到请求只负责发送应答,无论是否处理成功，目前用于性能测试请求
     * ```
     *
     * `bool ignore_procedure = 2;`
     */
     public var ignoreProcedure: kotlin.Boolean
      @JvmName("getIgnoreProcedure")
      get() = _builder.getIgnoreProcedure()
      @JvmName("setIgnoreProcedure")
      set(value) {
        _builder.setIgnoreProcedure(value)
      }
    /**
     * ```
     * 不返回执行过程,即收到请求只负责发送应答,无论是否处理成功，目前用于性能测试请求
     * ```
     *
     * `bool ignore_procedure = 2;`
     */
    public fun clearIgnoreProcedure() {
      // The boolean fields have no has-check, so after the build, clearing a field and setting it
      // to false look the same.
      _builder.clearIgnoreProcedure()
    }
    /**
     * ```
     * 不返回执行结果,应答中的处理结果和错误码不返回
     * ```
     *
     * `bool ignore_result = 3;`
     */
     public var ignoreResult: kotlin.Boolean
      @JvmName("getIgnoreResult")
      get() = _builder.getIgnoreResult()
      @JvmName("setIgnoreResult")
      set(value) {
        _builder.setIgnoreResult(value)
      }
    /**
     * ```
     * 不返回执行结果,应答中的处理结果和错误码不返回
     * ```
     *
     * `bool ignore_result = 3;`
     */
    public fun clearIgnoreResult() {
      _builder.clearIgnoreResult()
    }
  }
}
