/*
 * Builds and edits MomarsLocal.LpcMsgPairReq values, which hold a MsgType and a target id string.
 * A protobuf builder is wrapped in Dsl, the caller's block runs against it, and build() returns
 * the request. lpcMsgPairReq starts from an empty builder, while copy starts from an existing
 * request, so fields the block does not touch keep their values. Neither field has a has-check, so
 * through this DSL an unset targetId cannot be told apart from one set to its default.
 */
package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcMsgPairReq")
inline fun lpcMsgPairReq(block: com.elvaren.momarsd.momars_local_message.LpcMsgPairReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq =
  com.elvaren.momarsd.momars_local_message.LpcMsgPairReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq.newBuilder()).apply { block() }._build()
object LpcMsgPairReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq = _builder.build()

     /**
      * The type comes from the remote message package, so this request uses MomarsRemote's MsgType
      * values and not a local enum.
      */
     var msgType: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType
      @JvmName("getMsgType")
      get() = _builder.getMsgType()
      @JvmName("setMsgType")
      set(value) {
        _builder.setMsgType(value)
      }
    fun clearMsgType() {
      _builder.clearMsgType()
    }

     var targetId: kotlin.String
      @JvmName("getTargetId")
      get() = _builder.getTargetId()
      @JvmName("setTargetId")
      set(value) {
        _builder.setTargetId(value)
      }
    fun clearTargetId() {
      _builder.clearTargetId()
    }
  }
}
/**
 * Returns a new request and leaves the receiver as it was, because protobuf messages are immutable
 * and the edits go to the copy's own builder.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcMsgPairReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq =
  com.elvaren.momarsd.momars_local_message.LpcMsgPairReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
