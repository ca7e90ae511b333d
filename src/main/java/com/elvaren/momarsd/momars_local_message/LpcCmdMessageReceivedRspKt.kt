/*
 * Builds LpcCmdMessageReceivedRsp messages the same way as the other DSL files:
 * lpcCmdMessageReceivedRsp wraps a new builder in Dsl, runs the block, and calls _build. The Dsl
 * has no field properties, so nothing in the block can reach the builder, and the built message
 * holds only defaults.
 */
@file:JvmName("LpcCmdMessageReceivedRspKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcCmdMessageReceivedRsp")
public inline fun lpcCmdMessageReceivedRsp(block: com.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedRsp.newBuilder()).apply { block() }._build()
public object LpcCmdMessageReceivedRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedRsp.Builder
  ) {
    /**
     * The inline builder and copy functions can reach this only because it is marked PublishedApi.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedRsp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMessageReceivedRsp = _builder.build()
  }
}
