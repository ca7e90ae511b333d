/*
 * Creates and copies GroupCoverChangeMsgData messages, which have three string fields, using a
 * protobuf Kotlin DSL. A Dsl holds a single builder. Every property getter, setter and clear call
 * reads or writes that builder directly. The block must run before _build, which the inline entry
 * points guarantee. A new message starts from newBuilder(), while copy starts from an existing
 * message's toBuilder().
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphenated JVM name hides this function from Java callers, who build the message with the
 * plain builder instead.
 */
@kotlin.jvm.JvmName("-initializegroupCoverChangeMsgData")
inline fun groupCoverChangeMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupCoverChangeMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupCoverChangeMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData.newBuilder()).apply { block() }._build()
public object GroupCoverChangeMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * This is the only place the builder becomes a message. It runs once, after the caller's block
     * returns, so later writes to the Dsl would not reach the result.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData = _builder.build()

    public var cover: kotlin.String
      @JvmName("getCover")
      get() = _builder.getCover()
      @JvmName("setCover")
      set(value) {
        _builder.setCover(value)
      }
    public fun clearCover() {
      _builder.clearCover()
    }

    /**
     * The ids are held as one plain string, not a repeated field, so assigning a value replaces
     * the whole string.
     */
    public var coverUserIds: kotlin.String
      @JvmName("getCoverUserIds")
      get() = _builder.getCoverUserIds()
      @JvmName("setCoverUserIds")
      set(value) {
        _builder.setCoverUserIds(value)
      }
    public fun clearCoverUserIds() {
      _builder.clearCoverUserIds()
    }

    /**
     * This groupType is a String, whereas GroupCreateGroupMsgData declares its groupType as an
     * Int. The two cannot be assigned to each other without conversion.
     */
    public var groupType: kotlin.String
      @JvmName("getGroupType")
      get() = _builder.getGroupType()
      @JvmName("setGroupType")
      set(value) {
        _builder.setGroupType(value)
      }
    public fun clearGroupType() {
      _builder.clearGroupType()
    }

  }
}
/**
 * Returns a new message built from a copy of the receiver. Cover, coverUserIds and groupType keep
 * their old values unless the block assigns or clears them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupCoverChangeMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCoverChangeMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupCoverChangeMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
