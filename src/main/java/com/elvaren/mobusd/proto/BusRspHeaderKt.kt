/*
 * Exposes a BusRspHeader builder as a Kotlin DSL with one property per header field. _create wraps
 * a builder, and property setters and clear calls write straight through to it. _build then
 * produces the immutable header. The builder passed in is the one mutated, so a DSL block sees and
 * changes its current contents. errorMsg, errorTips and common also offer has checks, which the
 * integer and status fields lack.
 */
package com.elvaren.mobusd.proto

/**
 * Протобуф `com.elvaren.mobusd.proto.BusRspHeader`
 */
public object BusRspHeaderKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusRspHeader.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusRspHeader.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusRspHeader = _builder.build()

    /**
     * errorType and errorCode are plain integers; clearing either resets it to the protobuf
     * default of zero, the same value a reader sees when it was never set.
     */
    public var errorType: kotlin.Int
      @JvmName("getErrorType")
      get() = _builder.getErrorType()
      @JvmName("setErrorType")
      set(value) {
        _builder.setErrorType(value)
      }
    public fun clearErrorType() {
      _builder.clearErrorType()
    }

    public var errorCode: kotlin.Int
      @JvmName("getErrorCode")
      get() = _builder.getErrorCode()
      @JvmName("setErrorCode")
      set(value) {
        _builder.setErrorCode(value)
      }
    public fun clearErrorCode() {
      _builder.clearErrorCode()
    }

    /**
     * Because errorMsg tracks presence, hasErrorMsg tells an explicitly assigned value apart from
     * a field that was never set.
     */
    public var errorMsg: kotlin.String
      @JvmName("getErrorMsg")
      get() = _builder.getErrorMsg()
      @JvmName("setErrorMsg")
      set(value) {
        _builder.setErrorMsg(value)
      }
    public fun clearErrorMsg() {
      _builder.clearErrorMsg()
    }
    /**
     * @return Whether the errorMsg field is set.
     */
    public fun hasErrorMsg(): kotlin.Boolean {
      return _builder.hasErrorMsg()
    }

    public var errorTips: kotlin.String
      @JvmName("getErrorTips")
      get() = _builder.getErrorTips()
      @JvmName("setErrorTips")
      set(value) {
        _builder.setErrorTips(value)
      }
    public fun clearErrorTips() {
      _builder.clearErrorTips()
    }
    /**
     * @return Whether the errorTips field is set.
     */
    public fun hasErrorTips(): kotlin.Boolean {
      return _builder.hasErrorTips()
    }

    public var status: com.elvaren.mobusd.proto.Mobusd.BusRspStatus
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    public fun clearStatus() {
      _builder.clearStatus()
    }

    /**
     * Reading common when it is unset yields the default BusCommonHeader instance rather than
     * null, so hasCommon is the way to test presence.
     */
    public var common: com.elvaren.mobusd.proto.Mobusd.BusCommonHeader
      @JvmName("getCommon")
      get() = _builder.getCommon()
      @JvmName("setCommon")
      set(value) {
        _builder.setCommon(value)
      }
    public fun clearCommon() {
      _builder.clearCommon()
    }
    /**
     * @return Whether the common field is set.
     */
    public fun hasCommon(): kotlin.Boolean {
      return _builder.hasCommon()
    }
  }
}
