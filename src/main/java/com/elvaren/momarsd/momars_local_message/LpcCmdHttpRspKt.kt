/*
 * Wraps the LpcCmdHttpRsp protobuf builder in a Kotlin DSL with one String, content. The inline
 * lpcCmdHttpRsp and copy functions give it a new builder or one copied from an existing message,
 * so copy leaves the source message unchanged.
 */
package com.elvaren.momarsd.momars_local_message

object LpcCmdHttpRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp = _builder.build()

    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * Resets content to its default, and later reads in the same block see that default.
     */
    @JvmName("clearContent")
    fun clearContent() {
      _builder.clearContent()
    }
  }
}
