/*
 * Kotlin DSL over NoticeDirectMsgData.Builder with the single string field content, whose getter,
 * setter and clear forward straight to the wrapped builder.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * `NoticeDirectMsgData` 消息的 Kotlin DSL 构建器
 */
public object NoticeDirectMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds with content as last set in the block, or its default if the block never set it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData = _builder.build()

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * Resets content to its default.
     */
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
