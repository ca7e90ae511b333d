/*
 * Wraps the SystemMsgData builder so its one string field, content, can be read, assigned and
 * cleared inside a DSL block.
 */
package com.elvaren.momarsd.momars_remote_message

public object SystemMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData = _builder.build()

    /**
     * The property is a non-null String, so Kotlin callers cannot pass null to the builder's
     * setter; clearContent resets the field instead.
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }

    public fun clearContent() {
      _builder.clearContent()
    }

  }
}
