// Generated files should ignore deprecation warnings
@file:Suppress("DEPRECATION")

package com.elvaren.mobusd.proto

/**
 * ```
 * 适用于请求或回应报文头
 * ```
 *
 * Protobuf type `com.elvaren.mobusd.proto.BusCommonHeader`
 */
public object BusCommonHeaderKt {
  /**
   * Wraps one BusCommonHeader.Builder so a builder lambda can read and assign fields as Kotlin
   * properties. Every property and clear call writes straight through to that builder. The DSL
   * marker stops a nested block from silently setting fields on an outer Dsl receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.mobusd.proto.Mobusd.BusCommonHeader.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so this is the only way to get a Dsl. It is published so that
       * the public inline busCommonHeader and copy functions, which are inlined into callers, can
       * call it.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.mobusd.proto.Mobusd.BusCommonHeader.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once, after the block has finished. The returned message is immutable, so later changes
     * to the builder do not reach it.
     */
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.mobusd.proto.Mobusd.BusCommonHeader = _builder.build()

    /**
     * ```
     * 分类
     * ```
     */
     public var category: kotlin.Int
      @JvmName("getCategory")
      get() = _builder.getCategory()
      @JvmName("setCategory")
      set(value) {
        _builder.setCategory(value)
      }
    /**
     * ```
     * 分类
     * ```
     */
    public fun clearCategory() {
      _builder.clearCategory()
    }
    /**
     * ```
     * 指令
     * ```
     */
     public var command: kotlin.Int
      @JvmName("getCommand")
      get() = _builder.getCommand()
      @JvmName("setCommand")
      set(value) {
        _builder.setCommand(value)
      }
    /**
     * ```
     * 指令
     * ```
     */
    public fun clearCommand() {
      _builder.clearCommand()
    }
    /**
     * ```
     * 序号
     * ```
     */
     public var sequence: kotlin.Int
      @JvmName("getSequence")
      get() = _builder.getSequence()
      @JvmName("setSequence")
      set(value) {
        _builder.setSequence(value)
      }
    /**
     * ```
     * 序号
     * ```
     */
    public fun clearSequence() {
      _builder.clearSequence()
    }
    /**
     * ```
     * 发送时间戳,来自服务端系统启动毫秒数时间戳,忽略则需服务端填充
     * ```
     */
     public var sendTime: kotlin.Long
      @JvmName("getSendTime")
      get() = _builder.getSendTime()
      @JvmName("setSendTime")
      set(value) {
        // setSendTime takes a Long, so millisecond counts beyond the Int range fit here, while
        // timeout stays an Int.
        _builder.setSendTime(value)
      }
    /**
     * ```
     * 发送时间戳,来自服务端系统启动毫秒数时间戳,忽略则需服务端填充
     * ```
     */
    public fun clearSendTime() {
      _builder.clearSendTime()
    }
    /**
     * ```
     * 单次超时毫秒
     * ```
     */
     public var timeout: kotlin.Int
      @JvmName("getTimeout")
      get() = _builder.getTimeout()
      @JvmName("setTimeout")
      set(value) {
        _builder.setTimeout(value)
      }
    /**
     * ```
     * 单次超时毫秒
     * ```
     */
    public fun clearTimeout() {
      _builder.clearTimeout()
    }
  }
}
