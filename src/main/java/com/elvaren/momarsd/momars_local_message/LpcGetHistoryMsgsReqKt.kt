/*
 * Lets Kotlin code fill an LpcGetHistoryMsgsReq builder with property syntax: the scalar fields,
 * the pair submessage and the repeated objectNames field each map one to one onto calls on the
 * single builder that Dsl wraps. The list is shown as a DslList typed with ObjectNamesProxy, and
 * extension functions on that type send add, addAll, set and clear back to the builder, so the
 * list value itself is only read. Dsl objects are made by _create and finished by _build, in that
 * order, from the factory functions beside this file.
 */
package com.elvaren.momarsd.momars_local_message

public object LpcGetHistoryMsgsReqKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcGetHistoryMsgsReq = _builder.build()

        public var beforeCount: kotlin.Int
            @JvmName("getBeforeCount")
            get() = _builder.getBeforeCount()
            @JvmName("setBeforeCount")
            set(value) {
                _builder.setBeforeCount(value)
            }
        public fun clearBeforeCount() {
            _builder.clearBeforeCount()
        }

        public var afterCount: kotlin.Int
            @JvmName("getAfterCount")
            get() = _builder.getAfterCount()
            @JvmName("setAfterCount")
            set(value) {
                _builder.setAfterCount(value)
            }
        public fun clearAfterCount() {
            _builder.clearAfterCount()
        }

        /**
         * Reading pair while it is unset gives the message type's default instance rather than
         * null, so use hasPair to tell an unset pair from an empty one.
         */
        public var pair: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMsgPairReq
            @JvmName("getPair")
            get() = _builder.getPair()
            @JvmName("setPair")
            set(value) {
                _builder.setPair(value)
            }
        public fun clearPair() {
            _builder.clearPair()
        }
        /**
         * Whether the pair field is set.
         */
        public fun hasPair(): kotlin.Boolean {
            return _builder.hasPair()
        }

        public var index: kotlin.Int
            @JvmName("getIndex")
            get() = _builder.getIndex()
            @JvmName("setIndex")
            set(value) {
                _builder.setIndex(value)
            }
        public fun clearIndex() {
            _builder.clearIndex()
        }

        public var count: kotlin.Int
            @JvmName("getCount")
            get() = _builder.getCount()
            @JvmName("setCount")
            set(value) {
                _builder.setCount(value)
            }
        public fun clearCount() {
            _builder.clearCount()
        }

        public var isForward: kotlin.Boolean
            @JvmName("getIsForward")
            get() = _builder.getIsForward()
            @JvmName("setIsForward")
            set(value) {
                _builder.setIsForward(value)
            }
        public fun clearIsForward() {
            _builder.clearIsForward()
        }

        public var dbId: kotlin.Long
            @JvmName("getDbId")
            get() = _builder.getDbId()
            @JvmName("setDbId")
            set(value) {
                _builder.setDbId(value)
            }
        public fun clearDbId() {
            _builder.clearDbId()
        }

        public var isWhitelist: kotlin.Boolean
            @JvmName("getIsWhitelist")
            get() = _builder.getIsWhitelist()
            @JvmName("setIsWhitelist")
            set(value) {
                _builder.setIsWhitelist(value)
            }
        public fun clearIsWhitelist() {
            _builder.clearIsWhitelist()
        }

        /**
         * Every read wraps the builder's current list in a new DslList, and all changes go through
         * the extension functions below rather than through this list.
         */
        public val objectNames: com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getObjectNamesList()
            )
        /**
         * @param value The objectNames to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addObjectNames")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>.add(value: kotlin.String) {
            // Appends to the end of the builder's list and keeps duplicates, so adding a name
            // twice leaves it in the field twice.
            _builder.addObjectNames(value)
        }
        /**
         * @param value The objectNames to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignObjectNames")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>.plusAssign(value: kotlin.String) {
            // Lets callers write objectNames += name, which only forwards to add.
            add(value)
        }
        /**
         * @param values The objectNames to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllObjectNames")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
            // Appends the values after the existing entries, in the order the iterable yields
            // them.
            _builder.addAllObjectNames(values)
        }
        /**
         * @param values The objectNames to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllObjectNames")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
            // Lets callers write objectNames += listOf(...), which forwards to addAll.
            addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The objectNames to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setObjectNames")
        public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>.set(index: kotlin.Int, value: kotlin.String) {
            // Replaces the element at index in place: with entries a and b, set(1, c) gives a and
            // c, while an index of 2 or more is outside the list and fails in the builder.
            _builder.setObjectNames(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearObjectNames")
        public fun com.google.protobuf.kotlin.DslList<kotlin.String, ObjectNamesProxy>.clear() {
            // Empties the whole repeated field, not just one element.
            _builder.clearObjectNames()
        }

        /**
         * Has a private constructor and serves only as a type tag, so the extension functions
         * above apply to this field's DslList and not to other string lists.
         */
        public class ObjectNamesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
