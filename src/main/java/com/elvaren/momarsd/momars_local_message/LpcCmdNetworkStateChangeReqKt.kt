/*
 * Wraps an LpcCmdNetworkStateChangeReq builder so a building block can read and write its single
 * state field as a Kotlin property; each read and write goes straight to the builder, and _build
 * turns what was set into the final message.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * Protobuf type [com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeReq]
 */
public object LpcCmdNetworkStateChangeReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeReq = _builder.build()

    /**
     * Reads the builder's current value, so inside copy it starts as the source message's state
     * rather than the enum default.
     */
    public var state: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcNetworkState
      @JvmName("getState")
      get() = _builder.getState()
      @JvmName("setState")
      set(value) {
        _builder.setState(value)
      }
    /**
     * Resets state to its default; there is no has-check, so a cleared field and one set to the
     * default look the same afterwards.
     */
    public fun clearState() {
      _builder.clearState()
    }
  }
}
