/*
 * Builds and copies DirectVideoData protobuf messages through a Kotlin DSL. A Dsl holds one
 * message builder, and each of its seven properties reads and writes that builder directly, with a
 * matching clear function per field. directVideoData starts from an empty builder and copy starts
 * from toBuilder() of an existing message. Both run the caller's block before building, so if the
 * block sets the same field twice, the last value wins.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectVideoData")
public inline fun directVideoData(block: com.elvaren.momarsd.momars_remote_message.DirectVideoDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData =
  com.elvaren.momarsd.momars_remote_message.DirectVideoDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData.newBuilder())
    .apply { block() }._build()
public object DirectVideoDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData = _builder.build()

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

    /**
     * duration is a 32-bit Int while fileDataSize below is a 64-bit Long, and the DSL passes both
     * to the builder without conversion.
     */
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
    /**
     * Clearing resets the size to the field's default value rather than leaving the last assigned
     * number.
     */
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

    public var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    public fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }
  }
}
/**
 * Example: copying a message whose fileUrl and thumbUrl are set, with { duration = 30 }, yields a
 * new message that keeps both URLs and has duration 30.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectVideoDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectVideoData =
  com.elvaren.momarsd.momars_remote_message.DirectVideoDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
