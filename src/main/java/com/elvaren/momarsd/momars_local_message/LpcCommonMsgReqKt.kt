/*
 * Lets Kotlin code fill in an LpcCommonMsgReq through property-style access: each scalar, enum,
 * string and nested-message property reads and writes the wrapped builder directly. The two
 * repeated fields, ids and localIds, appear as read-only list views, and their add, set and clear
 * extensions, callable only inside the Dsl, edit the builder. Callers get a Dsl only through
 * _create, let their block change it, and finish with _build, which snapshots the builder into the
 * immutable message. The clear functions reset one field each, and hasMessage and hasPair report
 * whether the two nested message fields are present.
 */
package com.elvaren.momarsd.momars_local_message

import kotlin.jvm.JvmName

/**
 * Protobuf type [com.elvaren.momarsd.momars_local_message.LpcCommonMsgReq]
 */
public object LpcCommonMsgReqKt {
  /**
   * ProtoDslMarker stops a nested DSL block from implicitly binding an unqualified field name to
   * this outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq.Builder
  ) {
    public companion object {
      /**
       * PublishedApi makes this internal factory callable from public inline builder functions,
       * and JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq.Builder): Dsl = Dsl(builder)
    }

    /**
     * Snapshots the builder into the message; later changes through this Dsl do not reach the
     * returned value.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCommonMsgReq = _builder.build()

    /**
     * Each read wraps the builder's current id list in a new DslList; the wrapper only reads, and
     * all edits go through the extension functions below, which call the builder.
     */
    public val ids: com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getIdsList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class IdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * The IdsProxy type argument keeps these extensions apart from those of localIds; clear takes
     * no argument and could not be told apart otherwise.
     */
    @kotlin.jvm.JvmName("addIds")
     public fun com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>.add(value: kotlin.Long) {
      _builder.addIds(value)
    }
    @kotlin.jvm.JvmName("plusAssignIds")

    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>.plusAssign(value: kotlin.Long) {
      // Delegates to add, so += and add behave the same.
      add(value)
    }
    @kotlin.jvm.JvmName("addAllIds")
     public fun com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Appends each element of values in iteration order after the existing entries; an empty
      // iterable leaves the list unchanged.
      _builder.addAllIds(values)
    }
    @kotlin.jvm.JvmName("plusAssignAllIds")

    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      // Example: after ids += 5L and then ids += listOf(7L, 9L), the builder's list ends with 5,
      // 7, 9 in that order.
      addAll(values)
    }
    @kotlin.jvm.JvmName("setIds")
     public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Only overwrites an existing position, so index must lie within 0 until the current list
      // size.
      _builder.setIds(index, value)
    }
    @kotlin.jvm.JvmName("clearIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, IdsProxy>.clear() {
      // Empties only the ids list in the builder; every other field keeps its value.
      _builder.clearIds()
    }


     /**
      * Reading when no message is set yields the LpcMessage default instance, not null, so use
      * hasMessage to tell absence from an empty value.
      */
     public var message: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
     set(value) {
        // After this, hasMessage reports true even if value has no fields set.
        _builder.setMessage(value)
      }
    public fun clearMessage() {
      // Returns the field to unset, after which hasMessage is false and the getter yields the
      // default instance.
      _builder.clearMessage()
    }
    /**
     * @return Whether the message field is set.
     */
    public fun hasMessage(): kotlin.Boolean {
      // Asks the builder, so it reflects any set or clear done earlier in the same block.
      return _builder.hasMessage()
    }

     /**
      * Like the other enum properties here, each read goes to the builder, so inside copy it
      * starts at the source message's value.
      */
     public var sendStatus: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageSendStatus
      @JvmName("getSendStatus")
      get() = _builder.getSendStatus()
      @JvmName("setSendStatus")
     set(value) {
        _builder.setSendStatus(value)
      }
    public fun clearSendStatus() {
      // Resets sendStatus to its enum default; there is no has-check for it, so a cleared value
      // cannot be told from an explicit default.
      _builder.clearSendStatus()
    }

     /**
      * Follows the same pattern as sendStatus: a plain get and set over the builder, with a clear
      * that only restores the default.
      */
     public var readStatus: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageReadStatus
      @JvmName("getReadStatus")
      get() = _builder.getReadStatus()
      @JvmName("setReadStatus")
     set(value) {
        _builder.setReadStatus(value)
      }
    public fun clearReadStatus() {
      _builder.clearReadStatus()
    }

    /**
     * Same list view as ids but over strings; the LocalIdsProxy argument keeps its add, set and
     * clear separate from those of ids.
     */
    public val localIds: com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLocalIdsList()
      )
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class LocalIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.jvm.JvmName("addLocalIds")
     public fun com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>.add(value: kotlin.String) {
      _builder.addLocalIds(value)
    }
    @kotlin.jvm.JvmName("plusAssignLocalIds")

    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    @kotlin.jvm.JvmName("addAllLocalIds")
     public fun com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends all strings in iteration order after the existing entries.
      _builder.addAllLocalIds(values)
    }
    @kotlin.jvm.JvmName("plusAssignAllLocalIds")

    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    @kotlin.jvm.JvmName("setLocalIds")
     public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Overwrites an existing position only, so index must be below the current list size.
      _builder.setLocalIds(index, value)
    }
    @kotlin.jvm.JvmName("clearLocalIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, LocalIdsProxy>.clear() {
      // Empties localIds alone and leaves ids untouched.
      _builder.clearLocalIds()
    }


     /**
      * Reading an unset pair yields the LpcMsgPairReq default instance, not null; hasPair tells
      * the two cases apart.
      */
     public var pair: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq
      @JvmName("getPair")
      get() = _builder.getPair()
      @JvmName("setPair")
     set(value) {
        _builder.setPair(value)
      }
    public fun clearPair() {
      // After clearing, hasPair returns false.
      _builder.clearPair()
    }
    /**
     * @return Whether the pair field is set.
     */
    public fun hasPair(): kotlin.Boolean {
      return _builder.hasPair()
    }

     /**
      * A plain Long with no presence check: reading it gives 0 both after clearConvSeqId and when
      * it was never set.
      */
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

     public var messageStatus: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageStatus
      @JvmName("getMessageStatus")
      get() = _builder.getMessageStatus()
      @JvmName("setMessageStatus")
     set(value) {
        _builder.setMessageStatus(value)
      }
    /**
     * Restores the enum default; as with the other enums, nothing records whether it was ever set.
     */
    public fun clearMessageStatus() {
      _builder.clearMessageStatus()
    }

     /**
      * A String with no has-check, so after clearExtra it cannot be told apart from a field
      * explicitly set to its default.
      */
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
      * Reads false when unset or cleared, the same as an explicit false, since there is no
      * has-check.
      */
     public var isServer: kotlin.Boolean
      @JvmName("getIsServer")
      get() = _builder.getIsServer()
      @JvmName("setIsServer")
     set(value) {
        _builder.setIsServer(value)
      }
    public fun clearIsServer() {
      // Resets isServer to its default and leaves every other field as it was.
      _builder.clearIsServer()
    }
  }
}
