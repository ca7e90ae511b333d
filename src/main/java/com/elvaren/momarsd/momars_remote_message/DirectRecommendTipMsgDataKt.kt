/*
 * Provides both the entry function and the DSL for building a DirectRecommendTipMsgData message.
 * The function takes a fresh builder, hands it to Dsl._create, runs the caller's block and returns
 * the result of _build. Inside the block, five string properties and the repeated links field are
 * all views onto that one builder, with nothing kept in the Dsl. What the block leaves in the
 * builder is therefore exactly what the message contains.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphenated JVM name is not a valid Java identifier, so only Kotlin can call this function.
 */
@kotlin.jvm.JvmName("-initializedirectRecommendTipMsgData")
public inline fun directRecommendTipMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.newBuilder()).apply { block() }._build()
public object DirectRecommendTipMsgDataKt {
  // Marked as a DSL scope so that, inside a nested message block, an unqualified property name
  // cannot fall through to this outer Dsl.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.Builder
  ) {
    public companion object {
      /**
       * Internal yet published, so the public inline entry function can still reach it even though
       * its body is copied into callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * The entry function calls this exactly once, after the block has returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData = _builder.build()

    /**
     * Setting a key string does not touch the matching plain string. titleKey and title are
     * separate builder fields, each with its own setter and clear function.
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
     * Each access wraps the builder's current links list anew, so reading size after an add
     * reflects that add. Writes go through the LinksProxy-typed extensions below, which the type
     * argument ties to this field alone.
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
      _builder.addLinks(value)
    }
    /**
     * @param value The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLinks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.plusAssign(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link) {
      // Makes links += link work inside the block by forwarding to the single-element add.
      add(value)
    }
    /**
     * @param values The links to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLinks")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link>) {
      // Appends every element of values after the existing links, in iteration order; an empty
      // iterable leaves the list as it was.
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
      // Overwrites an existing slot only. With three links, valid indexes are 0 to 2, and set(3,
      // link) is out of range rather than an append.
      _builder.setLinks(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLinks")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.Link, LinksProxy>.clear() {
      // Removes all links at once, leaving the builder's list empty.
      _builder.clearLinks()
    }

  }
}
