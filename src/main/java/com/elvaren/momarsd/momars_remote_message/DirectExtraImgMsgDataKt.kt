/*
 * Exposes the six string fields of DirectExtraImgMsgData as mutable properties of a DSL receiver
 * for use inside the blocks passed to directExtraImgMsgData and copy. Each property is backed by
 * the wrapped builder. The Dsl keeps no fields beyond that builder, so setting a property twice
 * keeps the last value, and a clear function restores that field's default.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `DirectExtraImgMsgData`
 */
public object DirectExtraImgMsgDataKt {
  /**
   * ProtoDslMarker is a DSL marker. Inside a nested block of another marked Dsl, the outer
   * receiver's properties cannot be reached implicitly, which stops an assignment from landing on
   * the wrong message.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectExtraImgMsgData = _builder.build()

    public var imgName: kotlin.String
      @JvmName("getImgName")
      get() = _builder.getImgName()
      @JvmName("setImgName")
      set(value) {
        _builder.setImgName(value)
      }
    /**
     * A clear function may run before or after the matching setter; only the last call on a field
     * before _build counts.
     */
    public fun clearImgName() {
      _builder.clearImgName()
    }

    public var compressImgUrl: kotlin.String
      @JvmName("getCompressImgUrl")
      get() = _builder.getCompressImgUrl()
      @JvmName("setCompressImgUrl")
      set(value) {
        _builder.setCompressImgUrl(value)
      }
    public fun clearCompressImgUrl() {
      _builder.clearCompressImgUrl()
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

    public var originalImgUrl: kotlin.String
      @JvmName("getOriginalImgUrl")
      get() = _builder.getOriginalImgUrl()
      @JvmName("setOriginalImgUrl")
      set(value) {
        _builder.setOriginalImgUrl(value)
      }
    public fun clearOriginalImgUrl() {
      _builder.clearOriginalImgUrl()
    }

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
