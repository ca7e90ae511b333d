/*
 * Builds CreateGroupInvitee messages from a Kotlin block. Dsl keeps one
 * CreateGroupInvitee.Builder, and its id, name and profile properties read and write that
 * builder's string fields. Callers get a Dsl only through _create and finish with _build, which
 * returns the immutable message. Each clear call restores a field to its default.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@file:Suppress("UNUSED_EXPRESSION", "UNUSED_VARIABLE")

package com.elvaren.momarsd.momars_remote_message

/**
 * ```
 *创建群组时, 群内成员
 * ```
 */
public object CreateGroupInviteeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee.Builder
  ) {
    public companion object {
      /**
       * PublishedApi exposes this internal factory to the public inline functions in
       * CreateGroupInviteeKtKt, whose bodies are inlined into callers. JvmSynthetic hides it from
       * Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee = _builder.build()

    /**
     * ```
     *人员id
     * ```
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * ```
     *人员id
     * ```
     */
    public fun clearId() {
      _builder.clearId()
    }

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    public var profile: kotlin.String
      @JvmName("getProfile")
      get() = _builder.getProfile()
      @JvmName("setProfile")
      set(value) {
        _builder.setProfile(value)
      }
    public fun clearProfile() {
      _builder.clearProfile()
    }
  }
}
