/*
 * Wraps an LpcSyncLocalData builder in a Kotlin DSL so that the id (a Long) and four String fields
 * can be set by plain property assignment. Every getter, setter and clear call goes straight to
 * the wrapped builder. The Dsl keeps no state of its own, so a read returns what the builder holds
 * at that moment. A Dsl is made by _create and turned into a message by _build, and the top-level
 * builder functions call them in that order.
 */
package com.elvaren.momarsd.momars_local_message

public object LpcSyncLocalDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData.Builder
  ) {
    /**
     * _create is the only way to get a Dsl, and PublishedApi lets the inline copy function in
     * another file call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData = _builder.build()

    public var id: kotlin.Long
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }

    public var objectName: kotlin.String
      @JvmName("getObjectName")
      get() = _builder.getObjectName()
      @JvmName("setObjectName")
      set(value) {
        _builder.setObjectName(value)
      }
    public fun clearObjectName() {
      _builder.clearObjectName()
    }

    public var extraMessage: kotlin.String
      @JvmName("getExtraMessage")
      get() = _builder.getExtraMessage()
      @JvmName("setExtraMessage")
      set(value) {
        _builder.setExtraMessage(value)
      }
    public fun clearExtraMessage() {
      _builder.clearExtraMessage()
    }

    public var extraLocal: kotlin.String
      @JvmName("getExtraLocal")
      get() = _builder.getExtraLocal()
      @JvmName("setExtraLocal")
      set(value) {
        _builder.setExtraLocal(value)
      }
    public fun clearExtraLocal() {
      _builder.clearExtraLocal()
    }

    public var extraSearch: kotlin.String
      @JvmName("getExtraSearch")
      get() = _builder.getExtraSearch()
      @JvmName("setExtraSearch")
      set(value) {
        _builder.setExtraSearch(value)
      }
    public fun clearExtraSearch() {
      _builder.clearExtraSearch()
    }
  }
}
