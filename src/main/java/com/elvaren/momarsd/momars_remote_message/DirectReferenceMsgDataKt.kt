/*
 * Builds and copies DirectReferenceMsgData protobuf messages through a Kotlin DSL. Both entry
 * points wrap a message builder in a Dsl, run the caller's block against it, and finish with
 * _build. For directReferenceMsgData the builder starts empty, and for copy it starts from an
 * existing message. Every Dsl property reads and writes straight through to that one builder, so a
 * value read inside the block reflects assignments made earlier in the same block.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The leading hyphen in this JVM name is not a legal Java identifier, so only Kotlin callers can
 * reach this builder function.
 */
@kotlin.jvm.JvmName("-initializedirectReferenceMsgData")
public inline fun directReferenceMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectReferenceMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectReferenceMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData.newBuilder())
    .apply { block() }._build()
public object DirectReferenceMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData = _builder.build()

    public var referMsgUserId: kotlin.String
      @JvmName("getReferMsgUserId")
      get() = _builder.getReferMsgUserId()
      @JvmName("setReferMsgUserId")
      set(value) {
        _builder.setReferMsgUserId(value)
      }
    /**
     * Clearing resets the field on the builder to its default value instead of keeping the last
     * assigned string.
     */
    public fun clearReferMsgUserId() {
      _builder.clearReferMsgUserId()
    }

    public var referMsgId: kotlin.Long
      @JvmName("getReferMsgId")
      get() = _builder.getReferMsgId()
      @JvmName("setReferMsgId")
      set(value) {
        _builder.setReferMsgId(value)
      }
    public fun clearReferMsgId() {
      _builder.clearReferMsgId()
    }

    public var referLocalMsgId: kotlin.String
      @JvmName("getReferLocalMsgId")
      get() = _builder.getReferLocalMsgId()
      @JvmName("setReferLocalMsgId")
      set(value) {
        _builder.setReferLocalMsgId(value)
      }
    public fun clearReferLocalMsgId() {
      _builder.clearReferLocalMsgId()
    }

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
/**
 * Starts from toBuilder() of the receiver, so fields the block leaves alone keep their values: a
 * message with referMsgId 42 copied with { content = "hi" } yields referMsgId 42 and content "hi",
 * and the receiver itself is not modified.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectReferenceMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReferenceMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectReferenceMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
