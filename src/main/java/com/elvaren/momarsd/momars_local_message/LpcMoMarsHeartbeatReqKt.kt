/*
 * Builds and edits MomarsLocal.LpcMoMarsHeartbeatReq values, which carry a request timestamp and
 * an acknowledgement timestamp. A fresh builder, or one from toBuilder(), is wrapped in Dsl, the
 * caller's block sets fields on it, and build() returns the message. Both fields are plain Long
 * values with no has-check, so an unset field reads as its default and clearing one returns it
 * there.
 */
package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcMoMarsHeartbeatReq")
inline fun lpcMoMarsHeartbeatReq(block: com.elvaren.momarsd.momars_local_message.LpcMoMarsHeartbeatReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq =
  com.elvaren.momarsd.momars_local_message.LpcMoMarsHeartbeatReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq.newBuilder()).apply { block() }._build()
object LpcMoMarsHeartbeatReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq = _builder.build()

     /**
      * Writes go straight to the wrapped builder, so a value set here is what a later read in the
      * same block returns.
      */
     var ackTimestamp: kotlin.Long
      @JvmName("getAckTimestamp")
      get() = _builder.getAckTimestamp()
      @JvmName("setAckTimestamp")
      set(value) {
        _builder.setAckTimestamp(value)
      }
    fun clearAckTimestamp() {
      _builder.clearAckTimestamp()
    }

     var reqTimestamp: kotlin.Long
      @JvmName("getReqTimestamp")
      get() = _builder.getReqTimestamp()
      @JvmName("setReqTimestamp")
      set(value) {
        _builder.setReqTimestamp(value)
      }
    fun clearReqTimestamp() {
      _builder.clearReqTimestamp()
    }
  }
}
/**
 * Leaves the receiver unchanged. For example, copying a request that has reqTimestamp = 10 with
 * copy { ackTimestamp = 12 } yields reqTimestamp 10 and ackTimestamp 12.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcMoMarsHeartbeatReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMoMarsHeartbeatReq =
  com.elvaren.momarsd.momars_local_message.LpcMoMarsHeartbeatReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
