/*
 * Wraps an LpcSyncLocalDataReq builder in a Kotlin DSL whose only field is the repeated items list
 * of LpcSyncLocalData messages. The items property hands out a DslList. The extension functions on
 * that list add, replace or clear elements by calling the builder directly, so the list receiver
 * itself is never touched. As with the other message DSLs, a Dsl is made by _create and finished
 * by _build.
 */
package com.elvaren.momarsd.momars_local_message

public object LpcSyncLocalDataReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalDataReq.Builder
  ) {
    /**
     * Reached only through _create, and PublishedApi lets inline callers in other files use it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalDataReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalDataReq = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * The repeated `items` field, exposed as a DslList.
     */
    public val items: com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>
      /**
       * Each read wraps the builder's current items list in a new DslList, and writes never go
       * through that object but through the extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getItemsList()
      )
    /**
     * Add an element to `items`
     */
    @kotlin.jvm.JvmName("addItems")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>.add(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData) {
      // The ItemsProxy type in the receiver limits these extensions to the items list, so they
      // cannot be applied to another DslList of the same element type.
      _builder.addItems(value)
    }
    /**
     * Assign an element to `items`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignItems")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>.plusAssign(value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData) {
      // Delegates to add, so items += x and items.add(x) reach the builder the same way.
      add(value)
    }
    /**
     * Add all elements to `items`
     */
    @kotlin.jvm.JvmName("addAllItems")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>.addAll(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData>) {
      _builder.addAllItems(values)
    }
    /**
     * Assign all elements to `items`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllItems")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData>) {
      addAll(values)
    }
    /**
     * Set the `index`-th element of `items` to `value`
     */
    @kotlin.jvm.JvmName("setItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>.set(index: kotlin.Int, value: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData) {
      // index must lie within the current items size, and the element there is replaced, not
      // inserted.
      _builder.setItems(index, value)
    }
    /**
     * Clear `items`
     */
    @kotlin.jvm.JvmName("clearItems")
    public fun com.google.protobuf.kotlin.DslList<com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcSyncLocalData, ItemsProxy>.clear() {
      _builder.clearItems()
    }
  }
}
