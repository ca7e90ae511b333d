/*
 * Presents the four string fields of GroupTransferMsgData as Kotlin properties that read and write
 * one wrapped builder directly. A Dsl is made only through _create, filled by a caller's block,
 * and turned into a message by _build; the functions in GroupTransferMsgDataKtKt run that
 * sequence. The wrapped builder is the only state, so every getter reflects the writes made
 * earlier in the same block.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object GroupTransferMsgDataKt {
  /**
   * The DSL marker stops a nested message block from reaching this receiver implicitly, so a
   * property set inside another DSL block cannot land on this builder by mistake.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline entry points call this internal factory, and
       * JvmSynthetic hides it from Java. The Dsl keeps the builder it is handed, so writes go to
       * that same builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData = _builder.build()

    /**
     * <pre>
     * 旧群主ID
     * </pre>
     */
    public var oldGroupOwnerId: kotlin.String
      @JvmName("getOldGroupOwnerId")
      get() = _builder.getOldGroupOwnerId()
      @JvmName("setOldGroupOwnerId")
      set(value) {
        _builder.setOldGroupOwnerId(value)
      }
    /**
     * <pre>
     * 旧群主ID
     * </pre>
     */
    public fun clearOldGroupOwnerId() {
      // Resets the field in the builder to its default, so copy can drop a value carried over from
      // the source message.
      _builder.clearOldGroupOwnerId()
    }

    /**
     * <pre>
     * 旧群主名
     * </pre>
     */
    public var oldGroupOwnerName: kotlin.String
      @JvmName("getOldGroupOwnerName")
      get() = _builder.getOldGroupOwnerName()
      @JvmName("setOldGroupOwnerName")
      set(value) {
        _builder.setOldGroupOwnerName(value)
      }
    /**
     * <pre>
     * 旧群主名
     * </pre>
     */
    public fun clearOldGroupOwnerName() {
      _builder.clearOldGroupOwnerName()
    }

    /**
     * <pre>
     * 新群主ID
     * </pre>
     */
    public var newGroupOwnerId: kotlin.String
      @JvmName("getNewGroupOwnerId")
      get() = _builder.getNewGroupOwnerId()
      @JvmName("setNewGroupOwnerId")
      set(value) {
        _builder.setNewGroupOwnerId(value)
      }
    /**
     * <pre>
     * 新群主ID
     * </pre>
     */
    public fun clearNewGroupOwnerId() {
      _builder.clearNewGroupOwnerId()
    }

    /**
     * <pre>
     * 新群主名
     * </pre>
     */
    public var newGroupOwnerName: kotlin.String
      @JvmName("getNewGroupOwnerName")
      get() = _builder.getNewGroupOwnerName()
      @JvmName("setNewGroupOwnerName")
      set(value) {
        _builder.setNewGroupOwnerName(value)
      }
    /**
     * <pre>
     * 新群主名
     * </pre>
     */
    public fun clearNewGroupOwnerName() {
      _builder.clearNewGroupOwnerName()
    }
  }
}
