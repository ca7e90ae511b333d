/*
 * Wraps a GroupDelConvMsgData builder as a Kotlin DSL with the properties isDelConv and
 * lastMsgConvSeq. Each accessor and clear call forwards to the single builder passed into _create.
 * _build makes the message from whatever that builder holds when it is called.
 */
package com.elvaren.momarsd.momars_remote_message

public object GroupDelConvMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData = _builder.build()

    /**
     * Without this JvmName pair, Kotlin would name the JVM accessors isDelConv and setDelConv. The
     * pair keeps them as getIsDelConv and setIsDelConv, the builder's names.
     */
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
