/*
 * Exposes the seven fields of GroupVideoData (five strings, one Long and one Int) as mutable
 * properties over a single wrapped builder. _create wraps a builder, the caller's lambda mutates
 * it through these properties, and _build turns it into a message; GroupVideoDataKtKt performs
 * that sequence. Each getter reads the builder's current value, so a read inside the block sees
 * earlier writes from the same block.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object GroupVideoDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData.Builder
  ) {
    public companion object {
      /**
       * Reachable from inline code only through PublishedApi; the Dsl keeps the builder it is
       * given, so callers pass a new or copied builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupVideoData = _builder.build()

    /**
     * <pre>
     * 文件名称
     * </pre>
     */
    public var fileName: kotlin.String
      @JvmName("getFileName")
      get() = _builder.getFileName()
      @JvmName("setFileName")
      set(value) {
        _builder.setFileName(value)
      }
    /**
     * <pre>
     * 文件名称
     * </pre>
     */
    public fun clearFileName() {
      _builder.clearFileName()
    }

    /**
     * <pre>
     * 消息内容
     * </pre>
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     * 消息内容
     * </pre>
     */
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <pre>
     * 文件类型
     * </pre>
     */
    public var fileType: kotlin.String
      @JvmName("getFileType")
      get() = _builder.getFileType()
      @JvmName("setFileType")
      set(value) {
        _builder.setFileType(value)
      }
    /**
     * <pre>
     * 文件类型
     * </pre>
     */
    public fun clearFileType() {
      _builder.clearFileType()
    }

    /**
     * <pre>
     * 文件总大小
     * </pre>
     */
    public var fileDataSize: kotlin.Long
      /**
       * A 64-bit Long, unlike duration, so sizes beyond the Int range fit; no sign or range check
       * happens here, and negative values pass straight to the builder.
       */
      @JvmName("getFileDataSize")
      get() = _builder.getFileDataSize()
      @JvmName("setFileDataSize")
      set(value) {
        _builder.setFileDataSize(value)
      }
    /**
     * <pre>
     * 文件总大小
     * </pre>
     */
    public fun clearFileDataSize() {
      _builder.clearFileDataSize()
    }

    /**
     * <pre>
     * 文件下载地址
     * </pre>
     */
    public var fileUrl: kotlin.String
      @JvmName("getFileUrl")
      get() = _builder.getFileUrl()
      @JvmName("setFileUrl")
      set(value) {
        _builder.setFileUrl(value)
      }
    /**
     * <pre>
     * 文件下载地址
     * </pre>
     */
    public fun clearFileUrl() {
      _builder.clearFileUrl()
    }

    /**
     * <pre>
     * 缩略图下载地址
     * </pre>
     */
    public var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    /**
     * <pre>
     * 缩略图下载地址
     * </pre>
     */
    public fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }

    /**
     * <pre>
     * 视频时长
     * </pre>
     */
    public var duration: kotlin.Int
      /**
       * A plain Int with no unit enforced here; whatever the caller writes is stored as is.
       */
      @JvmName("getDuration")
      get() = _builder.getDuration()
      @JvmName("setDuration")
      set(value) {
        _builder.setDuration(value)
      }
    /**
     * <pre>
     * 视频时长
     * </pre>
     */
    public fun clearDuration() {
      // Restores the builder's default, so a copy that clears duration gets that default, not the
      // source value.
      _builder.clearDuration()
    }
  }
}
