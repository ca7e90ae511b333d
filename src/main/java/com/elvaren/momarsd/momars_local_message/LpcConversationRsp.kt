/*
 * Builds and copies MomarsLocal.LpcConversationRsp messages, whose only field shown here is a
 * repeated list of LpcConversation messages. lpcConversationRsp begins from an empty builder, and
 * copy begins from an existing message's toBuilder(). Both hand that builder to Dsl through
 * _create, run the block, and call _build. Every conversations change made in the block goes
 * through ConversationsProxy-typed DslList extensions that write straight to the builder.
 */
@file:kotlin.jvm.JvmName("LpcConversationRspKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Starts from newBuilder(), so a block that adds nothing yields a response with an empty
 * conversations list.
 */
@kotlin.jvm.JvmName("-initializelpcConversationRsp")
public inline fun lpcConversationRsp(block: com.elvaren.momarsd.momars_local_message.LpcConversationRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp =
  com.elvaren.momarsd.momars_local_message.LpcConversationRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp.newBuilder()).apply { block() }._build()
public object LpcConversationRspKt {
  // ProtoDslMarker stops nested message blocks from implicitly reaching this Dsl's members, and
  // the private constructor leaves _create as the only way to get an instance.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the inlined public builder and copy functions can still
       * reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the block finishes; the returned message reflects every add, set and clear made
     * in the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp = _builder.build()

    /**
     * Each read wraps the builder's current conversation list in a fresh DslList view. Mutation
     * goes only through the extensions below.
     */
    public val conversations: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConversationsList()
      )
    /**
     * @param value The conversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConversations")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>.add(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation) {
      // Appends one LpcConversation after the existing entries, so the list order is the order of
      // the add calls.
      _builder.addConversations(value)
    }
    /**
     * @param value The conversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConversations")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>.plusAssign(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation) {
      // Lets `conversations += item` append a single conversation, the same as add.
      add(value)
    }
    /**
     * @param values The conversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConversations")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation>) {
      // Appends all items in iteration order. Adding a list of 3 to a list of 2 gives 5 entries,
      // with the new ones at indexes 2 to 4.
      _builder.addAllConversations(values)
    }
    /**
     * @param values The conversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConversations")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The conversations to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConversations")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation) {
      // Replaces an existing entry only. With 3 conversations, valid indexes are 0 to 2, and any
      // other index fails rather than growing the list.
      _builder.setConversations(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConversations")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversation, LpcConversationRspKt.Dsl.ConversationsProxy>.clear() {
      // Removes every conversation. In copy, call this before adding to replace the inherited list
      // rather than extend it.
      _builder.clearConversations()
    }
    /**
     * Used only as a type argument, so these extensions resolve only for this field's DslList.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ConversationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Copies the receiver into a new builder first, so conversations added in the block follow the
 * ones already present, and the receiver stays unchanged.
 */
public inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConversationRsp =
  com.elvaren.momarsd.momars_local_message.LpcConversationRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
