/*
 * Lets Kotlin code create KickOutMember messages, or derive new ones, through a DSL: kickOutMember
 * starts from an empty builder and copy starts from a builder holding an existing message's
 * fields. Both wrap that builder in Dsl, run the caller's block and build a new message. Property
 * writes and clear calls in the block go straight to the builder. The message passed to copy stays
 * unchanged.
 */
@file:kotlin.jvm.JvmName("KickOutMemberKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in the JVM name is not a valid Java identifier, so only Kotlin callers can use this
 * builder function.
 */
@kotlin.jvm.JvmName("-initializekickOutMember")
public inline fun kickOutMember(block: com.elvaren.momarsd.momars_remote_message.KickOutMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember =
  com.elvaren.momarsd.momars_remote_message.KickOutMemberKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember.newBuilder()).apply { block() }._build()
public object KickOutMemberKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory from code that is
       * inlined into other modules.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember = _builder.build()

    /**
     * <pre>
     *被踢用户的ID
     * </pre>
     */
    public var executeeId: kotlin.String
      @JvmName("getExecuteeId")
      get() = _builder.getExecuteeId()
      @JvmName("setExecuteeId")
      set(value) {
        _builder.setExecuteeId(value)
      }
    /**
     * <pre>
     *被踢用户的名字
     * </pre>
     */
    public var executeeName: kotlin.String
      @JvmName("getExecuteeName")
      get() = _builder.getExecuteeName()
      @JvmName("setExecuteeName")
      set(value) {
        _builder.setExecuteeName(value)
      }
    /**
     * <pre>
     *被踢用户的ID
     * </pre>
     */
    public fun clearExecuteeId() {
      // Returns the ID to its field default; the setter takes a non-null String, so clearing is
      // the way to unset it.
      _builder.clearExecuteeId()
    }
    /**
     * <pre>
     *被踢用户的名字
     * </pre>
     */
    public fun clearExecuteeName() {
      _builder.clearExecuteeName()
    }
  }
}
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember.copy(block: com.elvaren.momarsd.momars_remote_message.KickOutMemberKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.KickOutMember =
  com.elvaren.momarsd.momars_remote_message.KickOutMemberKt.Dsl._create(this.toBuilder()).apply { block() }._build()
