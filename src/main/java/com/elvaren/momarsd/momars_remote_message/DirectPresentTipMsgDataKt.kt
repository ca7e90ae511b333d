/*
 * Gives Kotlin callers a block syntax for assembling a DirectPresentTipMsgData message. The Dsl
 * class holds a single message builder and sends every property read and write, every clear call
 * and every links-list operation straight to it, storing nothing itself. Instances come only from
 * _create; the top-level directPresentTipMsgData function creates one, runs the caller's block on
 * it and then calls _build to produce the message.
 */
package com.elvaren.momarsd.momars_remote_message

public object DirectPresentTipMsgDataKt {
  /**
   * The DSL marker keeps a nested message block from silently reaching this Dsl's members through
   * an outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline entry functions call this internal factory, which
       * Kotlin otherwise forbids because inline bodies are copied into their callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * The message returned is fixed at this call, so writes to the builder afterwards do not
     * change it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectPresentTipMsgData = _builder.build()

    /**
     * Before any assignment this reads the default empty string, and clearTitleKey restores that
     * default; the other string properties below behave the same way.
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

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class LinksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * A read-only wrapper over the builder's current links. The LinksProxy type argument exists
     * only so the add, plusAssign, set and clear extensions below apply to this field, and those
     * extensions change the builder, not this list.
     */
    public val links: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLinksList()
      )
    /**
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLinks")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.add(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      /**
       * The receiver list is not used; the value is appended to the builder's links, after any
       * existing ones.
       */
      _builder.addLinks(value)
    }
    /**
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLinks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.plusAssign(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      add(value)
    }
    /**
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLinks")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link>) {
      _builder.addAllLinks(values)
    }
    /**
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLinks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The links to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLinks")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      // Only replaces an existing element: with two links, index 1 overwrites the second, while
      // index 2 is out of range and fails instead of appending.
      _builder.setLinks(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLinks")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.clear() {
      // Drops every link at once; this Dsl offers no way to remove just one.
      _builder.clearLinks()
    }

  }
}
