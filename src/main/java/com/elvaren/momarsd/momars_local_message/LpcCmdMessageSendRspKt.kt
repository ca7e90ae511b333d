/*
 * Wraps MomarsLocal.LpcCmdMessageSendRsp in the same DSL shape as the request type. A Dsl holds
 * one builder; one function starts from an empty message, copy starts from an existing one, and an
 * accessor returns null when the nested lpcMessage field is unset.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.jvm.JvmName

/**
 * Kotlin DSL for [MomarsLocal.LpcCmdMessageSendRsp].
 */
object LpcCmdMessageSendRspKt {
    /**
     * The private constructor forces creation through _create, so every Dsl is tied to a builder
     * chosen by the inline entry points below.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsLocal.LpcCmdMessageSendRsp.Builder
    ) {
        companion object {
            /** @internal */
            @PublishedApi
            internal fun _create(builder: MomarsLocal.LpcCmdMessageSendRsp.Builder): Dsl = Dsl(builder)
        }

        /** @internal */
        @PublishedApi
        internal fun _build(): MomarsLocal.LpcCmdMessageSendRsp = _builder.build()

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
/** Builds a new [MomarsLocal.LpcCmdMessageSendRsp] configured by [block]. */
@JvmName("-initializelpcCmdMessageSendRsp")
inline fun lpcCmdMessageSendRsp(block: LpcCmdMessageSendRspKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMessageSendRsp =
    LpcCmdMessageSendRspKt.Dsl._create(MomarsLocal.LpcCmdMessageSendRsp.newBuilder()).apply { block() }._build()

/**
 * Example: msg.copy { clearLpcMessage() } returns a new message with lpcMessage absent, while msg
 * still has it.
 */
inline fun MomarsLocal.LpcCmdMessageSendRsp.copy(block: LpcCmdMessageSendRspKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMessageSendRsp =
    LpcCmdMessageSendRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Because hasLpcMessage is checked first, the result is null exactly when the field is absent.
 */
val MomarsLocal.LpcCmdMessageSendRspOrBuilder.lpcMessageOrNull: MomarsLocal.LpcMessage?
    get() = if (hasLpcMessage()) getLpcMessage() else null
