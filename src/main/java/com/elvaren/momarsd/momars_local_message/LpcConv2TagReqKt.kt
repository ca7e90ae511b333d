/*
 * Kotlin DSL over the LpcConv2TagReq builder. It holds a message-typed pair, a String tagId, a
 * Boolean isDelMessage, and a repeated muteLevel list of MomarsRemote.MuteLevel enum values.
 * Instances come only from _create, which the inline lpcConv2TagReq and copy functions call before
 * running the caller's block and then _build. Every accessor and list operation forwards to that
 * one wrapped builder.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * ```
 **
 * 对话移到标签请求
 * ```
 *
 * Protobuf type `com.elvaren.momarsd.momars_local_message.LpcConv2TagReq`
 */
object LpcConv2TagReqKt {
  /**
   * The private constructor forces creation through _create. ProtoDslMarker keeps an outer DSL's
   * receiver out of nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi exposes this internal call to the public inline builder functions.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConv2TagReq = _builder.build()

    /**
     * ```
     **
     * 1v1聊天信息标识
     * ```
     */
     var pair: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq
      /**
       * When pair is unset, this returns the default instance rather than null, so use hasPair to
       * tell the two apart.
       */
      @JvmName("getPair")
      get() = _builder.getPair()
      /**
       * After this, hasPair returns true, even if the value equals the default instance.
       */
      @JvmName("setPair")
      set(value) {
        _builder.setPair(value)
      }
    /**
     * ```
     **
     * 1v1聊天信息标识
     * ```
     */
    @JvmName("clearPair")
    fun clearPair() {
      // Returns pair to unset, so hasPair becomes false and the getter gives the default instance
      // again.
      _builder.clearPair()
    }
    /**
     * ```
     **
     * 1v1聊天信息标识
     * ```
     *
     * @return Whether the pair field is set.
     */
    fun hasPair(): kotlin.Boolean {
      // An unset pair and a default-instance pair read the same through the getter; this check
      // separates them.
      return _builder.hasPair()
    }

    /**
     * ```
     **
     * 标签标识
     * ```
     */
    var tagId: kotlin.String
      /**
       * No has-method exists for tagId, so a value that was never set and one cleared with
       * clearTagId read the same.
       */
      @JvmName("getTagId")
      get() = _builder.getTagId()
      @JvmName("setTagId")
      set(value) {
        _builder.setTagId(value)
      }
    /**
     * ```
     **
     * 标签标识
     * ```
     */
    @JvmName("clearTagId")
    fun clearTagId() {
      _builder.clearTagId()
    }

    /**
     * ```
     **
     * 是否剔除消息
     * ```
     */
    var isDelMessage: kotlin.Boolean
      /**
       * Reads false until set, and clearIsDelMessage brings it back to false.
       */
      @JvmName("getIsDelMessage")
      get() = _builder.getIsDelMessage()
      @JvmName("setIsDelMessage")
      set(value) {
        _builder.setIsDelMessage(value)
      }
    /**
     * ```
     **
     * 是否剔除消息
     * ```
     */
    @JvmName("clearIsDelMessage")
    fun clearIsDelMessage() {
      _builder.clearIsDelMessage()
    }

    /**
     * ```
     **
     * 免打扰等级
     * ```
     */
     val muteLevel: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>
      /**
       * Each read wraps the builder's current list in a new DslList, so changes made through add,
       * set or clear show up in later reads.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMuteLevelList()
      )
    /**
     * ```
     **
     * 免打扰等级
     * ```
     *
     * @param value The muteLevel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMuteLevel")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>.add(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel) {
      // Appends one enum value. Duplicates are kept, so adding the same level twice gives two
      // entries.
      _builder.addMuteLevel(value)
    }
    /**
     * ```
     **
     * 免打扰等级
     * ```
     *
     * @param value The muteLevel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMuteLevel")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>.plusAssign(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel) {
      // Delegates to add, so muteLevel += x behaves exactly like add(x).
      add(value)
    }
    /**
     * ```
     **
     * 免打扰等级
     * ```
     *
     * @param values The muteLevel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMuteLevel")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel>) {
      // Appends in iteration order; an empty Iterable changes nothing.
      _builder.addAllMuteLevel(values)
    }
    /**
     * ```
     **
     * 免打扰等级
     * ```
     *
     * @param values The muteLevel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMuteLevel")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel>) {
      // Delegates to addAll, so += with a collection appends every element in order.
      addAll(values)
    }
    /**
     * ```
     **
     * 免打扰等级
     * ```
     *
     * @param index The index to set the value at.
     * @param value The muteLevel to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMuteLevel")
    operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel) {
      // Overwrites the value at index, which must already exist; use add to grow the list.
      _builder.setMuteLevel(index, value)
    }
    /**
     * ```
     **
     * 免打扰等级
     * ```
     */
    @JvmName("clearMuteLevel")
    fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.MuteLevel, MuteLevelProxy>.clear() {
      // Removes every mute level at once, leaving an empty list.
      _builder.clearMuteLevel()
    }

    /**
     * Never instantiated. It is a type tag that ties these extensions to muteLevel, so they cannot
     * be applied to another field's DslList.
     */
    class MuteLevelProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
