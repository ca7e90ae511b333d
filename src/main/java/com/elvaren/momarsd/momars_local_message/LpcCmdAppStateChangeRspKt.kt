/*
 * Wraps the LpcCmdAppStateChangeRsp builder in the same kind of DSL, but with no fields. A block
 * can set nothing, so the result equals a fresh message or the copied one.
 */
package com.elvaren.momarsd.momars_local_message

object LpcCmdAppStateChangeRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp.Builder): Dsl = Dsl(builder)
    }

    /**
     * The top-level builder functions call this once, after the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp = _builder.build()
  }
}
