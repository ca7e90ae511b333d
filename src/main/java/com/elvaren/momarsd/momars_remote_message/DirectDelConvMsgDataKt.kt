/*
 * Lets callers set the two fields of DirectDelConvMsgData through a DSL receiver that forwards
 * each property access to a wrapped builder. Reading a property inside a block returns what the
 * builder holds so far, so a later line sees an earlier assignment.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `DirectDelConvMsgData`
 */
public object DirectDelConvMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Reads the builder's current field values into a new message, so properties set after this
     * call do not affect the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData = _builder.build()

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
