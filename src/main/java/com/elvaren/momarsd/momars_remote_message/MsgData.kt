/*
 * Provides Kotlin DSL construction and copying for MsgData, a message with a nested MsgHeader and
 * a ByteString payload. msgData and copy both wrap a builder in Dsl, apply the caller's block and
 * build the result; copy starts from the existing message's fields. headerOrNull reads from either
 * a message or a builder and returns null instead of a default header when none is set.
 */
@file:kotlin.jvm.JvmName("MsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializemsgData")
public inline fun msgData(block: com.elvaren.momarsd.momars_remote_message.MsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData =
  com.elvaren.momarsd.momars_remote_message.MsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData.newBuilder()).apply { block() }._build()
public object MsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData = _builder.build()

    /**
     * <pre>
     *协议头
     * </pre>
     */
    public var header: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader
      /**
       * The getter yields a default header when none is set, so check hasHeader, or use
       * headerOrNull, to tell an unset header from an empty one.
       */
      @JvmName("getHeader")
      get() = _builder.getHeader()
      @JvmName("setHeader")
      set(value) {
        _builder.setHeader(value)
      }
    /**
     * <pre>
     *协议头
     * </pre>
     */
    public fun clearHeader() {
      _builder.clearHeader()
    }
    /**
     * <pre>
     *协议头
     * </pre>
     *
     * @return Whether the header field is set.
     */
    public fun hasHeader(): kotlin.Boolean {
      return _builder.hasHeader()
    }
    /**
     * <pre>
     *协议数据
     * </pre>
     */
    public var data: com.google.protobuf.ByteString
      /**
       * The payload is a ByteString, which is immutable, so the caller cannot alter a value after
       * setting it here.
       */
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    /**
     * <pre>
     *协议数据
     * </pre>
     */
    public fun clearData() {
      _builder.clearData()
    }
  }
}
/**
 * Because toBuilder carries over the header too, a block that sets only data keeps the existing
 * header.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData.copy(block: com.elvaren.momarsd.momars_remote_message.MsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData =
  com.elvaren.momarsd.momars_remote_message.MsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * <pre>
 *协议头
 * </pre>
 */
public val com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgDataOrBuilder.headerOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader?
  get() = if (hasHeader()) getHeader() else null
