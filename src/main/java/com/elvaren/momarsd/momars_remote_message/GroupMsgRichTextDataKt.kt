/*
 * Wraps a GroupMsgRichTextData builder in a Kotlin DSL holding six string fields and a repeated
 * list of links. Every property and list operation acts on the single builder held by Dsl. That
 * builder is created only through _create and turned into a message by _build, so values must be
 * set before _build is called.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * 群聊，富文本
 */
public object GroupMsgRichTextDataKt {
  /**
   * ProtoDslMarker stops this Dsl's members from being used implicitly inside a nested block whose
   * receiver is another DSL-marked type.
   */
  @kotlin.OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.GroupMsgRichTextData.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupMsgRichTextData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupMsgRichTextData = _builder.build()

    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * titleKey is stored apart from title, so setting or clearing one leaves the other unchanged;
     * the same holds for content and contentKey.
     */
    public var titleKey: kotlin.String
      @JvmName("getTitleKey")
      get() = _builder.getTitleKey()
      @JvmName("setTitleKey")
      set(value) {
        _builder.setTitleKey(value)
      }
    public fun clearTitleKey() {
      _builder.clearTitleKey()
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

    public var contentKey: kotlin.String
      @JvmName("getContentKey")
      get() = _builder.getContentKey()
      @JvmName("setContentKey")
      set(value) {
        _builder.setContentKey(value)
      }
    public fun clearContentKey() {
      _builder.clearContentKey()
    }

    public var msgName: kotlin.String
      @JvmName("getMsgName")
      get() = _builder.getMsgName()
      @JvmName("setMsgName")
      set(value) {
        _builder.setMsgName(value)
      }
    public fun clearMsgName() {
      _builder.clearMsgName()
    }

    public var sound: kotlin.String
      @JvmName("getSound")
      get() = _builder.getSound()
      @JvmName("setSound")
      set(value) {
        _builder.setSound(value)
      }
    public fun clearSound() {
      _builder.clearSound()
    }

    // 仅用作 DslList 的类型标记
    public class LinksProxy private constructor() : DslProxy()

    /**
     * Each access wraps the builder's current links, so reads reflect earlier adds. Changes go
     * through the extension functions below, which call the builder directly.
     */
    public val links: DslList<MomarsRemote.Link, LinksProxy>
      get() = DslList(
        _builder.getLinksList()
      )

    /**
     * Appends one Link at the end of the builder's list.
     */
    @JvmName("addLinks")
    public fun DslList<MomarsRemote.Link, LinksProxy>.add(value: MomarsRemote.Link) {
      _builder.addLinks(value)
    }

    @JvmName("plusAssignLinks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<MomarsRemote.Link, LinksProxy>.plusAssign(value: MomarsRemote.Link) {
      add(value)
    }

    @JvmName("addAllLinks")
    public fun DslList<MomarsRemote.Link, LinksProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.Link>) {
      _builder.addAllLinks(values)
    }

    /**
     * Appends in iteration order; for example, with links [x], links += listOf(y, z) gives [x, y,
     * z].
     */
    @JvmName("plusAssignAllLinks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<MomarsRemote.Link, LinksProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.Link>) {
      addAll(values)
    }

    /**
     * Replaces an entry in place, so index must be below the current size; with [x, y, z],
     * links[1] = w gives [x, w, z].
     */
    @JvmName("setLinks")
    public operator fun DslList<MomarsRemote.Link, LinksProxy>.set(index: kotlin.Int, value: MomarsRemote.Link) {
      _builder.setLinks(index, value)
    }

    /**
     * Empties only the links list; the six string fields keep their values.
     */
    @JvmName("clearLinks")
    public fun DslList<MomarsRemote.Link, LinksProxy>.clear() {
      _builder.clearLinks()
    }
  }
}
