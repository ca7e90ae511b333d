/*
 * Builds and copies MomarsLocal.LpcConversationUpdateMuteLevelReq messages, which carry a conv
 * message field and a muteLevel enum. The factory function and copy each wrap a builder in Dsl,
 * run the block, then build. convOrNull lets callers tell an unset conv apart from one that was
 * explicitly set.
 */
@file:kotlin.jvm.JvmName("LpcConversationUpdateMuteLevelReqKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Fields the block leaves alone keep their defaults, and conv stays unset until it is assigned.
 */
@kotlin.jvm.JvmName("-initializelpcConversationUpdateMuteLevelReq")
public inline fun lpcConversationUpdateMuteLevelReq(block: com.elvaren.momarsd.momars_local_message.LpcConversationUpdateMuteLevelReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq =
  com.elvaren.momarsd.momars_local_message.LpcConversationUpdateMuteLevelReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq.newBuilder()).apply { block() }._build()
public object LpcConversationUpdateMuteLevelReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq = _builder.build()

    /**
     * The getter never returns null. When conv is unset, protobuf returns the default
     * LpcMsgPairReq instance, which is why hasConv exists.
     */
    public var conv: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq
      @JvmName("getConv")
      get() = _builder.getConv()
      @JvmName("setConv")
      set(value) {
        _builder.setConv(value)
      }
    /**
     * Makes hasConv report false again after conv has been set.
     */
    public fun clearConv() {
      _builder.clearConv()
    }
    /**
     * @return Whether the conv field is set.
     */
    public fun hasConv(): kotlin.Boolean {
      return _builder.hasConv()
    }

    /**
     * Stored on the builder as given; this Dsl does not check the value.
     */
    public var muteLevel: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel
      @JvmName("getMuteLevel")
      get() = _builder.getMuteLevel()
      @JvmName("setMuteLevel")
      set(value) {
        _builder.setMuteLevel(value)
      }
    public fun clearMuteLevel() {
      _builder.clearMuteLevel()
    }
  }
}
/**
 * Starts from the receiver's values, so setting only muteLevel in the block keeps the receiver's
 * conv.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationUpdateMuteLevelReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReq =
  com.elvaren.momarsd.momars_local_message.LpcConversationUpdateMuteLevelReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when conv was never set, instead of the default instance getConv would give. It
 * works on messages and builders alike.
 */
public val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateMuteLevelReqOrBuilder.convOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq?
  get() = if (hasConv()) getConv() else null
