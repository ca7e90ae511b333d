/*
 * Lets Kotlin code fill in a CmdMsgData message by assigning properties inside a block. Dsl wraps
 * a single CmdMsgData.Builder, and every scalar property and clear call forwards straight to that
 * builder. _build turns the accumulated state into the finished message. The repeated toUserId
 * field is exposed as a DslList typed with ToUserIdProxy, and extension functions on that list
 * type write into the builder rather than into the list object. pushConfig is a nested message
 * with a presence check, unlike the other fields.
 */
@file:OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@file:Suppress("UNUSED_EXPRESSION", "UNUSED_VARIABLE")

package com.elvaren.momarsd.momars_remote_message

public object CmdMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline cmdMsgData and copy functions call this internal
       * factory from their inlined call sites.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData = _builder.build()

    public var msgId: kotlin.String
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    public fun clearMsgId() {
      _builder.clearMsgId()
    }

    /**
     * ```
     *消息名
     * ```
     */
    public var msgName: kotlin.String
      @JvmName("getMsgName")
      get() = _builder.getMsgName()
      @JvmName("setMsgName")
      set(value) {
        _builder.setMsgName(value)
      }
    /**
     * ```
     *消息名
     * ```
     */
    public fun clearMsgName() {
      _builder.clearMsgName()
    }

    public var fromUserId: kotlin.String
      @JvmName("getFromUserId")
      get() = _builder.getFromUserId()
      @JvmName("setFromUserId")
      set(value) {
        _builder.setFromUserId(value)
      }
    public fun clearFromUserId() {
      _builder.clearFromUserId()
    }

    public var groupId: kotlin.String
      @JvmName("getGroupId")
      get() = _builder.getGroupId()
      @JvmName("setGroupId")
      set(value) {
        _builder.setGroupId(value)
      }
    public fun clearGroupId() {
      _builder.clearGroupId()
    }

    /**
     * Each read wraps the builder's current list in a fresh DslList. Changes go through the
     * extension functions below, which take this list as their receiver.
     */
    public val toUserId: com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getToUserIdList()
      )
    /**
     * @param value The toUserId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addToUserId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>.add(value: kotlin.String) {
      _builder.addToUserId(value)
    }
    /**
     * @param value The toUserId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignToUserId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The toUserId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllToUserId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllToUserId(values)
    }
    /**
     * @param values The toUserId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllToUserId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The toUserId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setToUserId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setToUserId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearToUserId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ToUserIdProxy>.clear() {
      _builder.clearToUserId()
    }


    /**
     * ```
     *会话id
     * ```
     */
    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    /**
     * ```
     *会话id
     * ```
     */
    public fun clearConvId() {
      _builder.clearConvId()
    }

    public var count: kotlin.Long
      @JvmName("getCount")
      get() = _builder.getCount()
      @JvmName("setCount")
      set(value) {
        _builder.setCount(value)
      }
    public fun clearCount() {
      _builder.clearCount()
    }

    /**
     * ```
     *消息数据
     * ```
     */
    public var data: kotlin.String
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    /**
     * ```
     *消息数据
     * ```
     */
    public fun clearData() {
      _builder.clearData()
    }

    /**
     * ```
     *是否入库, false 表示不入库, true 表示入库, 默认为 false, 不入库
     * ```
     */
    public var isPersisted: kotlin.Boolean
      @JvmName("getIsPersisted")
      get() = _builder.getIsPersisted()
      @JvmName("setIsPersisted")
      set(value) {
        _builder.setIsPersisted(value)
      }
    /**
     * ```
     *是否入库, false 表示不入库, true 表示入库, 默认为 false, 不入库
     * ```
     */
    public fun clearIsPersisted() {
      _builder.clearIsPersisted()
    }

    /**
     * Reading while unset returns the PushConfig default instance rather than null. Use
     * hasPushConfig or pushConfigOrNull to tell absence apart from an empty config.
     */
    public var pushConfig: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig
      @JvmName("getPushConfig")
      get() = _builder.getPushConfig()
      @JvmName("setPushConfig")
      set(value) {
        _builder.setPushConfig(value)
      }
    /**
     * After clearing, hasPushConfig returns false again.
     */
    public fun clearPushConfig() {
      _builder.clearPushConfig()
    }
    /**
     * @return Whether the pushConfig field is set.
     */
    public fun hasPushConfig(): kotlin.Boolean {
      return _builder.hasPushConfig()
    }

    /**
     * Never instantiated, because the private constructor leaves it usable only as a type argument
     * that ties the DslList extensions to toUserId. The JvmName on each extension keeps their JVM
     * signatures distinct once that argument is erased.
     */
    public class ToUserIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
