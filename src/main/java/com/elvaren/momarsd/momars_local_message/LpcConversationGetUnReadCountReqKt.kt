/*
 * Builds and edits LpcConversationGetUnReadCountReq messages, whose two repeated enum fields,
 * convType and muteLevel, are exposed as DslList views over the builder's lists. Each field gets
 * add, addAll, indexed set and clear as extensions on its own DslList type, plus += operators that
 * forward to add or addAll, and all of them write straight to the builder. The entry functions at
 * the end create or copy a builder, run the caller's block on a Dsl and build once.
 */
package com.elvaren.momarsd.momars_local_message

import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.PublishedApi

public object LpcConversationGetUnReadCountReqKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: MomarsLocal.LpcConversationGetUnReadCountReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: MomarsLocal.LpcConversationGetUnReadCountReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): MomarsLocal.LpcConversationGetUnReadCountReq = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class ConvTypeProxy private constructor(): DslProxy()

     /**
      * ConvTypeProxy is never instantiated and serves only as the second type argument, so the
      * extensions below resolve for this list and not for muteLevel's, while the JvmName
      * annotations keep their erased JVM signatures apart.
      */
     public val convType: com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConvTypeList()
      )
    /**
     * @param value The convType to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConvType")
    public fun com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>.add(value: MomarsRemote.MsgType) {
      // Appends one value at the end, and repeated calls keep duplicates, so adding the same
      // MsgType twice leaves two entries.
      _builder.addConvType(value)
    }
    /**
     * @param value The convType to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConvType")
    public operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>.plusAssign(value: MomarsRemote.MsgType) {
      // Writing convType += x compiles to this operator, which just forwards to add, so both
      // spellings behave the same.
      add(value)
    }
    /**
     * @param values The conv_type to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConvType")
    public fun com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.MsgType>) {
      // Appends every element of values in iteration order after the existing entries, and an
      // empty Iterable leaves the list unchanged.
      _builder.addAllConvType(values)
    }
    /**
     * @param values The conv_type to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConvType")
    public operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.MsgType>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The convType to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConvType")
    public operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>.set(index: kotlin.Int, value: MomarsRemote.MsgType) {
      // Replaces an existing entry, so index must lie in 0 until the current size; after two adds
      // only 0 and 1 are valid, and set does not grow the list.
      _builder.setConvType(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConvType")
    public fun com.google.protobuf.kotlin.DslList<MomarsRemote.MsgType, ConvTypeProxy>.clear() {
        // Removes every convType entry but leaves muteLevel alone; in a copy block that clears and
        // then adds one value, the result holds exactly one entry.
        _builder.clearConvType()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class MuteLevelProxy private constructor(): DslProxy()

     /**
      * muteLevel mirrors convType with its own proxy type, and the getter builds a new DslList
      * wrapper around the builder's list on each read.
      */
     public val muteLevel: com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMuteLevelList()
      )
    /**
     * @param value The muteLevel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMuteLevel")
    public fun com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>.add(value: MomarsRemote.MuteLevel) {
      _builder.addMuteLevel(value)
    }
    /**
     * @param value The muteLevel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMuteLevel")
    public operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>.plusAssign(value: MomarsRemote.MuteLevel) {
      add(value)
    }
    /**
     * @param values The mute_level to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMuteLevel")
    public fun com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>.addAll(values: kotlin.collections.Iterable<MomarsRemote.MuteLevel>) {
      _builder.addAllMuteLevel(values)
    }
    /**
     * @param values The mute_level to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMuteLevel")
    public operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>.plusAssign(values: kotlin.collections.Iterable<MomarsRemote.MuteLevel>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The muteLevel to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMuteLevel")
    public operator fun com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>.set(index: kotlin.Int, value: MomarsRemote.MuteLevel) {
      // Same range rule as setConvType: the index must name an entry already in muteLevel.
      _builder.setMuteLevel(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMuteLevel")
    public fun com.google.protobuf.kotlin.DslList<MomarsRemote.MuteLevel, MuteLevelProxy>.clear() {
        _builder.clearMuteLevel()
    }
  }
}

@kotlin.jvm.JvmName("-initializelpcConversationGetUnReadCountReq")
public inline fun lpcConversationGetUnReadCountReq(block: com.elvaren.momarsd.momars_local_message.LpcConversationGetUnReadCountReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationGetUnReadCountReq =
  LpcConversationGetUnReadCountReqKt.Dsl._create(MomarsLocal.LpcConversationGetUnReadCountReq.newBuilder()).apply { block() }._build()
/**
 * The block starts from the receiver's current lists, so += here appends to what the message
 * already holds rather than starting empty.
 */
public inline fun MomarsLocal.LpcConversationGetUnReadCountReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcConversationGetUnReadCountReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcConversationGetUnReadCountReq =
  LpcConversationGetUnReadCountReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
