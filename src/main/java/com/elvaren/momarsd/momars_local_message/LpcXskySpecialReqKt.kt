/*
 * Wraps an LpcXskySpecialReq builder in a Kotlin DSL with one String field, content, whose getter,
 * setter and clear call go straight to the builder. A Dsl is made by _create and finished by
 * _build.
 */
package com.elvaren.momarsd.momars_local_message

public object LpcXskySpecialReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcXskySpecialReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcXskySpecialReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcXskySpecialReq = _builder.build()

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * Resets content to its default on the builder, and a message already built keeps its value.
     */
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
