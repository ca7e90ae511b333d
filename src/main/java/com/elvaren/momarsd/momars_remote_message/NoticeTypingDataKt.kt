/*
 * Wraps a NoticeTypingData.Builder in a Kotlin DSL with one content property that forwards gets
 * and sets to the builder. The builder is created outside, handed in by _create, then turned into
 * a message by _build.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `NoticeTypingData`
 */
public object NoticeTypingDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.NoticeTypingData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.NoticeTypingData.Builder): Dsl = Dsl(builder)
    }

    /**
     * build() snapshots the builder, so edits made after this call do not change the returned
     * message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.NoticeTypingData = _builder.build()

    /**
     * `string content`
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * `string content`
     */
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
