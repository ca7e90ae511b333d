/*
 * Holds the Dsl for SystemDelConvMsgData: a boolean isDelConv and a Long lastMsgConvSeq, each
 * property reading and writing the wrapped builder directly. Because the state lives in the
 * builder, a value set early in a block shows up in later reads within the same block.
 */
package com.elvaren.momarsd.momars_remote_message

public object SystemDelConvMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData = _builder.build()

    public var isDelConv: kotlin.Boolean
      @JvmName("getIsDelConv")
      get() = _builder.getIsDelConv()
      @JvmName("setIsDelConv")
      set(value) {
        _builder.setIsDelConv(value)
      }

    public fun clearIsDelConv() {
      _builder.clearIsDelConv()
    }

    /**
     * Accepts the full Long range, negative values included; the Dsl passes the value to the
     * builder with no bounds check.
     */
    public var lastMsgConvSeq: kotlin.Long
      @JvmName("getLastMsgConvSeq")
      get() = _builder.getLastMsgConvSeq()
      @JvmName("setLastMsgConvSeq")
      set(value) {
        _builder.setLastMsgConvSeq(value)
      }

    public fun clearLastMsgConvSeq() {
      _builder.clearLastMsgConvSeq()
    }

  }
}
