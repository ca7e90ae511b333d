/*
 * Builds and copies GroupInvitationMsgData protobuf messages through a Kotlin DSL over one wrapped
 * builder. It covers two string fields, an integer groupType and a repeated list of
 * InvitationMember entries. Scalar properties map directly to the builder's getters and setters.
 * The invitees list is edited through extension functions that apply only to a DslList tagged with
 * InviteesProxy. groupInvitationMsgData and copy both run the caller's block on the Dsl and then
 * call _build, so list changes made in the block appear in the returned message.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupInvitationMsgData")
inline fun groupInvitationMsgData(block: GroupInvitationMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupInvitationMsgData =
  GroupInvitationMsgDataKt.Dsl._create(MomarsRemote.GroupInvitationMsgData.newBuilder()).apply { block() }._build()
object GroupInvitationMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: MomarsRemote.GroupInvitationMsgData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupInvitationMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupInvitationMsgData = _builder.build()

    /**
     * <code>id</code>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <code>id</code>
     */
    fun clearId() {
      _builder.clearId()
    }

    /**
     * <code>name</code>
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <code>name</code>
     */
    fun clearName() {
      _builder.clearName()
    }

    /**
     * <code>groupType</code>
     */
    var groupType: kotlin.Int
      /**
       * An unset or cleared field reads as 0, and any Int is passed to the builder as is.
       */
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
     * <code>invitees</code>
     */
     val invitees: com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>
      /**
       * Wraps the builder's current list on every read, so the view shows adds made earlier in the
       * same block. The view is a read-only List, so changes go through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getInviteesList()
      )
    /**
     * <code>invitees</code>
     * @param value The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addInvitees")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>.add(value: MomarsRemote.InvitationMember) {
      // Appends after the existing entries; for example, with invitees holding [a], adding b gives
      // [a, b].
      _builder.addInvitees(value)
    }
    /**
     * <code>invitees</code>
     * @param value The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInvitees")
    inline operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>.plusAssign(value: MomarsRemote.InvitationMember) {
      add(value)
    }
    /**
     * <code>invitees</code>
     * @param values The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInvitees")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.InvitationMember>) {
      _builder.addAllInvitees(values)
    }
    /**
     * <code>invitees</code>
     * @param values The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInvitees")
    inline operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.InvitationMember>) {
      // Chosen over the single-element overload when the right side is an Iterable; for example,
      // invitees += listOf(b, c) appends both in order.
      addAll(values)
    }
    /**
     * <code>invitees</code>
     * @param index The index to set the value at.
     * @param value The invitees to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInvitees")
    operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>.set(index: kotlin.Int, value: MomarsRemote.InvitationMember) {
      // Replaces an entry in place without changing the size; with two invitees, index 1 replaces
      // the last one and index 2 is out of range.
      _builder.setInvitees(index, value)
    }
    /**
     * <code>invitees</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInvitees")
    fun com.google.protobuf.kotlin.DslList<MomarsRemote.InvitationMember, InviteesProxy>.clear() {
      _builder.clearInvitees()
    }
     /**
      * The private constructor keeps this proxy from being created. It serves only as a type tag,
      * so these add, set and clear extensions resolve for invitees and not for a DslList of
      * another field.
      */
     class InviteesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
@kotlin.jvm.JvmSynthetic
inline fun MomarsRemote.GroupInvitationMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupInvitationMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupInvitationMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupInvitationMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
