/*
 * Builds GroupCreateGroupMsgData messages with a Kotlin DSL. These messages have scalar fields for
 * group type, id and name, plus a repeated list of CreateGroupInvitee entries. Scalar properties
 * pass straight through to the wrapped builder. The invitees list is exposed as a read-only
 * DslList. Changes to that list go through extension functions declared inside Dsl, so they
 * resolve only within a build or copy block, and each one writes to the builder rather than to the
 * list object. The block runs first, then _build turns the builder into the message.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen in the JVM name keeps Java code from calling this function. Kotlin callers write
 * groupCreateGroupMsgData { ... }.
 */
@kotlin.jvm.JvmName("-initializegroupCreateGroupMsgData")
inline fun groupCreateGroupMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupCreateGroupMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupCreateGroupMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData.newBuilder()).apply { block() }._build()
public object GroupCreateGroupMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the caller's block, on the builder that every property and list edit has
     * written to.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData = _builder.build()

    /**
     * A proxy for manipulating the elements of type
     * [com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee]
     * as a [com.google.protobuf.kotlin.DslList].
     */
    public class InviteesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * An Int here, while GroupCoverChangeMsgData uses a String for its groupType. Values cannot be
     * moved between the two without conversion.
     */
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

    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * Each read wraps the builder's current invitees list in a new DslList. The wrapper has no
     * mutators of its own; add, plusAssign, set and clear below supply them and write to _builder.
     */
    public val invitees: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getInviteesList()
      )
    /**
     * @param value The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addInvitees")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>.add(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee) {
      // Appends at the end. For example, invitees += a followed by invitees += listOf(b, c) leaves
      // the list as a, b, c.
      _builder.addInvitees(value)
    }
    /**
     * @param value The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInvitees")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>.plusAssign(value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee) {
      // Delegates to add, so invitees += x and invitees.add(x) follow the same path.
      add(value)
    }
    /**
     * @param values The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInvitees")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee>) {
      // Appends the values in the order the Iterable yields them, after any invitees already
      // present.
      _builder.addAllInvitees(values)
    }
    /**
     * @param values The invitees to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInvitees")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee>) {
      // Kotlin picks this overload when the right-hand side is an Iterable, and the single-element
      // one otherwise.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The invitees to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInvitees")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee) {
      // Replaces an existing entry only. The index must lie in 0 until the current size. With two
      // invitees, index 2 throws IndexOutOfBoundsException from the list instead of appending.
      _builder.setInvitees(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInvitees")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_remote_message.MomarsRemote.CreateGroupInvitee, InviteesProxy>.clear() {
      // Removes every invitee from the builder and leaves the other fields as they are.
      _builder.clearInvitees()
    }

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }
  }
}
/**
 * Invitees copied from the receiver stay in the list, so += appends to them. To replace the list,
 * call invitees.clear() first inside the block.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupCreateGroupMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCreateGroupMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupCreateGroupMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
