/*
 * Provides Kotlin DSL construction and copying for Link messages, which hold four string fields
 * and two Float positions. link begins with an empty builder and copy begins with toBuilder of an
 * existing message. Each runs the caller's block on a Dsl wrapping that builder and builds once
 * the block ends. Every property write and clear call forwards directly to the builder, so the
 * last write before the build wins.
 */
@file:kotlin.jvm.JvmName("LinkKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializelink")
public inline fun link(block: com.elvaren.momarsd.momars_remote_message.LinkKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link =
  com.elvaren.momarsd.momars_remote_message.LinkKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link.newBuilder()).apply { block() }._build()
public object LinkKt {
  // ProtoDslMarker stops a nested block from silently reaching this Dsl's members through an outer
  // receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called by link and copy only after the caller's block has run, so the message reflects every
     * property write and clear made in that block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link = _builder.build()

    /**
     * <pre>
     *链接文字
     * </pre>
     */
    public var linkText: kotlin.String
      @JvmName("getLinkText")
      get() = _builder.getLinkText()
      @JvmName("setLinkText")
      set(value) {
        _builder.setLinkText(value)
      }
    /**
     * <pre>
     *链接标题
     * </pre>
     */
    public var linkTitle: kotlin.String
      @JvmName("getLinkTitle")
      get() = _builder.getLinkTitle()
      @JvmName("setLinkTitle")
      set(value) {
        _builder.setLinkTitle(value)
      }
    /**
     * <pre>
     *链接对应的url
     * </pre>
     */
    public var link: kotlin.String
      @JvmName("getLink")
      get() = _builder.getLink()
      @JvmName("setLink")
      set(value) {
        _builder.setLink(value)
      }
    /**
     * <pre>
     *生效位置的开头
     * </pre>
     */
    public var startIndex: kotlin.Float
      /**
       * Nothing here ties startIndex to endIndex; for example, startIndex 5.0f with endIndex 2.0f
       * is accepted as written.
       */
      @JvmName("getStartIndex")
      get() = _builder.getStartIndex()
      @JvmName("setStartIndex")
      set(value) {
        _builder.setStartIndex(value)
      }
    /**
     * <pre>
     *生效位置
     * </pre>
     */
    public var endIndex: kotlin.Float
      @JvmName("getEndIndex")
      get() = _builder.getEndIndex()
      @JvmName("setEndIndex")
      set(value) {
        _builder.setEndIndex(value)
      }
    /**
     * <pre>
     *颜色，用于UI
     * </pre>
     */
    public var color: kotlin.String
      @JvmName("getColor")
      get() = _builder.getColor()
      @JvmName("setColor")
      set(value) {
        _builder.setColor(value)
      }
    /**
     * <pre>
     *链接文字
     * </pre>
     */
    public fun clearLinkText() {
      // Clearing puts the field back to its default rather than removing it, and linkText then
      // reads that default.
      _builder.clearLinkText()
    }
    /**
     * <pre>
     *链接标题
     * </pre>
     */
    public fun clearLinkTitle() {
      _builder.clearLinkTitle()
    }
    /**
     * <pre>
     *链接对应的url
     * </pre>
     */
    public fun clearLink() {
      _builder.clearLink()
    }
    /**
     * <pre>
     *生效位置的开头
     * </pre>
     */
    public fun clearStartIndex() {
      _builder.clearStartIndex()
    }
    /**
     * <pre>
     *生效位置
     * </pre>
     */
    public fun clearEndIndex() {
      _builder.clearEndIndex()
    }
    /**
     * <pre>
     *颜色，用于UI
     * </pre>
     */
    public fun clearColor() {
      _builder.clearColor()
    }
  }
}
/**
 * copy starts from toBuilder, so fields the block does not touch keep the receiver's values; for
 * example, copy { color = ... } changes only color and leaves the receiver itself unchanged.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link.copy(block: com.elvaren.momarsd.momars_remote_message.LinkKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link =
  com.elvaren.momarsd.momars_remote_message.LinkKt.Dsl._create(this.toBuilder()).apply { block() }._build()
