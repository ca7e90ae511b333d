/*
 * Provides a Kotlin builder DSL for MomarsLocal.LpcCmdMessageSendPendRsp. The top-level
 * lpcCmdMessageSendPendRsp function and the copy extension each wrap a protobuf builder in a Dsl,
 * run the caller's block against it, then build an immutable message. Dsl properties read and
 * write straight through to that one builder, so a later assignment in the block overwrites an
 * earlier one. The lpcMessageOrNull extension lets callers tell an absent nested message from an
 * empty one.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.jvm.JvmName

/**
 * Kotlin DSL for [MomarsLocal.LpcCmdMessageSendPendRsp].
 */
object LpcCmdMessageSendPendRspKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsLocal.LpcCmdMessageSendPendRsp.Builder
    ) {
        companion object {
            /** @internal */
            @PublishedApi
            internal fun _create(builder: MomarsLocal.LpcCmdMessageSendPendRsp.Builder): Dsl = Dsl(builder)
        }

        /** @internal */
        @PublishedApi
        internal fun _build(): MomarsLocal.LpcCmdMessageSendPendRsp = _builder.build()

        /**
         * Reading this when unset yields the default LpcMessage instance rather than null, so use
         * hasLpcMessage or lpcMessageOrNull to test presence.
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

        var progress: kotlin.Int
            @JvmName("getProgress")
            get() = _builder.getProgress()
            @JvmName("setProgress")
            set(value) {
                _builder.setProgress(value)
            }
        fun clearProgress() {
            _builder.clearProgress()
        }
        /**
         * @return Whether the progress field is set.
         */
        fun hasProgress(): Boolean {
            return _builder.hasProgress()
        }

        var pendForAttached: kotlin.Boolean
            @JvmName("getPendForAttached")
            get() = _builder.getPendForAttached()
            @JvmName("setPendForAttached")
            set(value) {
                _builder.setPendForAttached(value)
            }
        fun clearPendForAttached() {
            _builder.clearPendForAttached()
        }

        /**
         * Clears whichever member of the pend_body oneof is set, after which pendBodyCase reports
         * that no member is set.
         */
        fun clearPendBody() {
            _builder.clearPendBody()
        }
        val pendBodyCase: MomarsLocal.LpcCmdMessageSendPendRsp.PendBodyCase
            @JvmName("getPendBodyCase")
            get() = _builder.getPendBodyCase()
    }
}
/** Builds a new [MomarsLocal.LpcCmdMessageSendPendRsp] configured by [block]. */
@JvmName("-initializelpcCmdMessageSendPendRsp")
inline fun lpcCmdMessageSendPendRsp(block: LpcCmdMessageSendPendRspKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMessageSendPendRsp =
    LpcCmdMessageSendPendRspKt.Dsl._create(MomarsLocal.LpcCmdMessageSendPendRsp.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields the block leaves alone keep the receiver's values, and the
 * receiver itself is left unchanged.
 */
inline fun MomarsLocal.LpcCmdMessageSendPendRsp.copy(block: LpcCmdMessageSendPendRspKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMessageSendPendRsp =
    LpcCmdMessageSendPendRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val MomarsLocal.LpcCmdMessageSendPendRspOrBuilder.lpcMessageOrNull: MomarsLocal.LpcMessage?
    get() = if (hasLpcMessage()) getLpcMessage() else null
