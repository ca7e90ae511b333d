/*
 * Builds and edits immutable GroupRecallMsgData protobuf messages with the same DSL flow. A fresh
 * builder, or toBuilder() of an existing message, goes into a Dsl; the caller's block sets fields
 * on it, and _build() returns the finished message. The message pairs a Long recallMsgId with a
 * String recallLocalMsgId and adds two Boolean flags.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * This function cannot be called by this name from Java because of the hyphen. Unset fields come
 * out at their defaults, for example false for recallType and selfRecall.
 */
@kotlin.jvm.JvmName("-initializegroupRecallMsgData")
inline fun groupRecallMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupRecallMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupRecallMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData.newBuilder()).apply { block() }._build()
object GroupRecallMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * This is hidden from Java and reachable by the inline functions only through PublishedApi. It
     * builds from the wrapped builder, which holds every assignment made in the block so far.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData = _builder.build()

    /**
     * <pre>
     * recall type flag
     * </pre>
     */
    var recallType: kotlin.Boolean
      @JvmName("getRecallType")
      get() = _builder.getRecallType()
      @JvmName("setRecallType")
      set(value) {
        _builder.setRecallType(value)
      }
    /**
     * <pre>
     * recall type flag
     * </pre>
     */
    fun clearRecallType() {
      _builder.clearRecallType()
    }

    /**
     * <pre>
     * recalled messageId
     * </pre>
     */
    var recallMsgId: kotlin.Long
      @JvmName("getRecallMsgId")
      get() = _builder.getRecallMsgId()
      @JvmName("setRecallMsgId")
      set(value) {
        _builder.setRecallMsgId(value)
      }
    /**
     * <pre>
     * recalled messageId
     * </pre>
     */
    fun clearRecallMsgId() {
      // Resets recallMsgId to the proto default, so getRecallMsgId returns 0 afterwards.
      _builder.clearRecallMsgId()
    }

    /**
     * <pre>
     * recalled local messageId
     * </pre>
     */
    var recallLocalMsgId: kotlin.String
      @JvmName("getRecallLocalMsgId")
      get() = _builder.getRecallLocalMsgId()
      @JvmName("setRecallLocalMsgId")
      set(value) {
        _builder.setRecallLocalMsgId(value)
      }
    /**
     * <pre>
     * recalled local messageId
     * </pre>
     */
    fun clearRecallLocalMsgId() {
      _builder.clearRecallLocalMsgId()
    }

    /**
     * <pre>
     * whether this is a self recall
     * </pre>
     */
    var selfRecall: kotlin.Boolean
      @JvmName("getSelfRecall")
      get() = _builder.getSelfRecall()
      @JvmName("setSelfRecall")
      set(value) {
        _builder.setSelfRecall(value)
      }
    /**
     * <pre>
     * whether this is a self recall
     * </pre>
     */
    fun clearSelfRecall() {
      _builder.clearSelfRecall()
    }
  }
}
/**
 * The receiver's four fields are kept unless the block changes them. For example, msg.copy {
 * selfRecall = true } changes only that flag and leaves msg as it was.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupRecallMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupRecallMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupRecallMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
