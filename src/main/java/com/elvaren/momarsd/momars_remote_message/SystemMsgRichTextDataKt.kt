/*
 * Lets Kotlin callers build and copy SystemMsgRichTextData messages by assigning fields inside a
 * block. The systemMsgRichTextData function wraps a new builder in a Dsl, runs the caller's block
 * against it, then builds. The copy function does the same starting from an existing message's
 * toBuilder(). Dsl's only state is that builder: every getter, setter and clear call goes straight
 * to it, and the repeated links field is reached through DslList extension functions that also
 * write to the builder.
 */
package com.elvaren.momarsd.momars_remote_message

import kotlin.jvm.JvmName

/**
 * The block runs before _build, so each assignment it makes is in the returned message; an empty
 * block yields a message whose fields all hold the builder's defaults and whose links list is
 * empty.
 */
@kotlin.jvm.JvmName("-initializesystemMsgRichTextData")
inline fun systemMsgRichTextData(block: com.elvaren.momarsd.momars_remote_message.SystemMsgRichTextDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData =
  com.elvaren.momarsd.momars_remote_message.SystemMsgRichTextDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData.newBuilder()).apply { block() }._build()
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object SystemMsgRichTextDataKt {
  // ProtoDslMarker stops members of an outer receiver from being called implicitly inside a nested
  // block, so a field name always refers to the innermost Dsl.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory from the caller's
       * code, and JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData = _builder.build()

    /**
     * <code>string titleKey</code>
     */
    var titleKey: kotlin.String
      /**
       * The getter reads the builder, so reading titleKey after setting it in the same block
       * returns the new value.
       */
      @JvmName("getTitleKey")
      get() = _builder.getTitleKey()
      @JvmName("setTitleKey")
      set(value) {
        _builder.setTitleKey(value)
      }
    /**
     * <code>string titleKey</code>
     */
    fun clearTitleKey() {
      // Resets titleKey to the builder's default, the same value a message gets when the field is
      // never set.
      _builder.clearTitleKey()
    }

    /**
     * <code>string contentKey</code>
     */
    var contentKey: kotlin.String
      @JvmName("getContentKey")
      get() = _builder.getContentKey()
      @JvmName("setContentKey")
      set(value) {
        _builder.setContentKey(value)
      }
    /**
     * <code>string contentKey</code>
     */
    fun clearContentKey() {
      _builder.clearContentKey()
    }

    /**
     * <code>string title</code>
     */
    var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <code>string title</code>
     */
    fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <code>string content</code>
     */
    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <code>string content</code>
     */
    fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <code>string msgName</code>
     */
    var msgName: kotlin.String
      @JvmName("getMsgName")
      get() = _builder.getMsgName()
      @JvmName("setMsgName")
      set(value) {
        _builder.setMsgName(value)
      }
    /**
     * <code>string msgName</code>
     */
    fun clearMsgName() {
      _builder.clearMsgName()
    }

    /**
     * <code>string sound</code>
     */
    var sound: kotlin.String
      /**
       * Like the other five string properties, sound is read and written only through the builder;
       * this wrapper keeps no copy of it.
       */
      @JvmName("getSound")
      get() = _builder.getSound()
      @JvmName("setSound")
      set(value) {
        _builder.setSound(value)
      }
    /**
     * <code>string sound</code>
     */
    fun clearSound() {
      _builder.clearSound()
    }

    /**
     * <code>repeated Link links</code>
     */
     val links: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>
      /**
       * Each read wraps the builder's current list in a new DslList; changes go through the
       * extension functions below, not through the list itself.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLinksList()
      )
    /**
     * <code>repeated Link links</code>
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLinks")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.add(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      // Appends to the end, so links keep the order in which they were added.
      _builder.addLinks(value)
    }
    /**
     * <code>repeated Link links</code>
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.plusAssign(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      // Lets a block write links += link, which calls add above.
      add(value)
    }
    /**
     * <code>repeated Link links</code>
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLinks")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link>) {
      _builder.addAllLinks(values)
    }
    /**
     * <code>repeated Link links</code>
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link>) {
      // Chosen over the single-value overload when the right side is an Iterable, for example
      // links += listOf(a, b), which appends a and then b.
      addAll(values)
    }
    /**
     * <code>repeated Link links</code>
     * @param index The index to set the value at.
     * @param value The links to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLinks")
    operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      // Replaces the link at index; the index must lie between 0 and size - 1, otherwise the
      // builder's list throws IndexOutOfBoundsException.
      _builder.setLinks(index, value)
    }
    /**
     * <code>repeated Link links</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLinks")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.clear() {
      // Removes every link, so a later add starts again at index 0.
      _builder.clearLinks()
    }

    /**
     * LinksProxy is never created; it only fills DslList's second type parameter, which ties these
     * extension functions to the links list alone.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class LinksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Starts from the existing message's values, so copy { title = "x" } keeps every other field and
 * all links; the receiver message itself is left unchanged.
 */
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData.copy(block: com.elvaren.momarsd.momars_remote_message.SystemMsgRichTextDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgRichTextData =
  com.elvaren.momarsd.momars_remote_message.SystemMsgRichTextDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
