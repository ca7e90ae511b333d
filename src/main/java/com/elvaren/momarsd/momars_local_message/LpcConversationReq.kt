/*
 * Builds and copies MomarsLocal.LpcConversationReq messages through a Kotlin builder block.
 * lpcConversationReq starts from an empty builder, and copy starts from toBuilder() of an existing
 * message. Both wrap that builder in Dsl with _create, run the caller's block, and finish with
 * _build, so every write inside the block lands on the same builder. The repeated types field is
 * exposed as a DslList whose extension functions, selected by the TypesProxy type argument,
 * forward each change to that builder.
 */
@file:kotlin.jvm.JvmName("LpcConversationReqKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * The hyphen in this JVM name makes the function uncallable from Java source, so it is a
 * Kotlin-only entry point. Because it starts from newBuilder(), any field the block does not touch
 * keeps its default value.
 */
@kotlin.jvm.JvmName("-initializelpcConversationReq")
public inline fun lpcConversationReq(block: com.elvaren.momarsd.momars_local_message.LpcConversationReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq =
  com.elvaren.momarsd.momars_local_message.LpcConversationReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq.newBuilder()).apply { block() }._build()
public object LpcConversationReqKt {
  // ProtoDslMarker makes Kotlin reject implicit calls to an outer Dsl's members from inside a
  // nested builder block. The private constructor means instances only come from _create.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions in this file call this internal factory once
       * they are inlined at the call site.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once, after the block, and turns whatever the builder holds at that point into an
     * immutable message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq = _builder.build()

    public var count: kotlin.Int
      @JvmName("getCount")
      get() = _builder.getCount()
      @JvmName("setCount")
      set(value) {
        _builder.setCount(value)
      }
    public fun clearCount() {
      _builder.clearCount()
    }

    public var lastTime: kotlin.Long
      @JvmName("getLastTime")
      get() = _builder.getLastTime()
      @JvmName("setLastTime")
      set(value) {
        _builder.setLastTime(value)
      }
    public fun clearLastTime() {
      _builder.clearLastTime()
    }

    /**
     * Each read wraps the builder's current types list in a new DslList. Changes must go through
     * the extension functions below, which write to the builder.
     */
    public val types: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTypesList()
      )
    /**
     * @param value The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTypes")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>.add(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType) {
      _builder.addTypes(value)
    }
    /**
     * @param value The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTypes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>.plusAssign(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType) {
      // Makes `types += value` inside a block append one entry, exactly like add.
      add(value)
    }
    /**
     * @param values The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTypes")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType>) {
      _builder.addAllTypes(values)
    }
    /**
     * @param values The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTypes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType>) {
      // Makes `types += list` append every element in iteration order; an empty iterable leaves
      // the list unchanged.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The types to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTypes")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType) {
      // index must already exist. With two entries, set(1, v) replaces the second one, while
      // set(2, v) fails instead of appending.
      _builder.setTypes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTypes")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType, LpcConversationReqKt.Dsl.TypesProxy>.clear() {
      // Empties the list so the next add lands at index 0. Inside copy, this is how to replace all
      // inherited types instead of adding to them.
      _builder.clearTypes()
    }
    /**
     * Serves only as a type argument, which keeps these extensions bound to the types list and
     * away from any other DslList.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TypesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Starts from the receiver's toBuilder(), so fields the block does not touch keep the receiver's
 * values and the receiver itself is not changed. For example, copy { types += t } on a message
 * with 2 types returns one with 3.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationReq =
  com.elvaren.momarsd.momars_local_message.LpcConversationReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
