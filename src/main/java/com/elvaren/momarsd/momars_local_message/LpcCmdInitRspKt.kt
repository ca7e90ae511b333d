/*
 * Builds LpcCmdInitRsp messages with the same DSL pattern as the request: lpcCmdInitRsp wraps a
 * fresh builder in Dsl, runs the block, and builds the message. This Dsl has no field properties,
 * and the builder is private, so the block cannot change anything and the result always holds only
 * default values.
 */
@file:JvmName("LpcCmdInitRspKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

@kotlin.jvm.JvmName("-initializelpcCmdInitRsp")
public inline fun lpcCmdInitRsp(block: com.elvaren.momarsd.momars_local_message.LpcCmdInitRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdInitRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitRsp.newBuilder()).apply { block() }._build()
public object LpcCmdInitRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitRsp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitRsp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the builder's message as it stands, since nothing in the Dsl can set a field.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdInitRsp = _builder.build()
  }
}
