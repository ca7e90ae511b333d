/*
 * Wraps the LpcCmdHttpReq protobuf builder in a Kotlin DSL with three String fields, path, params
 * and options, and one Boolean, global. Each property reads and writes the wrapped builder
 * directly. Assignments in a block therefore apply in call order, and _build captures whatever the
 * builder holds at the end.
 */
package com.elvaren.momarsd.momars_local_message

object LpcCmdHttpReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpReq = _builder.build()

    var path: kotlin.String
      @JvmName("getPath")
      get() = _builder.getPath()
      @JvmName("setPath")
      set(value) {
        _builder.setPath(value)
      }
    /**
     * Resets path to its default, as if it had never been set on a fresh builder.
     */
    @JvmName("clearPath")
    fun clearPath() {
      _builder.clearPath()
    }

    var params: kotlin.String
      @JvmName("getParams")
      get() = _builder.getParams()
      @JvmName("setParams")
      set(value) {
        _builder.setParams(value)
      }
    @JvmName("clearParams")
    fun clearParams() {
      _builder.clearParams()
    }

    var options: kotlin.String
      @JvmName("getOptions")
      get() = _builder.getOptions()
      @JvmName("setOptions")
      set(value) {
        _builder.setOptions(value)
      }
    @JvmName("clearOptions")
    fun clearOptions() {
      _builder.clearOptions()
    }

    var global: kotlin.Boolean
      @JvmName("getGlobal")
      get() = _builder.getGlobal()
      @JvmName("setGlobal")
      set(value) {
        _builder.setGlobal(value)
      }
    @JvmName("clearGlobal")
    fun clearGlobal() {
      _builder.clearGlobal()
    }
  }
}
