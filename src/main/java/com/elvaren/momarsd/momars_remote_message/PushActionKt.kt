/*
 * Offers a Kotlin DSL over PushAction.Builder with two string properties, path and parameters,
 * each forwarding get, set and clear to the builder. The wrapper keeps no state of its own, so
 * every change lands directly in the wrapped builder.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `PushAction`
 */
public object PushActionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.PushAction.Builder
  ) {
    public companion object {
      /**
       * JvmSynthetic hides this factory from Java callers, so only Kotlin inline builders reach
       * it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.PushAction.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.PushAction = _builder.build()

    /**
     * `string path`
     */
    public var path: kotlin.String
      /**
       * JvmName keeps the Java-visible accessor names matching the builder's getPath and setPath.
       */
      @JvmName("getPath")
      get() = _builder.getPath()
      @JvmName("setPath")
      set(value) {
        _builder.setPath(value)
      }
    /**
     * `string path`
     */
    public fun clearPath() {
      _builder.clearPath()
    }

    /**
     * `string parameters`
     */
    public var parameters: kotlin.String
      @JvmName("getParameters")
      get() = _builder.getParameters()
      @JvmName("setParameters")
      set(value) {
        _builder.setParameters(value)
      }
    /**
     * `string parameters`
     */
    public fun clearParameters() {
      _builder.clearParameters()
    }
  }
}
