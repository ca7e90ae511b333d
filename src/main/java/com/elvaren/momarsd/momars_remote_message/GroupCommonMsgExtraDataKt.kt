/*
 * Builds GroupCommonMsgExtraData messages through a Kotlin DSL laid over the protobuf builder.
 * Each entry point wraps one builder in a Dsl, runs the caller's block on it, and then calls
 * _build once, so every assignment in the block lands on that same builder. The top-level function
 * starts from an empty builder. copy starts from the receiver's toBuilder(), so fields the block
 * leaves alone keep the source values.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * A JVM name that starts with a hyphen is not a valid Java identifier, so only Kotlin code can
 * call this function.
 */
@kotlin.jvm.JvmName("-initializegroupCommonMsgExtraData")
inline fun groupCommonMsgExtraData(block: com.elvaren.momarsd.momars_remote_message.GroupCommonMsgExtraDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData =
  com.elvaren.momarsd.momars_remote_message.GroupCommonMsgExtraDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData.newBuilder()).apply { block() }._build()
public object GroupCommonMsgExtraDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData.Builder
  ) {
    public companion object {
      /**
       * Internal but published, because the public inline functions call it from the caller's code
       * after inlining. The private constructor makes this the only way to get a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData = _builder.build()

    public var extra: kotlin.String
      @JvmName("getExtra")
      get() = _builder.getExtra()
      @JvmName("setExtra")
      set(value) {
        _builder.setExtra(value)
      }
    /**
     * After this call, reads return the field's protobuf default, and the built message carries no
     * extra value.
     */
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

    public var msgProto: kotlin.Int
      @JvmName("getMsgProto")
      get() = _builder.getMsgProto()
      @JvmName("setMsgProto")
      set(value) {
        _builder.setMsgProto(value)
      }
    public fun clearMsgProto() {
      _builder.clearMsgProto()
    }

  }
}
/**
 * The receiver is left as it was. The block edits a builder copied from it, so only the fields the
 * block sets or clears differ in the returned message.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupCommonMsgExtraDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCommonMsgExtraData =
  com.elvaren.momarsd.momars_remote_message.GroupCommonMsgExtraDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
