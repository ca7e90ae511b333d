/*
 * Wraps the HeartbeatResponse builder in a Dsl whose single property, timestamp, reads and writes
 * that builder directly. _create and _build come before and after the caller's block in the inline
 * functions of HeartbeatResponseKtKt.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object HeartbeatResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.HeartbeatResponse = _builder.build()

    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    public var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        // The Long goes through untouched: this code checks neither sign nor range and converts no
        // units, so the message carries exactly the caller's value.
        _builder.setTimestamp(value)
      }
    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
  }
}
