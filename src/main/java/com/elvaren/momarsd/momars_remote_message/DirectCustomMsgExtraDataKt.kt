/*
 * Wraps a message builder in a Kotlin DSL receiver so the three fields of DirectCustomMsgExtraData
 * can be assigned as properties inside a builder block. The Dsl keeps no state of its own. Every
 * getter, setter and clear call goes straight to the wrapped builder, and _build turns whatever
 * the block left there into an immutable message.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `DirectCustomMsgExtraData`
 */
public object DirectCustomMsgExtraDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData.Builder
  ) {
    public companion object {
      /**
       * Internal but published, so the inline builder functions can call it from the caller's
       * code; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectCustomMsgExtraData = _builder.build()

    public var msgName: kotlin.String
      @JvmName("getMsgName")
      get() = _builder.getMsgName()
      @JvmName("setMsgName")
      set(value) {
        _builder.setMsgName(value)
      }
    public fun clearMsgName() {
      _builder.clearMsgName()
    }

    public var msgId: kotlin.Long
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    public fun clearMsgId() {
      _builder.clearMsgId()
    }

    public var extra: kotlin.String
      @JvmName("getExtra")
      get() = _builder.getExtra()
      @JvmName("setExtra")
      set(value) {
        _builder.setExtra(value)
      }
    public fun clearExtra() {
      _builder.clearExtra()
    }
  }
}
