/*
 * Wraps a GroupMsgData builder in a Kotlin DSL with one string field, content, whose getter and
 * setter act on the builder held by Dsl. _build then turns that builder's current state into the
 * message.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * 群聊
 */
public object GroupMsgDataKt {
  @kotlin.OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.GroupMsgData.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.GroupMsgData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.GroupMsgData = _builder.build()

    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    public fun clearContent() {
      _builder.clearContent()
    }
  }
}
