/*
 * Exposes SendConfig's single boolean flag, isSendSelf, through a Dsl that forwards each read,
 * write and clear to the builder it wraps.
 */
package com.elvaren.momarsd.momars_remote_message

public object SendConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig = _builder.build()

    /**
     * Without the JvmName annotations, Kotlin would name these accessors isSendSelf and
     * setSendSelf on the JVM; the annotations fix them as getIsSendSelf and setIsSendSelf.
     */
    public var isSendSelf: kotlin.Boolean
      @JvmName("getIsSendSelf")
      get() = _builder.getIsSendSelf()
      @JvmName("setIsSendSelf")
      set(value) {
        _builder.setIsSendSelf(value)
      }

    public fun clearIsSendSelf() {
      _builder.clearIsSendSelf()
    }

  }
}
