/*
 * Builds LpcCmdMessageReceivedReq messages through a Kotlin DSL: lpcCmdMessageReceivedReq wraps a
 * new builder in Dsl, runs the caller's block against it, and builds the result. Dsl exposes a
 * duplicated flag and a nested lpcMessage, each with a clear function, and reading a property
 * returns the builder's current value. The lpcMessageOrNull extension lets callers tell an unset
 * lpcMessage apart from a default one.
 */
@file:JvmName("LpcCmdMessageReceivedReqKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcCmdMessageReceivedReq")
public inline fun lpcCmdMessageReceivedReq(block: com.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedReq.newBuilder()).apply { block() }._build()
public object LpcCmdMessageReceivedReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedReq = _builder.build()

    public var duplicated: kotlin.Boolean
      @JvmName("getDuplicated")
      get() = _builder.getDuplicated()
      @JvmName("setDuplicated")
      set(value) {
        _builder.setDuplicated(value)
      }
    public fun clearDuplicated() {
      _builder.clearDuplicated()
    }

    /**
     * When nothing was set, reading this gives the field's default LpcMessage instance, not null.
     * Use hasLpcMessage to tell the two cases apart.
     */
    public var lpcMessage: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage
      @JvmName("getLpcMessage")
      get() = _builder.getLpcMessage()
      @JvmName("setLpcMessage")
      set(value) {
        _builder.setLpcMessage(value)
      }
    public fun clearLpcMessage() {
      _builder.clearLpcMessage()
    }
    /**
     * @return Whether the lpcMessage field is set.
     */
    public fun hasLpcMessage(): kotlin.Boolean {
      return _builder.hasLpcMessage()
    }
  }
}

/**
 * Declared on the OrBuilder interface, so it works on built messages and on builders alike. For
 * example, a request built with only duplicated = true yields null here.
 */
public val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedReqOrBuilder.lpcMessageOrNull: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage?
  get() = if (hasLpcMessage()) getLpcMessage() else null
