/*
 * Wraps a GroupMemberQuitMsgData builder in a Kotlin DSL. Each property reads or writes the single
 * builder held by Dsl, and the removeMembers list sends every change back to that same builder. A
 * Dsl is created only through _create, filled inside a block, and turned into a message by _build,
 * so all setters must run before _build for their values to appear in the result.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * 群成员退出
 */
public object GroupMemberQuitMsgDataKt {
  @kotlin.OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.GroupMemberQuitMsgData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline builder functions in other files call this internal
       * factory, and the private constructor makes it the only way to get a Dsl.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupMemberQuitMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupMemberQuitMsgData = _builder.build()

    public var operateId: kotlin.String
      @JvmName("getOperateId")
      get() = _builder.getOperateId()
      @JvmName("setOperateId")
      set(value) {
        _builder.setOperateId(value)
      }
    /**
     * Resets operateId to the field's default instead of to a chosen value.
     */
    public fun clearOperateId() {
      _builder.clearOperateId()
    }

    public var operateName: kotlin.String
      @JvmName("getOperateName")
      get() = _builder.getOperateName()
      @JvmName("setOperateName")
      set(value) {
        _builder.setOperateName(value)
      }
    public fun clearOperateName() {
      _builder.clearOperateName()
    }

    public var groupType: kotlin.Int
      @JvmName("getGroupType")
      get() = _builder.getGroupType()
      @JvmName("setGroupType")
      set(value) {
        _builder.setGroupType(value)
      }
    public fun clearGroupType() {
      _builder.clearGroupType()
    }

    // 仅用作 DslList 的类型标记
    public class RemoveMembersProxy private constructor() : DslProxy()

    /**
     * Each access wraps the builder's current list, so reads see earlier adds. Changes go through
     * the extension functions below, which call the builder directly rather than the list.
     */
    public val removeMembers: DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>
      get() = DslList(
        _builder.getRemoveMembersList()
      )

    @JvmName("addRemoveMembers")
    public fun DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>.add(value: MomarsRemote.RemoveMember) {
      _builder.addRemoveMembers(value)
    }

    /**
     * removeMembers += member just calls add and appends one entry at the end.
     */
    @JvmName("plusAssignRemoveMembers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>.plusAssign(value: MomarsRemote.RemoveMember) {
      add(value)
    }

    @JvmName("addAllRemoveMembers")
    public fun DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.RemoveMember>) {
      _builder.addAllRemoveMembers(values)
    }

    /**
     * Appends in iteration order; for example, after add(c), removeMembers += listOf(a, b) leaves
     * [c, a, b].
     */
    @JvmName("plusAssignAllRemoveMembers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.RemoveMember>) {
      addAll(values)
    }

    /**
     * Replaces an entry in place, so index must be below the current size; with [c, a, b],
     * removeMembers[0] = d gives [d, a, b].
     */
    @JvmName("setRemoveMembers")
    public operator fun DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>.set(index: kotlin.Int, value: MomarsRemote.RemoveMember) {
      _builder.setRemoveMembers(index, value)
    }

    /**
     * Empties only removeMembers; operateId, operateName and groupType keep their values.
     */
    @JvmName("clearRemoveMembers")
    public fun DslList<MomarsRemote.RemoveMember, RemoveMembersProxy>.clear() {
      _builder.clearRemoveMembers()
    }
  }
}
