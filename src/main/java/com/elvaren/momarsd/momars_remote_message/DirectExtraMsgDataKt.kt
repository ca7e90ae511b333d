/*
 * Provides a DSL receiver for DirectExtraMsgData whose content and extra properties read and write
 * the wrapped builder directly.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `DirectExtraMsgData`
 */
public object DirectExtraMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl; it binds the Dsl to the
     * builder that _build later turns into a message.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraMsgData = _builder.build()

    /**
     * On a builder from toBuilder, this returns the source message's content until it is
     * reassigned.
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

    public var extra: kotlin.String
      @JvmName("getExtra")
      get() = _builder.getExtra()
      @JvmName("setExtra")
      set(value) {
        _builder.setExtra(value)
      }
    public fun clearExtra() {
      _builder.clearExtra()
    }
  }
}
