/*
 * Builds and edits LpcConversationClearMessagesReq messages with a Kotlin DSL. The top-level
 * function wraps a new builder, and copy wraps the toBuilder of an existing message. Both run the
 * caller's block against that one Dsl and then build once. Statements in the block reach the
 * builder in order, so a later assignment wins.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

public object LpcConversationClearMessagesReqKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsLocal.LpcConversationClearMessagesReq.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions at the end of the file call _create and
       * _build after inlining, and the private constructor leaves _create as the only way to
       * obtain a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: MomarsLocal.LpcConversationClearMessagesReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): MomarsLocal.LpcConversationClearMessagesReq = _builder.build()

    public var conv: MomarsLocal.LpcMsgPairReq
      @JvmName("getConv")
      get() = _builder.getConv()
      @JvmName("setConv")
      set(value) {
        _builder.setConv(value)
      }
    public fun clearConv() {
      _builder.clearConv()
    }
    /**
     * @return Whether the conv field is set.
     */
    public fun hasConv(): Boolean {
       return _builder.hasConv()
    }

    /**
     * A plain int64 with no has-method, so unset and an explicit 0 read the same, and
     * clearLatestTimestamp returns it to 0.
     */
    public var latestTimestamp: kotlin.Long
      @JvmName("getLatestTimestamp")
      get() = _builder.getLatestTimestamp()
      @JvmName("setLatestTimestamp")
      set(value) {
        _builder.setLatestTimestamp(value)
      }
    public fun clearLatestTimestamp() {
      _builder.clearLatestTimestamp()
    }
  }
}

@kotlin.jvm.JvmName("-initializelpcConversationClearMessagesReq")
public inline fun lpcConversationClearMessagesReq(block: com.elvaren.momarsd.momars_local_message.LpcConversationClearMessagesReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationClearMessagesReq =
  LpcConversationClearMessagesReqKt.Dsl._create(MomarsLocal.LpcConversationClearMessagesReq.newBuilder()).apply { block() }._build()
public inline fun MomarsLocal.LpcConversationClearMessagesReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationClearMessagesReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationClearMessagesReq =
  LpcConversationClearMessagesReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Reading conv on a message without it yields the default LpcMsgPairReq, so this returns null
 * instead when hasConv is false.
 */
public val MomarsLocal.LpcConversationClearMessagesReqOrBuilder.convOrNull: MomarsLocal.LpcMsgPairReq?
  get() = if (hasConv()) getConv() else null
