/*
 * Builds and edits LpcConversationGetByIDRsp messages, which carry one LpcConversation. Callers go
 * through lpcConversationGetByIDRsp or copy, which run a block on a Dsl around a builder and then
 * build. conversationOrNull reads the field as null when it is absent.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

public object LpcConversationGetByIDRspKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsLocal.LpcConversationGetByIDRsp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: MomarsLocal.LpcConversationGetByIDRsp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): MomarsLocal.LpcConversationGetByIDRsp = _builder.build()

    public var conversation: MomarsLocal.LpcConversation
      @JvmName("getConversation")
      get() = _builder.getConversation()
      @JvmName("setConversation")
      set(value) {
        _builder.setConversation(value)
      }
    /**
     * After clearConversation, hasConversation is false and the getter returns the default
     * LpcConversation rather than the one set before.
     */
    public fun clearConversation() {
      _builder.clearConversation()
    }
    /**
     * @return Whether the conversation field is set.
     */
    public fun hasConversation(): Boolean {
       return _builder.hasConversation()
    }
  }
}

/**
 * The JVM name starts with a dash, which is not a valid Java identifier, so Java source cannot
 * call this function and it is reached from Kotlin.
 */
@kotlin.jvm.JvmName("-initializelpcConversationGetByIDRsp")
public inline fun lpcConversationGetByIDRsp(block: com.elvaren.momarsd.momars_local_message.LpcConversationGetByIDRspKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationGetByIDRsp =
  LpcConversationGetByIDRspKt.Dsl._create(MomarsLocal.LpcConversationGetByIDRsp.newBuilder()).apply { block() }._build()
public inline fun MomarsLocal.LpcConversationGetByIDRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationGetByIDRspKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationGetByIDRsp =
  LpcConversationGetByIDRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val MomarsLocal.LpcConversationGetByIDRspOrBuilder.conversationOrNull: MomarsLocal.LpcConversation?
  get() = if (hasConversation()) getConversation() else null
