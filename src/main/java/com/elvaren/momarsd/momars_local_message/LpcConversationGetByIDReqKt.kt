/*
 * Builds and edits LpcConversationGetByIDReq messages, whose single field is the conv message. A
 * new-builder entry point and a copy entry point both wrap a builder in Dsl, run the caller's
 * block on it and build the result once the block returns.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

public object LpcConversationGetByIDReqKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsLocal.LpcConversationGetByIDReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: MomarsLocal.LpcConversationGetByIDReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): MomarsLocal.LpcConversationGetByIDReq = _builder.build()

    /**
     * The getter never returns null: when conv is unset it gives the default LpcMsgPairReq, so use
     * hasConv or convOrNull to tell the two apart.
     */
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
  }
}

@kotlin.jvm.JvmName("-initializelpcConversationGetByIDReq")
public inline fun lpcConversationGetByIDReq(block: com.elvaren.momarsd.momars_local_message.LpcConversationGetByIDReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationGetByIDReq =
  LpcConversationGetByIDReqKt.Dsl._create(MomarsLocal.LpcConversationGetByIDReq.newBuilder()).apply { block() }._build()
/**
 * copy leaves the receiver untouched because the block edits a builder seeded from it, so fields
 * the block does not touch keep their current values.
 */
public inline fun MomarsLocal.LpcConversationGetByIDReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationGetByIDReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationGetByIDReq =
  LpcConversationGetByIDReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val MomarsLocal.LpcConversationGetByIDReqOrBuilder.convOrNull: MomarsLocal.LpcMsgPairReq?
  get() = if (hasConv()) getConv() else null
