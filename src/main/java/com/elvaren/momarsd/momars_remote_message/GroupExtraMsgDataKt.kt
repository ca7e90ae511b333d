/*
 * Builds and copies GroupExtraMsgData protobuf messages through a Kotlin DSL. Both entry points
 * wrap one builder in a Dsl, run the caller's block with that Dsl as receiver, and then call
 * _build. The content and extra assignments in the block write straight into that single builder.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in this JVM name means Java source cannot refer to the function.
 */
@kotlin.jvm.JvmName("-initializegroupExtraMsgData")
inline fun groupExtraMsgData(block: GroupExtraMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupExtraMsgData =
  GroupExtraMsgDataKt.Dsl._create(MomarsRemote.GroupExtraMsgData.newBuilder()).apply { block() }._build()
object GroupExtraMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: MomarsRemote.GroupExtraMsgData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupExtraMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupExtraMsgData = _builder.build()

    /**
     * <code>content</code>
     */
    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <code>content</code>
     */
    fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <code>extra</code>
     */
    var extra: kotlin.String
      @JvmName("getExtra")
      get() = _builder.getExtra()
      @JvmName("setExtra")
      set(value) {
        _builder.setExtra(value)
      }
    /**
     * <code>extra</code>
     */
    fun clearExtra() {
      _builder.clearExtra()
    }
  }
}
/**
 * Starts from toBuilder, so any field the block leaves alone keeps this message's value, and the
 * receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.GroupExtraMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupExtraMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupExtraMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupExtraMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
