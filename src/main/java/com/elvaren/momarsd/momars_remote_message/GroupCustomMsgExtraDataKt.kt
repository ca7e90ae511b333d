/*
 * Wraps a GroupCustomMsgExtraData builder in a Kotlin DSL, so callers set msgName, extra and msgId
 * as plain properties. Each getter, setter and clear call goes straight to the one builder held by
 * Dsl, which keeps no state of its own. The order is fixed: _create wraps a builder, the caller's
 * block changes it, and _build makes the message last.
 */
package com.elvaren.momarsd.momars_remote_message

public object GroupCustomMsgExtraDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions in GroupCustomMsgExtraDataKtKt call this
       * internal factory from the caller's inlined code, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData = _builder.build()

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
  }
}
