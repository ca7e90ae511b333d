/*
 * Provides a Kotlin DSL over the protobuf builder for MomarsRemote.DirectCommonMsgExtraData, with
 * the msgId, msgProto and extra fields. Each property forwards to the private builder, so all
 * state lives there. _create wraps a builder, and _build produces the message after the caller's
 * block has run.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.ProtoDslMarker

object DirectCommonMsgExtraDataKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsRemote.DirectCommonMsgExtraData.Builder
    ) {
        companion object {
            @JvmSynthetic
            @PublishedApi
            internal fun _create(builder: MomarsRemote.DirectCommonMsgExtraData.Builder): Dsl = Dsl(builder)
        }

        @JvmSynthetic
        @PublishedApi
        internal fun _build(): MomarsRemote.DirectCommonMsgExtraData = _builder.build()

        var msgId: kotlin.Long
            @JvmName("getMsgId")
            get() = _builder.getMsgId()
            @JvmName("setMsgId")
            set(value) {
                _builder.msgId = value
            }
        fun clearMsgId() {
            _builder.clearMsgId()}

        /**
         * msgProto is a raw Int with no has-method, so its default of 0 cannot be told apart from
         * an explicit 0.
         */
        var msgProto: kotlin.Int
            @JvmName("getMsgProto")
            get() = _builder.getMsgProto()
            @JvmName("setMsgProto")
            set(value) {
                _builder.msgProto = value
            }
        fun clearMsgProto() {
            _builder.clearMsgProto()}

        var extra: kotlin.String
            @JvmName("getExtra")
            get() = _builder.getExtra()
            @JvmName("setExtra")
            set(value) {
                _builder.extra = value
            }
        fun clearExtra() {
            _builder.clearExtra()}
    }
}
