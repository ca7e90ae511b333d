package com.elvaren.momarsd.momars_remote_message

/**
 * The leading dash makes this name unusable from Java, so only Kotlin callers reach this inline
 * builder. Fields not set in the block keep their defaults.
 */
@kotlin.jvm.JvmName("-initializegroupAudioData")
inline fun groupAudioData(block: com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData =
  com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.newBuilder()).apply { block() }._build()
public object GroupAudioDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.Builder
  ) {
    public companion object {
      /**
       * Published because the public inline functions above and below call it. Hidden from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData = _builder.build()

    /**
     * ByteString is immutable, so the stored audio cannot change after assignment.
     */
    public var audio: com.google.protobuf.ByteString
      @JvmName("getAudio")
      get() = _builder.getAudio()
      @JvmName("setAudio")
      set(value) {
        _builder.setAudio(value)
      }
    public fun clearAudio() {
      _builder.clearAudio()
    }

    public var audioExt: kotlin.String
      @JvmName("getAudioExt")
      get() = _builder.getAudioExt()
      @JvmName("setAudioExt")
      set(value) {
        _builder.setAudioExt(value)
      }
    public fun clearAudioExt() {
      _builder.clearAudioExt()
    }

  }
}
/**
 * toBuilder carries over every field, so the block only sets what differs. The receiver is left
 * unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupAudioData =
  com.elvaren.momarsd.momars_remote_message.GroupAudioDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
