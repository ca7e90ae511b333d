/*
 * Holds the builder wrapper for LpcCmdNetworkStateChangeRsp, which the top-level builder and copy
 * functions create, hand to the caller's block, and then close with _build; it has no field
 * accessors.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * Protobuf type [com.elvaren.momarsd.momars_local_message.LpcCmdNetworkStateChangeRsp]
 */
public object LpcCmdNetworkStateChangeRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block; the message it returns does not follow later changes to the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdNetworkStateChangeRsp = _builder.build()
  }
}
