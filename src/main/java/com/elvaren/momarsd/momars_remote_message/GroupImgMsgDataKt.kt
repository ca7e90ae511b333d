/*
 * Builds and copies GroupImgMsgData protobuf messages through a Kotlin DSL whose five string
 * properties read and write one wrapped builder. groupImgMsgData starts from an empty builder, and
 * copy starts from toBuilder of an existing message. Both run the caller's block with the Dsl as
 * receiver and then call _build, so every assignment has to be made inside the block before the
 * message exists. Each clear call resets its field to the empty-string default, which is also what
 * an unset field reads as.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupImgMsgData")
inline fun groupImgMsgData(block: GroupImgMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupImgMsgData =
  GroupImgMsgDataKt.Dsl._create(MomarsRemote.GroupImgMsgData.newBuilder()).apply { block() }._build()
object GroupImgMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: MomarsRemote.GroupImgMsgData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupImgMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupImgMsgData = _builder.build()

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
     * <code>imgName</code>
     */
    var imgName: kotlin.String
      @JvmName("getImgName")
      get() = _builder.getImgName()
      @JvmName("setImgName")
      set(value) {
        _builder.setImgName(value)
      }
    /**
     * <code>imgName</code>
     */
    fun clearImgName() {
      _builder.clearImgName()
    }

    /**
     * <code>originalImgUrl</code>
     */
    var originalImgUrl: kotlin.String
      @JvmName("getOriginalImgUrl")
      get() = _builder.getOriginalImgUrl()
      @JvmName("setOriginalImgUrl")
      set(value) {
        _builder.setOriginalImgUrl(value)
      }
    /**
     * <code>originalImgUrl</code>
     */
    fun clearOriginalImgUrl() {
      _builder.clearOriginalImgUrl()
    }

    /**
     * <code>compressImgUrl</code>
     */
    var compressImgUrl: kotlin.String
      @JvmName("getCompressImgUrl")
      get() = _builder.getCompressImgUrl()
      @JvmName("setCompressImgUrl")
      set(value) {
        _builder.setCompressImgUrl(value)
      }
    /**
     * <code>compressImgUrl</code>
     */
    fun clearCompressImgUrl() {
      _builder.clearCompressImgUrl()
    }

    /**
     * <code>thumbUrl</code>
     */
    var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    /**
     * <code>thumbUrl</code>
     */
    fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }
  }
}
/**
 * Example: img.copy { thumbUrl = "t" } yields a message equal to img except for thumbUrl, and img
 * keeps its old value.
 */
@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.GroupImgMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupImgMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupImgMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupImgMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
