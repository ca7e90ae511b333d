/*
 * Gives RemoveMember a Kotlin builder view with two string fields, executeeId and executeeName.
 * Each get, set and clear forwards to the wrapped builder. A Dsl can only be made through _create,
 * and _build turns the builder's accumulated state into the message.
 */
package com.elvaren.momarsd.momars_remote_message

public object RemoveMemberKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.RemoveMember = _builder.build()

    public var executeeId: kotlin.String
      @JvmName("getExecuteeId")
      get() = _builder.getExecuteeId()
      @JvmName("setExecuteeId")
      set(value) {
        _builder.setExecuteeId(value)
      }

    /**
     * Resets executeeId to its default. There is no has-method, so a cleared field looks the same
     * as one that was never set.
     */
    public fun clearExecuteeId() {
      _builder.clearExecuteeId()
    }

    public var executeeName: kotlin.String
      @JvmName("getExecuteeName")
      get() = _builder.getExecuteeName()
      @JvmName("setExecuteeName")
      set(value) {
        _builder.setExecuteeName(value)
      }

    public fun clearExecuteeName() {
      _builder.clearExecuteeName()
    }

  }
}
