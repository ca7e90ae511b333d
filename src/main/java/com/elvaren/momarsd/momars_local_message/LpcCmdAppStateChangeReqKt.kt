/*
 * Wraps the LpcCmdAppStateChangeReq protobuf builder in a Kotlin DSL that exposes one Boolean,
 * foreground. lpcCmdAppStateChangeReq and copy create a Dsl over a new or copied builder, run the
 * block on it, then call _build.
 */
package com.elvaren.momarsd.momars_local_message

object LpcCmdAppStateChangeReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq = _builder.build()

    var foreground: kotlin.Boolean
      @JvmName("getForeground")
      get() = _builder.getForeground()
      @JvmName("setForeground")
      set(value) {
        _builder.setForeground(value)
      }
    @JvmName("clearForeground")
    fun clearForeground() {
      _builder.clearForeground()
    }
  }
}
