/*
 * Lets Kotlin code fill in a DirectRecallMsgData builder through four properties: a Long, a String
 * and two Booleans. Each one forwards its getter, setter and clear call to the wrapped builder.
 * Since the Dsl keeps no state of its own, assigning the same property twice in a block simply
 * leaves the last value.
 */
package com.elvaren.momarsd.momars_remote_message

public object DirectRecallMsgDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectRecallMsgData = _builder.build()

    /**
     * Unset, this reads 0, and clearRecallMsgId puts it back to 0.
     */
    public var recallMsgId: kotlin.Long
      @JvmName("getRecallMsgId")
      get() = _builder.getRecallMsgId()
      @JvmName("setRecallMsgId")
      set(value) {
        _builder.setRecallMsgId(value)
      }
    public fun clearRecallMsgId() {
      _builder.clearRecallMsgId()
    }

    /**
     * Reads an empty string until set; clearRecallLocalMsgId restores that.
     */
    public var recallLocalMsgId: kotlin.String
      @JvmName("getRecallLocalMsgId")
      get() = _builder.getRecallLocalMsgId()
      @JvmName("setRecallLocalMsgId")
      set(value) {
        _builder.setRecallLocalMsgId(value)
      }
    public fun clearRecallLocalMsgId() {
      _builder.clearRecallLocalMsgId()
    }

    /**
     * The two Boolean properties read false until assigned, and their clear functions reset them
     * to false.
     */
    public var selfRecall: kotlin.Boolean
      @JvmName("getSelfRecall")
      get() = _builder.getSelfRecall()
      @JvmName("setSelfRecall")
      set(value) {
        _builder.setSelfRecall(value)
      }
    public fun clearSelfRecall() {
      _builder.clearSelfRecall()
    }

    public var recallType: kotlin.Boolean
      @JvmName("getRecallType")
      get() = _builder.getRecallType()
      @JvmName("setRecallType")
      set(value) {
        _builder.setRecallType(value)
      }
    public fun clearRecallType() {
      _builder.clearRecallType()
    }

  }
}
