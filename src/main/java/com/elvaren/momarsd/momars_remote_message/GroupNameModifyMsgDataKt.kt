/*
 * Builds and edits immutable GroupNameModifyMsgData protobuf messages through a Kotlin DSL. The
 * top-level function starts from an empty builder, and copy starts from toBuilder() of an existing
 * message. Both wrap that builder in a Dsl, run the caller's block on it, then call _build(). Dsl
 * properties read and write the wrapped builder directly, so assignments apply in the order
 * written and the last one to a field wins.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphen makes this JVM name unusable from Java source. Kotlin callers write
 * groupNameModifyMsgData { ... }, and any field the block never sets keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializegroupNameModifyMsgData")
inline fun groupNameModifyMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupNameModifyMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupNameModifyMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData.newBuilder()).apply { block() }._build()
object GroupNameModifyMsgDataKt {
  // ProtoDslMarker is a DslMarker, so inside a nested DSL block this Dsl's members cannot be
  // reached implicitly by mistake.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory, since their
       * bodies are inlined into callers. The private constructor makes _create the only way to get
       * a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData = _builder.build()

    /**
     * <pre>
     * group name
     * </pre>
     */
    var groupName: kotlin.String
      @JvmName("getGroupName")
      get() = _builder.getGroupName()
      @JvmName("setGroupName")
      set(value) {
        _builder.setGroupName(value)
      }
    /**
     * <pre>
     * group name
     * </pre>
     */
    fun clearGroupName() {
      // After this call, getGroupName returns the field's default, not any value set earlier in
      // the block.
      _builder.clearGroupName()
    }

    /**
     * <pre>
     * chat type
     * </pre>
     */
    var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     * chat type
     * </pre>
     */
    fun clearType() {
      _builder.clearType()
    }

    /**
     * <pre>
     * id of the session / group
     * </pre>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <pre>
     * id of the session / group
     * </pre>
     */
    fun clearId() {
      _builder.clearId()
    }

    /**
     * <pre>
     * group type
     * </pre>
     */
    var groupType: kotlin.String
      @JvmName("getGroupType")
      get() = _builder.getGroupType()
      @JvmName("setGroupType")
      set(value) {
        _builder.setGroupType(value)
      }
    /**
     * <pre>
     * group type
     * </pre>
     */
    fun clearGroupType() {
      _builder.clearGroupType()
    }

    /**
     * <pre>
     * the display name of group / session
     * </pre>
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     * the display name of group / session
     * </pre>
     */
    fun clearName() {
      _builder.clearName()
    }

    /**
     * <pre>
     * avatar color
     * </pre>
     */
    var avatarColor: kotlin.String
      @JvmName("getAvatarColor")
      get() = _builder.getAvatarColor()
      @JvmName("setAvatarColor")
      set(value) {
        _builder.setAvatarColor(value)
      }
    /**
     * <pre>
     * avatar color
     * </pre>
     */
    fun clearAvatarColor() {
      _builder.clearAvatarColor()
    }

    /**
     * <pre>
     * avatar
     * </pre>
     */
    var groupAvatar: kotlin.String
      @JvmName("getGroupAvatar")
      get() = _builder.getGroupAvatar()
      @JvmName("setGroupAvatar")
      set(value) {
        _builder.setGroupAvatar(value)
      }
    /**
     * <pre>
     * avatar
     * </pre>
     */
    fun clearGroupAvatar() {
      _builder.clearGroupAvatar()
    }
  }
}
/**
 * toBuilder() carries over every field, so msg.copy { name = "B" } returns a message with name "B"
 * and with msg's groupName, id and other fields. msg itself is immutable and stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupNameModifyMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupNameModifyMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupNameModifyMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
