/*
 * Provides the Kotlin builder DSL for MomarsLocal.LpcCmdMessageSendReq, whose only exposed field
 * is the nested lpcMessage. lpcCmdMessageSendReq builds from a fresh builder and copy builds from
 * the receiver's toBuilder. Both run the block on a Dsl that writes straight into that builder
 * before building.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.jvm.JvmName

/**
 * Kotlin DSL for [MomarsLocal.LpcCmdMessageSendReq].
 */
object LpcCmdMessageSendReqKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsLocal.LpcCmdMessageSendReq.Builder
    ) {
        companion object {
            /** @internal */
            @PublishedApi
            internal fun _create(builder: MomarsLocal.LpcCmdMessageSendReq.Builder): Dsl = Dsl(builder)
        }

        /** @internal */
        @PublishedApi
        internal fun _build(): MomarsLocal.LpcCmdMessageSendReq = _builder.build()

        /**
         * Kotlin's non-null type keeps null out of the setter. An unset field reads back as the
         * default LpcMessage, which is why hasLpcMessage exists.
         */
        var lpcMessage: MomarsLocal.LpcMessage
            @JvmName("getLpcMessage")
            get() = _builder.getLpcMessage()
            @JvmName("setLpcMessage")
            set(value) {
                _builder.setLpcMessage(value)
            }
        fun clearLpcMessage() {
            _builder.clearLpcMessage()
        }
        /**
         * @return Whether the lpcMessage field is set.
         */
        fun hasLpcMessage(): Boolean {
            return _builder.hasLpcMessage()
        }
    }
}
/** Builds a new [MomarsLocal.LpcCmdMessageSendReq] configured by [block]. */
@JvmName("-initializelpcCmdMessageSendReq")
inline fun lpcCmdMessageSendReq(block: LpcCmdMessageSendReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMessageSendReq =
    LpcCmdMessageSendReqKt.Dsl._create(MomarsLocal.LpcCmdMessageSendReq.newBuilder()).apply { block() }._build()

inline fun MomarsLocal.LpcCmdMessageSendReq.copy(block: LpcCmdMessageSendReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMessageSendReq =
    LpcCmdMessageSendReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both messages and builders through the OrBuilder interface, and returns null instead of
 * the default instance when the field is unset.
 */
val MomarsLocal.LpcCmdMessageSendReqOrBuilder.lpcMessageOrNull: MomarsLocal.LpcMessage?
    get() = if (hasLpcMessage()) getLpcMessage() else null
