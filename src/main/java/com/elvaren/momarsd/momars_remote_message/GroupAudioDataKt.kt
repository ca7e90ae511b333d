/*
 * Builds and copies GroupAudioData protobuf messages through a Kotlin DSL, covering content, file
 * metadata, raw audio bytes and an audio extension string. groupAudioData runs the caller's block
 * on a Dsl wrapping an empty builder and builds the result. copy does the same on toBuilder() of
 * an existing message, so fields the block does not assign carry over. Each property goes straight
 * to the single wrapped builder, and the private constructor means a Dsl is only obtained through
 * these entry points.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupAudioData")
public inline fun groupAudioData(block: com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData =
  com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.newBuilder())
    .apply { block() }._build()
public object GroupAudioDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.Builder
  ) {
    /**
     * _create is internal but PublishedApi, which lets the public inline functions inline a call
     * to it into code outside this module.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData = _builder.build()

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

    public var fileName: kotlin.String
      @JvmName("getFileName")
      get() = _builder.getFileName()
      @JvmName("setFileName")
      set(value) {
        _builder.setFileName(value)
      }
    public fun clearFileName() {
      _builder.clearFileName()
    }

    public var fileType: kotlin.String
      @JvmName("getFileType")
      get() = _builder.getFileType()
      @JvmName("setFileType")
      set(value) {
        _builder.setFileType(value)
      }
    public fun clearFileType() {
      _builder.clearFileType()
    }

    public var duration: kotlin.Int
      @JvmName("getDuration")
      get() = _builder.getDuration()
      @JvmName("setDuration")
      set(value) {
        _builder.setDuration(value)
      }
    public fun clearDuration() {
      _builder.clearDuration()
    }

    public var fileDataSize: kotlin.Long
      @JvmName("getFileDataSize")
      get() = _builder.getFileDataSize()
      @JvmName("setFileDataSize")
      set(value) {
        _builder.setFileDataSize(value)
      }
    public fun clearFileDataSize() {
      _builder.clearFileDataSize()
    }

    public var fileUrl: kotlin.String
      @JvmName("getFileUrl")
      get() = _builder.getFileUrl()
      @JvmName("setFileUrl")
      set(value) {
        _builder.setFileUrl(value)
      }
    public fun clearFileUrl() {
      _builder.clearFileUrl()
    }

    /**
     * audio is a protobuf ByteString, an immutable byte sequence, so the assigned value cannot
     * later be altered through the ByteString itself.
     */
    public var audio: com.google.protobuf.ByteString
      @JvmName("getAudio")
      get() = _builder.getAudio()
      @JvmName("setAudio")
      set(value) {
        _builder.setAudio(value)
      }
    /**
     * Clearing audio resets it to the field's default and leaves audioExt unchanged, because each
     * field is cleared on its own.
     */
    public fun clearAudio() {
      _builder.clearAudio()
    }

    public var audioExt: kotlin.String
      @JvmName("getAudioExt")
      get() = _builder.getAudioExt()
      @JvmName("setAudioExt")
      set(value) {
        _builder.setAudioExt(value)
      }
    public fun clearAudioExt() {
      _builder.clearAudioExt()
    }

  }
}
/**
 * JvmSynthetic hides this copy from Java callers. A call such as data.copy { duration = 5 } keeps
 * audio, fileUrl and the other fields and replaces only duration.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData =
  com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
