/*
 * Produces GroupCustomMsgData messages, which have two string fields, through a protobuf Kotlin
 * DSL. The top-level function and copy both wrap a builder in a Dsl: an empty builder for a new
 * message, or the receiver's toBuilder() for a copy. Both run the caller's block and then build
 * the result once.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Because of the hyphenated JVM name, this function can only be reached from Kotlin.
 */
@kotlin.jvm.JvmName("-initializegroupCustomMsgData")
inline fun groupCustomMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupCustomMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupCustomMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData.newBuilder()).apply { block() }._build()
public object GroupCustomMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData = _builder.build()

    /**
     * The payload is a single string. This code places no format or length limit on it.
     */
    public var data: kotlin.String
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    public fun clearData() {
      _builder.clearData()
    }

    /**
     * Setting or clearing this field changes only the builder; the message reflects it once _build
     * runs.
     */
    public var msgName: kotlin.String
      @JvmName("getMsgName")
      get() = _builder.getMsgName()
      @JvmName("setMsgName")
      set(value) {
        _builder.setMsgName(value)
      }
    public fun clearMsgName() {
      _builder.clearMsgName()
    }

  }
}
/**
 * Builds a new message from a copy of the receiver. Data and msgName carry over unless the block
 * changes them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupCustomMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupCustomMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
