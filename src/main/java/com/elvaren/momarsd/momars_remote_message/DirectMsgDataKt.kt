/*
 * Wraps a DirectMsgData protobuf builder in a Kotlin DSL that exposes its one string field,
 * content. The inline helpers in DirectMsgDataKtKt create the Dsl through _create, run the
 * caller's block, then call _build.
 */
package com.elvaren.momarsd.momars_remote_message

object DirectMsgDataKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsRemote.DirectMsgData.Builder,
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: MomarsRemote.DirectMsgData.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): MomarsRemote.DirectMsgData = _builder.build()

        /**
         * The getter and setter pass straight to the builder, so a read inside the block sees any
         * earlier assignment in that same block.
         */
        var content: kotlin.String
            @JvmName("getContent")
            get() = _builder.getContent()

            @JvmName("setContent")
            set(value) {
                _builder.setContent(value)
            }

        fun clearContent() {
            _builder.clearContent()
        }
    }
}
