/*
 * Wraps the protobuf MomarsRemote.DirectCustomMsgData builder in a Kotlin DSL with two string
 * fields, msgName and data. Property reads and writes go straight to the private builder, and the
 * clear calls reset a field to its default. A Dsl is made only by _create and finished by _build.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.ProtoDslMarker

object DirectCustomMsgDataKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsRemote.DirectCustomMsgData.Builder
    ) {
        companion object {
            @JvmSynthetic
            @PublishedApi
            internal fun _create(builder: MomarsRemote.DirectCustomMsgData.Builder): Dsl = Dsl(builder)
        }

        /**
         * Produces the message from whatever the block left in the builder.
         */
        @JvmSynthetic
        @PublishedApi
        internal fun _build(): MomarsRemote.DirectCustomMsgData = _builder.build()

        var msgName: kotlin.String
            @JvmName("getMsgName")
            get() = _builder.getMsgName()
            @JvmName("setMsgName")
            set(value) {
                _builder.msgName = value
            }
        fun clearMsgName() {
            _builder.clearMsgName()}

        var data: kotlin.String
            @JvmName("getData")
            get() = _builder.getData()
            @JvmName("setData")
            set(value) {
                _builder.data = value
            }
        fun clearData() {
            _builder.clearData()}
    }
}
