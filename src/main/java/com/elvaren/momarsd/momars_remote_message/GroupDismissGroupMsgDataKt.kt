/*
 * Exposes the GroupDismissGroupMsgData builder as a Kotlin DSL over five fields: content, type,
 * groupType, operatorId and operatorName. The Dsl keeps only the builder handed to _create. Every
 * property read, write and clear goes straight into that builder, so a value set earlier in a
 * block is seen by later reads in the same block. _build runs after the block and turns the
 * builder into a message.
 */
package com.elvaren.momarsd.momars_remote_message

public object GroupDismissGroupMsgDataKt {
  /**
   * The constructor is private, so a Dsl can only come from _create, and each instance wraps a
   * builder supplied by its caller. ProtoDslMarker stops a nested DSL block from reaching this
   * receiver's properties implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData = _builder.build()

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    public fun clearContent() {
      _builder.clearContent()
    }

    public var type: kotlin.Int
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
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

    public var operatorId: kotlin.String
      @JvmName("getOperatorId")
      get() = _builder.getOperatorId()
      @JvmName("setOperatorId")
      set(value) {
        _builder.setOperatorId(value)
      }
    public fun clearOperatorId() {
      _builder.clearOperatorId()
    }

    public var operatorName: kotlin.String
      @JvmName("getOperatorName")
      get() = _builder.getOperatorName()
      @JvmName("setOperatorName")
      set(value) {
        _builder.setOperatorName(value)
      }
    public fun clearOperatorName() {
      _builder.clearOperatorName()
    }
  }
}
