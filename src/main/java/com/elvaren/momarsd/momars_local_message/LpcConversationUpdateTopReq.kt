/*
 * Builds and copies MomarsLocal.LpcConversationUpdateTopReq messages, which carry a conv message
 * field and an isTop flag. lpcConversationUpdateTopReq starts from an empty builder, and copy
 * starts from toBuilder(). Both run the block against Dsl and then build. convOrNull distinguishes
 * an unset conv from a set one.
 */
@file:kotlin.jvm.JvmName("LpcConversationUpdateTopReqKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Starts empty, so isTop reads false unless the block sets it, and conv stays unset unless the
 * block assigns it.
 */
@kotlin.jvm.JvmName("-initializelpcConversationUpdateTopReq")
public inline fun lpcConversationUpdateTopReq(block: com.elvaren.momarsd.momars_local_message.LpcConversationUpdateTopReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq =
  com.elvaren.momarsd.momars_local_message.LpcConversationUpdateTopReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq.newBuilder()).apply { block() }._build()
public object LpcConversationUpdateTopReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq = _builder.build()

    /**
     * Reading conv while it is unset returns the default LpcMsgPairReq rather than null. Use
     * hasConv or convOrNull to detect that case.
     */
    public var conv: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq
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
    public fun hasConv(): kotlin.Boolean {
      return _builder.hasConv()
    }

    /**
     * A plain boolean, so false set explicitly and false left unset look the same when read back.
     */
    public var isTop: kotlin.Boolean
      @JvmName("getIsTop")
      get() = _builder.getIsTop()
      @JvmName("setIsTop")
      set(value) {
        _builder.setIsTop(value)
      }
    /**
     * Returns isTop to false, the same value a fresh builder reports.
     */
    public fun clearIsTop() {
      _builder.clearIsTop()
    }
  }
}
/**
 * The block only overrides what it assigns. copy { isTop = true } keeps the receiver's conv, and
 * the receiver itself is not changed.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationUpdateTopReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReq =
  com.elvaren.momarsd.momars_local_message.LpcConversationUpdateTopReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null when hasConv() is false, otherwise the stored LpcMsgPairReq. It works on both
 * messages and builders.
 */
public val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationUpdateTopReqOrBuilder.convOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq?
  get() = if (hasConv()) getConv() else null
