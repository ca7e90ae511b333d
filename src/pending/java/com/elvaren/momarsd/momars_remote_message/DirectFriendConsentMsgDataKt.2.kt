package com.elvaren.momarsd.momars_remote_message

object DirectFriendConsentMsgDataKt {
  /**
   * This Dsl exposes no fields, so any block run on it leaves the message equal to what the
   * builder started with.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    @kotlin.jvm.JvmField
    private val _builder: MomarsRemote.DirectFriendConsentMsgData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.DirectFriendConsentMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.DirectFriendConsentMsgData = _builder.build()
  }
}
