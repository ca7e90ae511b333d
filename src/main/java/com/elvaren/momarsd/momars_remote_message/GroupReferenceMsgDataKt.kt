/*
 * Builds and edits immutable GroupReferenceMsgData protobuf messages. groupReferenceMsgData wraps
 * a new builder, and copy wraps toBuilder() of an existing message, in a Dsl. The caller's block
 * then writes the referenced message's Long id, sender user id, content and String local id
 * straight into that builder before _build() returns the result.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * The hyphenated JVM name hides this from Java callers. The block runs once, and any field it
 * skips keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializegroupReferenceMsgData")
inline fun groupReferenceMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupReferenceMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupReferenceMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData.newBuilder()).apply { block() }._build()
object GroupReferenceMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData.Builder
  ) {
    /**
     * Because the constructor is private, _create is the only way to wrap a builder. It is
     * internal but PublishedApi so that the inline builder functions can call it.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData = _builder.build()

    /**
     * <pre>
     * referenced message id
     * </pre>
     */
    var referMsgId: kotlin.Long
      @JvmName("getReferMsgId")
      get() = _builder.getReferMsgId()
      @JvmName("setReferMsgId")
      set(value) {
        // referMsgId is a Long while referLocalMsgId is a String, so the two ids are set through
        // separate properties. Nothing here converts one into the other.
        _builder.setReferMsgId(value)
      }
    /**
     * <pre>
     * referenced message id
     * </pre>
     */
    fun clearReferMsgId() {
      _builder.clearReferMsgId()
    }

    /**
     * <pre>
     * userId of the sender of the referenced message
     * </pre>
     */
    var referMsgUserId: kotlin.String
      @JvmName("getReferMsgUserId")
      get() = _builder.getReferMsgUserId()
      @JvmName("setReferMsgUserId")
      set(value) {
        _builder.setReferMsgUserId(value)
      }
    /**
     * <pre>
     * userId of the sender of the referenced message
     * </pre>
     */
    fun clearReferMsgUserId() {
      _builder.clearReferMsgUserId()
    }

    /**
     * <pre>
     * the message body referenced in the reference message
     * </pre>
     */
    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     * the message body referenced in the reference message
     * </pre>
     */
    fun clearContent() {
      // Resets content to its default. Setting content again later in the same block restores a
      // value, since the steps run in order.
      _builder.clearContent()
    }

    /**
     * <pre>
     * referenced local message id
     * </pre>
     */
    var referLocalMsgId: kotlin.String
      @JvmName("getReferLocalMsgId")
      get() = _builder.getReferLocalMsgId()
      @JvmName("setReferLocalMsgId")
      set(value) {
        _builder.setReferLocalMsgId(value)
      }
    /**
     * <pre>
     * referenced local message id
     * </pre>
     */
    fun clearReferLocalMsgId() {
      _builder.clearReferLocalMsgId()
    }
  }
}
/**
 * Starts from the receiver's values, so ref.copy { content = "x" } keeps referMsgId,
 * referMsgUserId and referLocalMsgId from ref and replaces only content.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupReferenceMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupReferenceMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupReferenceMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
