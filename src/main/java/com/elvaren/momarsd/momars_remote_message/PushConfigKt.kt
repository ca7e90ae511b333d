/*
 * Wraps a PushConfig builder so that a lambda can read, assign and clear each field with property
 * syntax. Every accessor forwards straight to the one builder the Dsl was made with, so the Dsl
 * keeps no state of its own. The message exists only once _build runs, after the caller's block
 * has finished.
 */
package com.elvaren.momarsd.momars_remote_message

public object PushConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig.Builder
  ) {
    /**
     * _create is the only way to get a Dsl, because the constructor is private.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline functions call this from the caller's code, and
     * JvmSynthetic hides it from Java. The returned message is immutable, so setters called on the
     * builder afterwards do not change it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig = _builder.build()

    public var pushTitle: kotlin.String
      @JvmName("getPushTitle")
      get() = _builder.getPushTitle()
      @JvmName("setPushTitle")
      set(value) {
        _builder.setPushTitle(value)
      }

    public fun clearPushTitle() {
      _builder.clearPushTitle()
    }

    public var pushContent: kotlin.String
      @JvmName("getPushContent")
      get() = _builder.getPushContent()
      @JvmName("setPushContent")
      set(value) {
        _builder.setPushContent(value)
      }

    public fun clearPushContent() {
      _builder.clearPushContent()
    }

    public var pushStrategy: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushStrategy
      @JvmName("getPushStrategy")
      get() = _builder.getPushStrategy()
      @JvmName("setPushStrategy")
      set(value) {
        _builder.setPushStrategy(value)
      }

    public fun clearPushStrategy() {
      _builder.clearPushStrategy()
    }

    public var pushAction: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushAction
      @JvmName("getPushAction")
      get() = _builder.getPushAction()
      @JvmName("setPushAction")
      set(value) {
        _builder.setPushAction(value)
      }

    /**
     * pushAction is the only field here with a presence check. The other fields give no way to
     * tell an unset value from one set to its default.
     */
    public fun hasPushAction(): kotlin.Boolean {
      return _builder.hasPushAction()
    }

    public fun clearPushAction() {
      _builder.clearPushAction()
    }

    public var pushData: kotlin.String
      @JvmName("getPushData")
      get() = _builder.getPushData()
      @JvmName("setPushData")
      set(value) {
        _builder.setPushData(value)
      }

    public fun clearPushData() {
      _builder.clearPushData()
    }

    public var collapseId: kotlin.String
      @JvmName("getCollapseId")
      get() = _builder.getCollapseId()
      @JvmName("setCollapseId")
      set(value) {
        _builder.setCollapseId(value)
      }

    public fun clearCollapseId() {
      _builder.clearCollapseId()
    }

  }
}
