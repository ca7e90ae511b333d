/*
 * Kotlin DSL over the LpcConvTagInfo builder, with five scalar fields: tagId and tagName strings,
 * an Int convCount, a Long createTime and a Boolean isTop. As in the other Dsl classes, _create
 * wraps a builder supplied by the inline lpcConvTagInfo or copy function, and _build produces the
 * message after the caller's block has run. Each property reads or writes that builder, and each
 * clear method returns one field to its default.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * 标签信息
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcConvTagInfo`
 */
object LpcConvTagInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline builder functions reach this internal call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvTagInfo = _builder.build()

    /**
     * ```
     **
     * 标签id
     * ```
     */
    var tagId: kotlin.String
      /**
       * None of these scalar fields has a has-method, so a field that was never set and one that
       * was cleared read the same default.
       */
      @JvmName("getTagId")
      get() = _builder.getTagId()
      @JvmName("setTagId")
      set(value) {
        _builder.setTagId(value)
      }
    /**
     * ```
     **
     * 标签id
     * ```
     */
    @JvmName("clearTagId")
    fun clearTagId() {
      _builder.clearTagId()
    }

    /**
     * ```
     **
     * 标签名字
     * ```
     */
    var tagName: kotlin.String
      @JvmName("getTagName")
      get() = _builder.getTagName()
      @JvmName("setTagName")
      set(value) {
        _builder.setTagName(value)
      }
    /**
     * ```
     **
     * 标签名字
     * ```
     */
    @JvmName("clearTagName")
    fun clearTagName() {
      _builder.clearTagName()
    }

    /**
     * ```
     **
     * 标签内对话数目
     * ```
     */
    var convCount: kotlin.Int
      /**
       * Any Int is accepted. The DSL does not check that it is non-negative or that it matches an
       * actual number of conversations.
       */
      @JvmName("getConvCount")
      get() = _builder.getConvCount()
      @JvmName("setConvCount")
      set(value) {
        _builder.setConvCount(value)
      }
    /**
     * ```
     **
     * 标签内对话数目
     * ```
     */
    @JvmName("clearConvCount")
    fun clearConvCount() {
      _builder.clearConvCount()
    }

    /**
     * ```
     **
     * 标签创建时间
     * ```
     */
    var createTime: kotlin.Long
      /**
       * Stored as the Long it is given; the DSL applies no unit or range check.
       */
      @JvmName("getCreateTime")
      get() = _builder.getCreateTime()
      @JvmName("setCreateTime")
      set(value) {
        _builder.setCreateTime(value)
      }
    /**
     * ```
     **
     * 标签创建时间
     * ```
     */
    @JvmName("clearCreateTime")
    fun clearCreateTime() {
      _builder.clearCreateTime()
    }

    /**
     * ```
     **
     * 标签是否置顶
     * ```
     */
    var isTop: kotlin.Boolean
      @JvmName("getIsTop")
      get() = _builder.getIsTop()
      @JvmName("setIsTop")
      set(value) {
        _builder.setIsTop(value)
      }
    /**
     * ```
     **
     * 标签是否置顶
     * ```
     */
    @JvmName("clearIsTop")
    fun clearIsTop() {
      // Resets isTop to false, the same value an unset field reads.
      _builder.clearIsTop()
    }
  }
}
