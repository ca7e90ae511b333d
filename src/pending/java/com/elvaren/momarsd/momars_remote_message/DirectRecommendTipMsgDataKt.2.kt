package com.elvaren.momarsd.momars_remote_message

/**
 * The block runs on an empty builder and then the message is built. This message has no fields to
 * set, so the result always has default content. Java source cannot call the hyphenated JVM name.
 */
@kotlin.jvm.JvmName("-initializedirectRecommendTipMsgData")
public inline fun directRecommendTipMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.newBuilder())
    .apply { block() }._build()
public object DirectRecommendTipMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData = _builder.build()

  }
}
/**
 * This works on toBuilder() of the receiver, so the receiver is left as it is. With no settable
 * fields, the result equals the receiver.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecommendTipMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectRecommendTipMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
