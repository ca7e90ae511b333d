/*
 * Kotlin DSL over the LpcCommonMsgRsp builder, which has a repeated messages list and an Int
 * count. A Dsl is created only through _create around a builder and finished with _build; the
 * inline lpcCommonMsgRsp and copy functions call these around the caller's block. Every property
 * and list operation reads or writes that one builder directly, so nothing is buffered in the Dsl
 * itself.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * Local Common Message
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcCommonMsgRsp`
 */
object LpcCommonMsgRspKt {
  /**
   * The private constructor forces creation through _create. ProtoDslMarker stops an outer DSL's
   * receiver from being used implicitly inside a nested block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline builder functions call this internal member.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgRsp = _builder.build()

     /**
      * Each read wraps the builder's current list in a new DslList. Changes go through the
      * extension functions below, which call the builder.
      */
     val messages: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.messagesList
      )
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMessages")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>.add(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage) {
      // Appends at the end and keeps order, so messages += a; messages += b leaves a before b.
      _builder.addMessages(value)
    }
    /**
     * @param value The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMessages")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>.plusAssign(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage) {
      // An operator form that delegates, so += behaves exactly like add.
      add(value)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMessages")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage>) {
      // Appends in the iteration order of values; an empty Iterable leaves the list unchanged.
      _builder.addAllMessages(values)
    }
    /**
     * @param values The messages to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMessages")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The messages to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMessages")
    operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage) {
      // Replaces an existing element. The index must be within 0 until the current size; this
      // cannot grow the list.
      _builder.setMessages(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMessages")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage, MessagesProxy>.clear() {
      // Empties the whole list.
      _builder.clearMessages()
    }
    /**
     * Reads and writes go straight to the builder. After clearCount, the getter returns the
     * default 0.
     */
    var count: kotlin.Int
      @JvmName("getCount")
      get() = _builder.getCount()
      @JvmName("setCount")
      set(value) {
        _builder.setCount(value)
      }
    @JvmName("clearCount")
    fun clearCount() {
      _builder.clearCount()
    }

    /**
     * Never instantiated. It is only a type tag that binds these extensions to the messages list,
     * so they do not apply to another field's DslList.
     */
    class MessagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
