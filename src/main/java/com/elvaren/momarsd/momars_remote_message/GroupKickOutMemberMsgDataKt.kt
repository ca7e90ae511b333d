/*
 * Provides a Kotlin DSL over a GroupKickOutMemberMsgData builder, with an integer groupType, two
 * operator strings and a repeated list of KickOutMember entries. A Dsl is made only through
 * _create around an existing builder and is finished through _build. Every property and list
 * extension in between writes to that same builder. When cleared, scalar fields fall back to 0 or
 * the empty string. The removeMembers list is read through a fresh DslList view and changed only
 * by the extensions tagged with RemoveMembersProxy.
 */
package com.elvaren.momarsd.momars_remote_message

object GroupKickOutMemberMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: MomarsRemote.GroupKickOutMemberMsgData.Builder
  ) {
    /**
     * The constructor is private, so this factory is the only way to get a Dsl. The builder passed
     * in is stored directly and not copied, so writes through the Dsl show up in that builder.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupKickOutMemberMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupKickOutMemberMsgData = _builder.build()

    /**
     * <code>groupType</code>
     */
    var groupType: kotlin.Int
      @JvmName("getGroupType")
      get() = _builder.getGroupType()
      @JvmName("setGroupType")
      set(value) {
        _builder.setGroupType(value)
      }
    /**
     * <code>groupType</code>
     */
    fun clearGroupType() {
      _builder.clearGroupType()
    }

    /**
     * <code>operateId</code>
     */
    var operateId: kotlin.String
      @JvmName("getOperateId")
      get() = _builder.getOperateId()
      @JvmName("setOperateId")
      set(value) {
        _builder.setOperateId(value)
      }
    /**
     * <code>operateId</code>
     */
    fun clearOperateId() {
      _builder.clearOperateId()
    }

    /**
     * <code>operateName</code>
     */
    var operateName: kotlin.String
      @JvmName("getOperateName")
      get() = _builder.getOperateName()
      @JvmName("setOperateName")
      set(value) {
        _builder.setOperateName(value)
      }
    /**
     * <code>operateName</code>
     */
    fun clearOperateName() {
      _builder.clearOperateName()
    }

    /**
     * <code>removeMembers</code>
     */
     val removeMembers: com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>
      /**
       * A new wrapper is made on each access, so adds, sets and clears made through the extensions
       * show in the next read.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRemoveMembersList()
      )
    /**
     * <code>removeMembers</code>
     * @param value The removeMembers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRemoveMembers")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>.add(value: MomarsRemote.KickOutMember) {
      _builder.addRemoveMembers(value)
    }
    /**
     * <code>removeMembers</code>
     * @param value The removeMembers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRemoveMembers")
    inline operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>.plusAssign(value: MomarsRemote.KickOutMember) {
      add(value)
    }
    /**
     * <code>removeMembers</code>
     * @param values The removeMembers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRemoveMembers")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.KickOutMember>) {
      // Appends every element of values in iteration order after the existing entries; an empty
      // Iterable leaves the list unchanged.
      _builder.addAllRemoveMembers(values)
    }
    /**
     * <code>removeMembers</code>
     * @param values The removeMembers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRemoveMembers")
    inline operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.KickOutMember>) {
      addAll(values)
    }
    /**
     * <code>removeMembers</code>
     * @param index The index to set the value at.
     * @param value The removeMembers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRemoveMembers")
    operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>.set(index: kotlin.Int, value: MomarsRemote.KickOutMember) {
      // Overwrites one entry; for example, with removeMembers [a, b], setting index 0 to c gives
      // [c, b], while index 2 is out of range.
      _builder.setRemoveMembers(index, value)
    }
    /**
     * <code>removeMembers</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRemoveMembers")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.KickOutMember, RemoveMembersProxy>.clear() {
      // Empties only removeMembers; groupType and the operator fields keep their values.
      _builder.clearRemoveMembers()
    }
     class RemoveMembersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
