/*
 * Exposes a DirectReadReceiptData builder as a Kotlin DSL with one field, convSeq, whose getter,
 * setter and clear call go straight to the wrapped builder. Instances are made by _create and
 * finished by _build, both used from the top-level entry functions.
 */
package com.elvaren.momarsd.momars_remote_message

public object DirectReadReceiptDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectReadReceiptData = _builder.build()

    /**
     * Reads 0 until set, and clearConvSeq puts it back to 0.
     */
    public var convSeq: kotlin.Long
      @JvmName("getConvSeq")
      get() = _builder.getConvSeq()
      @JvmName("setConvSeq")
      set(value) {
        _builder.setConvSeq(value)
      }
    public fun clearConvSeq() {
      _builder.clearConvSeq()
    }

  }
}
