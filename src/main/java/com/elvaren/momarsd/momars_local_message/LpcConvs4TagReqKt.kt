/*
 * Wraps an LpcConvs4TagReq builder in a Kotlin DSL so callers set tagId, count and lastTime with
 * property syntax, and each getter, setter and clear call goes straight to the one builder held by
 * Dsl. Dsl objects are made only by _create and finished by _build, and the factory functions
 * beside this file call them in that order.
 */
package com.elvaren.momarsd.momars_local_message

public object LpcConvs4TagReqKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcConvs4TagReq = _builder.build()

        public var tagId: kotlin.String
            @JvmName("getTagId")
            get() = _builder.getTagId()
            @JvmName("setTagId")
            set(value) {
                _builder.setTagId(value)
            }
        public fun clearTagId() {
            _builder.clearTagId()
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

        public var lastTime: kotlin.Long
            @JvmName("getLastTime")
            get() = _builder.getLastTime()
            @JvmName("setLastTime")
            set(value) {
                _builder.setLastTime(value)
            }
        public fun clearLastTime() {
            _builder.clearLastTime()
        }
    }
}
