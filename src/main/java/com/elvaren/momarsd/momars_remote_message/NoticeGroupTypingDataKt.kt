/*
 * Wraps a NoticeGroupTypingData.Builder in a Kotlin DSL whose content property reads and writes
 * straight through to that builder. The inline copy and noticeGroupTypingData functions create the
 * wrapper with _create and finish it with _build.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `NoticeGroupTypingData`
 */
public object NoticeGroupTypingDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.NoticeGroupTypingData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory, which is the only
       * way past the private constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.NoticeGroupTypingData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.NoticeGroupTypingData = _builder.build()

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
