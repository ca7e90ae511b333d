package com.elvaren.momarsd.momars_remote_message

object DirectMsgRichTextDataKt {
  /**
   * A Dsl wraps one builder; every property and extension here writes into it, and _build returns
   * a message from its state at that moment.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: MomarsRemote.DirectMsgRichTextData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.DirectMsgRichTextData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.DirectMsgRichTextData = _builder.build()

    var msgName: kotlin.String
      @JvmName("getMsgName")
      get() = _builder.getMsgName()
      @JvmName("setMsgName")
      set(value) {
        _builder.setMsgName(value)
      }
    fun clearMsgName() {
      _builder.clearMsgName()
    }

    /**
     * <pre>
     * msg title
     * </pre>
     */
    var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <pre>
     * msg title
     * </pre>
     */
    fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <pre>
     * read for title key
     * </pre>
     */
    var titleKey: kotlin.String
      @JvmName("getTitleKey")
      get() = _builder.getTitleKey()
      @JvmName("setTitleKey")
      set(value) {
        _builder.setTitleKey(value)
      }
    /**
     * <pre>
     * read for title key
     * </pre>
     */
    fun clearTitleKey() {
      _builder.clearTitleKey()
    }

    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <pre>
     * read for content key
     * </pre>
     */
    var contentKey: kotlin.String
      @JvmName("getContentKey")
      get() = _builder.getContentKey()
      @JvmName("setContentKey")
      set(value) {
        _builder.setContentKey(value)
      }
    /**
     * <pre>
     * read for content key
     * </pre>
     */
    fun clearContentKey() {
      _builder.clearContentKey()
    }

    /**
     * <pre>
     * hnm sound
     * </pre>
     */
    var sound: kotlin.String
      @JvmName("getSound")
      get() = _builder.getSound()
      @JvmName("setSound")
      set(value) {
        _builder.setSound(value)
      }
    /**
     * <pre>
     * hnm sound
     * </pre>
     */
    fun clearSound() {
      _builder.clearSound()
    }

    /**
     * <pre>
     * msg link
     * </pre>
     */
    val links: com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>
      /**
       * Each read wraps the builder's current list in a read-only DslList; change it only through
       * the add, set and clear extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLinksList()
      )
    /**
     * <pre>
     * msg link
     * </pre>
     *
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addLinks")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>.add(value: MomarsRemote.Link) {
      // Appends to the end; existing entries keep their indices.
      _builder.addLinks(value)
    }
    /**
     * <pre>
     * msg link
     * </pre>
     *
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignLinks")
    inline operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>.plusAssign(value: MomarsRemote.Link) {
      // Lets callers write links += link inside the block.
      add(value)
    }
    /**
     * <pre>
     * msg link
     * </pre>
     *
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllLinks")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.Link>) {
      // Appends every element in iteration order after the current entries.
      _builder.addAllLinks(values)
    }
    /**
     * <pre>
     * msg link
     * </pre>
     *
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllLinks")
    inline operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.Link>) {
      // links += someList appends all of them, same as addAll.
      addAll(values)
    }
    /**
     * <pre>
     * msg link
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The links to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setLinks")
    operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>.set(index: kotlin.Int, value: MomarsRemote.Link) {
      // index must be within 0 until the current size; an index past the end fails rather than
      // growing the list.
      _builder.setLinks(index, value)
    }
    /**
     * <pre>
     * msg link
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearLinks")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.Link, LinksProxy>.clear() {
      // Removes every link; the other fields are untouched.
      _builder.clearLinks()
    }
    /**
     * LinksProxy is never instantiated; it only tags this DslList type so these extensions apply
     * to links and not to another list of the same element type. The JvmName on each extension
     * keeps their erased JVM signatures distinct.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class LinksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
