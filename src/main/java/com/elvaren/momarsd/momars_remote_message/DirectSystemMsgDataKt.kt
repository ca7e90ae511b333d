/*
 * Builds and copies DirectSystemMsgData protobuf messages, whose only DSL field is content, by
 * running a caller's block on a Dsl that wraps a message builder and then building it.
 * directSystemMsgData wraps a fresh builder, while copy wraps toBuilder() of an existing message,
 * so content keeps its old value unless the block assigns or clears it.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectSystemMsgData")
public inline fun directSystemMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectSystemMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectSystemMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData.newBuilder())
    .apply { block() }._build()
public object DirectSystemMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Both inline entry points call this once, after the block has run, and JvmSynthetic keeps it
     * out of Java's view.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData = _builder.build()

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * Resets content to its default value on the wrapped builder.
     */
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectSystemMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectSystemMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectSystemMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
