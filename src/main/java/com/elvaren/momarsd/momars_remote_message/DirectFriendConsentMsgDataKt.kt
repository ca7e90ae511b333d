/*
 * Wraps a DirectFriendConsentMsgData builder so its senderName, receiverName and describe fields
 * can be set as properties in a DSL block. Every access forwards to the builder, and _build turns
 * the builder's current state into a message.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `DirectFriendConsentMsgData`
 */
public object DirectFriendConsentMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * _build and the property setters share the one builder, so the values set before this call
     * are the ones the message carries.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectFriendConsentMsgData = _builder.build()

    public var senderName: kotlin.String
      @JvmName("getSenderName")
      get() = _builder.getSenderName()
      @JvmName("setSenderName")
      set(value) {
        _builder.setSenderName(value)
      }
    public fun clearSenderName() {
      _builder.clearSenderName()
    }

    public var receiverName: kotlin.String
      @JvmName("getReceiverName")
      get() = _builder.getReceiverName()
      @JvmName("setReceiverName")
      set(value) {
        _builder.setReceiverName(value)
      }
    public fun clearReceiverName() {
      _builder.clearReceiverName()
    }

    public var describe: kotlin.String
      @JvmName("getDescribe")
      get() = _builder.getDescribe()
      @JvmName("setDescribe")
      set(value) {
        _builder.setDescribe(value)
      }
    /**
     * Resets describe to its field default without touching the other two fields.
     */
    public fun clearDescribe() {
      _builder.clearDescribe()
    }
  }
}
