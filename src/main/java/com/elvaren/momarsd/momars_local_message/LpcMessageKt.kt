/*
 * Builds and edits MomarsLocal.LpcMessage values through a Kotlin DSL layered on the Java protobuf
 * builder. lpcMessage starts from an empty builder, and copy starts from an existing message's
 * toBuilder(). Both wrap that builder in Dsl, run the caller's block against it, then call
 * build(). Every Dsl property reads and writes straight through the one wrapped builder, so a
 * value set earlier in a block is what a later read in the same block returns. remoteMessageOrNull
 * gives a nullable view of the one message-typed field, which is also the only field here with a
 * has-check.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * The hyphen in the JVM name is not a legal Java identifier, so Java code cannot call this and
 * uses newBuilder() instead, while Kotlin code calls it as lpcMessage. For example, lpcMessage {
 * dbMsgId = 7; offline = true } returns a message with those two fields set and every other field
 * at its default.
 */
@kotlin.jvm.JvmName("-initializelpcMessage")
inline fun lpcMessage(block: com.elvaren.momarsd.momars_local_message.LpcMessageKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage =
  com.elvaren.momarsd.momars_local_message.LpcMessageKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage.newBuilder()).apply { block() }._build()
object LpcMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory after they are
       * inlined into other modules, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once at the end of each DSL block. build() turns whatever the block left in the
     * builder into the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage = _builder.build()

     /**
      * Each property maps onto the builder's getter and setter. Its clear function returns the
      * field to its default, which the getter then reports.
      */
     var lpcMsgBloomKey: kotlin.String
      @JvmName("getLpcMsgBloomKey")
      get() = _builder.getLpcMsgBloomKey()
      @JvmName("setLpcMsgBloomKey")
      set(value) {
        _builder.setLpcMsgBloomKey(value)
      }
    fun clearLpcMsgBloomKey() {
      _builder.clearLpcMsgBloomKey()
    }

     var dbMsgId: kotlin.Long
      @JvmName("getDbMsgId")
      get() = _builder.getDbMsgId()
      @JvmName("setDbMsgId")
      set(value) {
        _builder.setDbMsgId(value)
      }
    fun clearDbMsgId() {
      _builder.clearDbMsgId()
    }

     var changeStatusTime: kotlin.Long
      @JvmName("getChangeStatusTime")
      get() = _builder.getChangeStatusTime()
      @JvmName("setChangeStatusTime")
      set(value) {
        _builder.setChangeStatusTime(value)
      }
    fun clearChangeStatusTime() {
      _builder.clearChangeStatusTime()
    }

     /**
      * An unset message field still reads through this getter as a non-null default MsgData. Use
      * hasRemoteMessage or remoteMessageOrNull to tell "not set" from "set to an empty MsgData".
      */
     var remoteMessage: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData
      @JvmName("getRemoteMessage")
      get() = _builder.getRemoteMessage()
      @JvmName("setRemoteMessage")
      set(value) {
        _builder.setRemoteMessage(value)
      }
    fun clearRemoteMessage() {
      _builder.clearRemoteMessage()
    }
    /**
     * @return Whether the remoteMessage field is set.
     */
    fun hasRemoteMessage(): kotlin.Boolean {
      return _builder.hasRemoteMessage()
    }

     var sendStatus: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageSendStatus
      @JvmName("getSendStatus")
      get() = _builder.getSendStatus()
      @JvmName("setSendStatus")
      set(value) {
        _builder.setSendStatus(value)
      }
    fun clearSendStatus() {
      _builder.clearSendStatus()
    }

     var initTime: kotlin.Long
      @JvmName("getInitTime")
      get() = _builder.getInitTime()
      @JvmName("setInitTime")
      set(value) {
        _builder.setInitTime(value)
      }
    fun clearInitTime() {
      _builder.clearInitTime()
    }

     var sendingTime: kotlin.Long
      @JvmName("getSendingTime")
      get() = _builder.getSendingTime()
      @JvmName("setSendingTime")
      set(value) {
        _builder.setSendingTime(value)
      }
    fun clearSendingTime() {
      _builder.clearSendingTime()
    }

     var sentFailTime: kotlin.Long
      @JvmName("getSentFailTime")
      get() = _builder.getSentFailTime()
      @JvmName("setSentFailTime")
      set(value) {
        _builder.setSentFailTime(value)
      }
    fun clearSentFailTime() {
      _builder.clearSentFailTime()
    }

     var sentTime: kotlin.Long
      @JvmName("getSentTime")
      get() = _builder.getSentTime()
      @JvmName("setSentTime")
      set(value) {
        _builder.setSentTime(value)
      }
    fun clearSentTime() {
      _builder.clearSentTime()
    }

     var receivedTime: kotlin.Long
      @JvmName("getReceivedTime")
      get() = _builder.getReceivedTime()
      @JvmName("setReceivedTime")
      set(value) {
        _builder.setReceivedTime(value)
      }
    fun clearReceivedTime() {
      _builder.clearReceivedTime()
    }

     var messageStatus: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageStatus
      @JvmName("getMessageStatus")
      get() = _builder.getMessageStatus()
      @JvmName("setMessageStatus")
      set(value) {
        _builder.setMessageStatus(value)
      }
    fun clearMessageStatus() {
      _builder.clearMessageStatus()
    }

     var readStatus: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageReadStatus
      @JvmName("getReadStatus")
      get() = _builder.getReadStatus()
      @JvmName("setReadStatus")
      set(value) {
        _builder.setReadStatus(value)
      }
    fun clearReadStatus() {
      _builder.clearReadStatus()
    }

     var msgDirection: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgDirection
      @JvmName("getMsgDirection")
      get() = _builder.getMsgDirection()
      @JvmName("setMsgDirection")
      set(value) {
        _builder.setMsgDirection(value)
      }
    fun clearMsgDirection() {
      _builder.clearMsgDirection()
    }

     var extraLocal: kotlin.String
      @JvmName("getExtraLocal")
      get() = _builder.getExtraLocal()
      @JvmName("setExtraLocal")
      set(value) {
        _builder.setExtraLocal(value)
      }
    fun clearExtraLocal() {
      _builder.clearExtraLocal()
    }

     var extraSearch: kotlin.String
      @JvmName("getExtraSearch")
      get() = _builder.getExtraSearch()
      @JvmName("setExtraSearch")
      set(value) {
        _builder.setExtraSearch(value)
      }
    fun clearExtraSearch() {
      _builder.clearExtraSearch()
    }

     var offline: kotlin.Boolean
      @JvmName("getOffline")
      get() = _builder.getOffline()
      @JvmName("setOffline")
      set(value) {
        _builder.setOffline(value)
      }
    fun clearOffline() {
      _builder.clearOffline()
    }

     var extraMessage: kotlin.String
      @JvmName("getExtraMessage")
      get() = _builder.getExtraMessage()
      @JvmName("setExtraMessage")
      set(value) {
        _builder.setExtraMessage(value)
      }
    fun clearExtraMessage() {
      _builder.clearExtraMessage()
    }

     var objectName: kotlin.String
      @JvmName("getObjectName")
      get() = _builder.getObjectName()
      @JvmName("setObjectName")
      set(value) {
        _builder.setObjectName(value)
      }
    fun clearObjectName() {
      _builder.clearObjectName()
    }
  }
}
/**
 * Starts from this.toBuilder(), so fields the block does not touch keep this message's values, and
 * the receiver itself does not change. For example, on a message with dbMsgId = 5 and sentTime =
 * 100, copy { sentTime = 200 } returns dbMsgId 5 and sentTime 200, while the original still reads
 * 100.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage.copy(block: com.elvaren.momarsd.momars_local_message.LpcMessageKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage =
  com.elvaren.momarsd.momars_local_message.LpcMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null only when the field is unset. The receiver is LpcMessageOrBuilder, so this works on
 * both built messages and live builders.
 */
val com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessageOrBuilder.remoteMessageOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.MsgData?
  get() = if (hasRemoteMessage()) getRemoteMessage() else null
