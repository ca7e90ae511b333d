/*
 * Offers a Kotlin builder block for DirectImgMsgData. The Dsl holds one protobuf builder, each
 * string property reads and writes that builder directly, and _build turns it into an immutable
 * message. A Dsl can only be made through _create, which the inline helpers in
 * DirectImgMsgDataKtKt call before running the caller's block.
 */
package com.elvaren.momarsd.momars_remote_message

object DirectImgMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: MomarsRemote.DirectImgMsgData.Builder
  ) {
    companion object {
      /**
       * The constructor is private, so _create is the only way to get a Dsl, and PublishedApi lets
       * public inline functions reach this internal member.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.DirectImgMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from the same builder, so a later edit only shows up in messages built
     * after it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.DirectImgMsgData = _builder.build()

    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * A field goes back to its default through its clear function, not by assignment, and every
     * clear acts on the shared builder at once.
     */
    fun clearContent() {
      _builder.clearContent()
    }

    var imgName: kotlin.String
      @JvmName("getImgName")
      get() = _builder.getImgName()
      @JvmName("setImgName")
      set(value) {
        _builder.setImgName(value)
      }
    fun clearImgName() {
      _builder.clearImgName()
    }

    var originalImgUrl: kotlin.String
      @JvmName("getOriginalImgUrl")
      get() = _builder.getOriginalImgUrl()
      @JvmName("setOriginalImgUrl")
      set(value) {
        _builder.setOriginalImgUrl(value)
      }
    fun clearOriginalImgUrl() {
      _builder.clearOriginalImgUrl()
    }

    var compressImgUrl: kotlin.String
      @JvmName("getCompressImgUrl")
      get() = _builder.getCompressImgUrl()
      @JvmName("setCompressImgUrl")
      set(value) {
        _builder.setCompressImgUrl(value)
      }
    fun clearCompressImgUrl() {
      _builder.clearCompressImgUrl()
    }

    var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }
  }
}
