/*
 * Wraps a MomarsRemote.MsgHeader.Builder in a Kotlin DSL, so a header can be filled in with
 * property assignments inside a lambda. Every property getter and setter forwards straight to the
 * wrapped builder, so the builder holds all the state and reads inside the block see earlier
 * writes. The Dsl is created through _create, the caller's block changes it, and _build turns the
 * builder into an immutable message; the top-level msgHeader and copy functions run that sequence.
 * The repeated group_orient_uid field is exposed as a DslList whose mutating extension functions
 * also write to the builder.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * `MsgHeader` 消息的 Kotlin DSL 构建器
 */
public object MsgHeaderKt {
  /**
   * Dsl has a private constructor, so outside code gets one only from _create. The DSL marker
   * stops a nested DSL block from implicitly calling members of an outer Dsl receiver, so a field
   * assignment lands on the innermost builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
  private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline functions call this internal factory, because their bodies
       * are inlined at call sites outside the module; JvmSynthetic hides it from Java. The builder
       * is stored as passed in, so Dsl writes go to that same builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader.Builder): Dsl = Dsl(builder)
    }

    /**
     * Meant to run after the caller's block has finished; it builds whatever the builder holds at
     * that moment, and fields never assigned keep their protobuf defaults.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgHeader = _builder.build()

    /**
     * Each scalar property reads and writes the builder directly, with no checks here; clearX
     * resets the field to its default, so a later read returns that default and not the earlier
     * value.
     */
    public var userToken: kotlin.String
      @JvmName("getUserToken")
      get() = _builder.getUserToken()
      @JvmName("setUserToken")
      set(value) {
        _builder.setUserToken(value)
      }
    public fun clearUserToken() {
      _builder.clearUserToken()
    }

    public var proto: kotlin.Int
      @JvmName("getProto")
      get() = _builder.getProto()
      @JvmName("setProto")
      set(value) {
        _builder.setProto(value)
      }
    public fun clearProto() {
      _builder.clearProto()
    }

    public var type: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    public var msgId: kotlin.Long
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    public fun clearMsgId() {
      _builder.clearMsgId()
    }

    public var seqId: kotlin.Long
      @JvmName("getSeqId")
      get() = _builder.getSeqId()
      @JvmName("setSeqId")
      set(value) {
        _builder.setSeqId(value)
      }
    public fun clearSeqId() {
      _builder.clearSeqId()
    }

    public var sendTime: kotlin.Long
      @JvmName("getSendTime")
      get() = _builder.getSendTime()
      @JvmName("setSendTime")
      set(value) {
        _builder.setSendTime(value)
      }
    public fun clearSendTime() {
      _builder.clearSendTime()
    }

    public var convId: kotlin.String
      @JvmName("getConvId")
      get() = _builder.getConvId()
      @JvmName("setConvId")
      set(value) {
        _builder.setConvId(value)
      }
    public fun clearConvId() {
      _builder.clearConvId()
    }

    public var convSeqId: kotlin.Long
      @JvmName("getConvSeqId")
      get() = _builder.getConvSeqId()
      @JvmName("setConvSeqId")
      set(value) {
        _builder.setConvSeqId(value)
      }
    public fun clearConvSeqId() {
      _builder.clearConvSeqId()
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

    public var toUserId: kotlin.String
      @JvmName("getToUserId")
      get() = _builder.getToUserId()
      @JvmName("setToUserId")
      set(value) {
        _builder.setToUserId(value)
      }
    public fun clearToUserId() {
      _builder.clearToUserId()
    }

    public var groupId: kotlin.Long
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
     * 重复字段 group_orient_uid 的列表视图
     */
     public val groupOrientUid: com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>
      /**
       * Each read wraps the builder's current list in a new DslList; changes go through the
       * extension functions below, which call the builder, not through this list object.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getGroupOrientUidList()
      )
    /**
     * These extensions share the names add, set and clear with those of any other repeated field,
     * so the GroupOrientUidProxy type argument selects this field's overloads, and JvmName gives
     * each a distinct JVM name where erased signatures would clash. add appends one value at the
     * end.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addGroupOrientUid")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>.add(value: kotlin.String) {
      _builder.addGroupOrientUid(value)
    }
    /**
     * Lets callers write groupOrientUid += "u1"; it inlines to add, so the list grows by one.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignGroupOrientUid")
    @Suppress("NOTHING_TO_INLINE", "DEPRECATION_ERROR")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * Appends every element of values in iteration order; with two entries already present and
     * three values passed, the list ends with five.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllGroupOrientUid")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllGroupOrientUid(values)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllGroupOrientUid")
    @Suppress("NOTHING_TO_INLINE", "DEPRECATION_ERROR")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * Backs groupOrientUid[i] = value; i must be an existing position, 0 to size minus one,
     * because this replaces an entry and does not append.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setGroupOrientUid")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setGroupOrientUid(index, value)
    }
    /**
     * Empties group_orient_uid entirely, after which groupOrientUid reads as an empty list.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearGroupOrientUid")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, GroupOrientUidProxy>.clear() {
      _builder.clearGroupOrientUid()
    }


    public var localMsgId: kotlin.String
      @JvmName("getLocalMsgId")
      get() = _builder.getLocalMsgId()
      @JvmName("setLocalMsgId")
      set(value) {
        _builder.setLocalMsgId(value)
      }
    public fun clearLocalMsgId() {
      _builder.clearLocalMsgId()
    }

    public var traceId: kotlin.String
      @JvmName("getTraceId")
      get() = _builder.getTraceId()
      @JvmName("setTraceId")
      set(value) {
        _builder.setTraceId(value)
      }
    public fun clearTraceId() {
      _builder.clearTraceId()
    }

    public var isPersisted: kotlin.Boolean
      @JvmName("getIsPersisted")
      get() = _builder.getIsPersisted()
      @JvmName("setIsPersisted")
      set(value) {
        _builder.setIsPersisted(value)
      }
    public fun clearIsPersisted() {
      _builder.clearIsPersisted()
    }

    public var isCount: kotlin.Boolean
      @JvmName("getIsCount")
      get() = _builder.getIsCount()
      @JvmName("setIsCount")
      set(value) {
        _builder.setIsCount(value)
      }
    public fun clearIsCount() {
      _builder.clearIsCount()
    }

    public var bizCode: kotlin.Int
      @JvmName("getBizCode")
      get() = _builder.getBizCode()
      @JvmName("setBizCode")
      set(value) {
        _builder.setBizCode(value)
      }
    public fun clearBizCode() {
      _builder.clearBizCode()
    }

    public var bizMsg: kotlin.String
      @JvmName("getBizMsg")
      get() = _builder.getBizMsg()
      @JvmName("setBizMsg")
      set(value) {
        _builder.setBizMsg(value)
      }
    public fun clearBizMsg() {
      _builder.clearBizMsg()
    }

    public var bizDirection: kotlin.Int
      @JvmName("getBizDirection")
      get() = _builder.getBizDirection()
      @JvmName("setBizDirection")
      set(value) {
        _builder.setBizDirection(value)
      }
    public fun clearBizDirection() {
      _builder.clearBizDirection()
    }

    public var atControl: com.elvaren.momarsd.momars_remote_message.MomarsRemote.AtControl
      @JvmName("getAtControl")
      get() = _builder.getAtControl()
      @JvmName("setAtControl")
      set(value) {
        _builder.setAtControl(value)
      }
    /**
     * For a message field the getter returns a default instance when nothing is set, so
     * hasAtControl is how to tell unset from set-to-default; it becomes true after any assignment
     * to atControl.
     */
    public fun hasAtControl(): kotlin.Boolean {
      return _builder.hasAtControl()
    }
    /**
     * Returns atControl to unset, so hasAtControl reports false afterwards.
     */
    public fun clearAtControl() {
      _builder.clearAtControl()
    }

    public var sendConfig: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig
      @JvmName("getSendConfig")
      get() = _builder.getSendConfig()
      @JvmName("setSendConfig")
      set(value) {
        _builder.setSendConfig(value)
      }
    /**
     * Same set-versus-default check as hasAtControl, for sendConfig.
     */
    public fun hasSendConfig(): kotlin.Boolean {
      return _builder.hasSendConfig()
    }
    public fun clearSendConfig() {
      _builder.clearSendConfig()
    }

    public var pushConfig: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig
      @JvmName("getPushConfig")
      get() = _builder.getPushConfig()
      @JvmName("setPushConfig")
      set(value) {
        _builder.setPushConfig(value)
      }
    public fun hasPushConfig(): kotlin.Boolean {
      return _builder.hasPushConfig()
    }
    public fun clearPushConfig() {
      _builder.clearPushConfig()
    }

    public var extra: kotlin.String
      @JvmName("getExtra")
      get() = _builder.getExtra()
      @JvmName("setExtra")
      set(value) {
        _builder.setExtra(value)
      }
    public fun clearExtra() {
      _builder.clearExtra()
    }
    /**
     * Never instantiated, since its constructor is private; it only serves as the type argument
     * tying the DslList extensions above to group_orient_uid.
     */
    public class GroupOrientUidProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
