/*
 * Wraps an LpxXskySpecialConversationRsp builder in a Kotlin DSL whose only field is the repeated
 * conversation list of LpcConversation messages. Reading conversation gives a DslList. The
 * extension functions on it add, replace or clear elements by calling the builder, never the list
 * receiver. A Dsl is made by _create and finished by _build, in that order.
 */
package com.elvaren.momarsd.momars_local_message

public object LpxXskySpecialConversationRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpxXskySpecialConversationRsp.Builder
  ) {
    /**
     * Reached only through _create, and PublishedApi lets the inline copy function in another file
     * use it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpxXskySpecialConversationRsp.Builder): Dsl = Dsl(builder)
    }

    /**
     * build returns a message from the builder's state at this moment, and that message does not
     * follow later Dsl edits.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpxXskySpecialConversationRsp = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ConversationProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * The repeated `conversation` field, exposed as a DslList.
     */
    public val conversation: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>
      /**
       * Each read wraps the builder's current conversation list in a new DslList, and all writes
       * go through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConversationList()
      )
    /**
     * Add an element to `conversation`
     */
    @kotlin.jvm.JvmName("addConversation")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>.add(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation) {
      // ConversationProxy in the receiver type ties these extensions to this field, so they do not
      // apply to other DslLists of LpcConversation.
      _builder.addConversation(value)
    }
    /**
     * Assign an element to `conversation`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConversation")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>.plusAssign(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation) {
      add(value)
    }
    /**
     * Add all elements to `conversation`
     */
    @kotlin.jvm.JvmName("addAllConversation")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation>) {
      // Adds the values in their iteration order after any existing elements.
      _builder.addAllConversation(values)
    }
    /**
     * Assign all elements to `conversation`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConversation")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation>) {
      // Lets conversation += listOf(a, b) append both, the same as addAll.
      addAll(values)
    }
    /**
     * Set the `index`-th element of `conversation` to `value`
     */
    @kotlin.jvm.JvmName("setConversation")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation) {
      // index must be below the current conversation count, and the element there is replaced in
      // place.
      _builder.setConversation(index, value)
    }
    /**
     * Clear `conversation`
     */
    @kotlin.jvm.JvmName("clearConversation")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, ConversationProxy>.clear() {
      // Empties the whole list on the builder, whichever DslList value the call is made on.
      _builder.clearConversation()
    }
  }
}
