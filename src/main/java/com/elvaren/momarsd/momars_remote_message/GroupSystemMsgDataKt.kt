/*
 * Builds and edits immutable GroupSystemMsgData protobuf messages, which carry a single content
 * string. A new builder or a toBuilder() builder is wrapped in a Dsl, the caller's block sets or
 * clears content, and _build() returns the message.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * With an empty block, the result holds content at its protobuf default.
 */
@kotlin.jvm.JvmName("-initializegroupSystemMsgData")
inline fun groupSystemMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupSystemMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupSystemMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData.newBuilder()).apply { block() }._build()
object GroupSystemMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData = _builder.build()

    /**
     * <pre>
     * content body
     * </pre>
     */
    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     * content body
     * </pre>
     */
    fun clearContent() {
      // After clearContent, getContent returns the default rather than the value set earlier.
      _builder.clearContent()
    }
  }
}
/**
 * msg.copy { content = "y" } returns a new message with the new content and leaves msg unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupSystemMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupSystemMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupSystemMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
