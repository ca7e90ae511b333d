/*
 * Wraps an LpcCmdMoMarsStateReportRsp builder in a Dsl that the top-level builder functions create
 * with _create, run the caller's block on, and finish with _build; this Dsl has no field
 * accessors.
 */
package com.elvaren.momarsd.momars_local_message

/**
 * Protobuf type [com.elvaren.momarsd.momars_local_message.LpcCmdMoMarsStateReportRsp]
 */
public object LpcCmdMoMarsStateReportRspKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline builder functions call this internal factory, and
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdMoMarsStateReportRsp = _builder.build()
  }
}
