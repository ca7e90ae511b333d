/*
 * Provides a Kotlin DSL over the GroupExtraImgMsgData builder, with six string fields that include
 * compressImgUrl, originalImgUrl, thumbUrl and imgName. The Dsl keeps the builder given to
 * _create. Each getter returns the builder's current value, each setter writes into it, and each
 * clear call resets one field to its default. After the caller's block has run, _build returns the
 * message made from the builder at that moment.
 */
package com.elvaren.momarsd.momars_remote_message

public object GroupExtraImgMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData.Builder
  ) {
    public companion object {
      /**
       * The constructor is private, so this is the only way to get a Dsl. PublishedApi lets the
       * public inline functions in GroupExtraImgMsgDataKtKt reach it from the caller's code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * build() yields an immutable message from the builder's fields as they stand at this call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData = _builder.build()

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

    public var imgName: kotlin.String
      @JvmName("getImgName")
      get() = _builder.getImgName()
      @JvmName("setImgName")
      set(value) {
        _builder.setImgName(value)
      }
    public fun clearImgName() {
      _builder.clearImgName()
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
