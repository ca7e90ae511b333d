package com.elvaren.momarsd.momars_remote_message

/**
 * Protobuf type `NoticeMsgBoxClearData`
 */
public object NoticeMsgBoxClearDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsRemote.NoticeMsgBoxClearData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: MomarsRemote.NoticeMsgBoxClearData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): MomarsRemote.NoticeMsgBoxClearData = _builder.build()

    /**
     * `bool isDelConv`
     */
    public var isDelConv: kotlin.Boolean
      /**
       * Explicit names give getIsDelConv and setIsDelConv. Without them, Kotlin would name the
       * accessors of an "is" property isDelConv and setDelConv.
       */
      @JvmName("getIsDelConv")
      get() = _builder.getIsDelConv()
      @JvmName("setIsDelConv")
      set(value) {
        _builder.setIsDelConv(value)
      }
    /**
     * `bool isDelConv`
     */
    public fun clearIsDelConv() {
      // Resets the field to false, the default.
      _builder.clearIsDelConv()
    }

    /**
     * `repeated string convIds`
     */
    public val convIds: com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>
      /**
       * This is a read-only wrapper over the builder's list. Changes go only through the extension
       * functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConvIdsList()
      )
    /**
     * `repeated string convIds`
     * @param value The convIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConvIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>.add(value: kotlin.String) {
      // Appends to the end of the list. Duplicates are kept, not merged.
      _builder.addConvIds(value)
    }
    /**
     * `repeated string convIds`
     * @param value The convIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE", "UNUSED_PARAMETER")
    @kotlin.jvm.JvmName("plusAssignConvIds")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>.plusAssign(value: kotlin.String) {
      // add and plusAssign erase to the same JVM signature, which is why their JvmName values
      // differ. An expression such as `convIds += id` ends up here.
      add(value)
    }
    /**
     * `repeated string convIds`
     * @param values The convIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConvIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllConvIds(values)
    }
    /**
     * `repeated string convIds`
     * @param values The convIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE", "UNUSED_PARAMETER")
    @kotlin.jvm.JvmName("plusAssignAllConvIds")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string convIds`
     * @param index The index to set the value at.
     * @param value The convIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConvIds")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // index must lie in 0 until size. Otherwise the builder throws IndexOutOfBoundsException.
      _builder.setConvIds(index, value)
    }
    /**
     * `repeated string convIds`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConvIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ConvIdsProxy>.clear() {
      // Empties only this list. All other builder fields are kept.
      _builder.clearConvIds()
    }
    /**
     * Never instantiated. It only tags DslList, so these extensions apply to convIds and not to
     * any other string list.
     */
    public class ConvIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
