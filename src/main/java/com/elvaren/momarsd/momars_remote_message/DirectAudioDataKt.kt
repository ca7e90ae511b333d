/*
 * Wraps the protobuf MomarsRemote.DirectAudioData builder in a Kotlin DSL whose properties read
 * and write the builder directly. A Dsl is created around a builder by _create, changed by the
 * caller's block, and turned into an immutable message by _build. It keeps no fields apart from
 * the builder itself.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.ProtoDslMarker

object DirectAudioDataKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsRemote.DirectAudioData.Builder
    ) {
        companion object {
            @JvmSynthetic
            @PublishedApi
            internal fun _create(builder: MomarsRemote.DirectAudioData.Builder): Dsl = Dsl(builder)
        }

        @JvmSynthetic
        @PublishedApi
        internal fun _build(): MomarsRemote.DirectAudioData = _builder.build()

        var fileUrl: kotlin.String
            @JvmName("getFileUrl")
            get() = _builder.getFileUrl()
            @JvmName("setFileUrl")
            set(value) {
                _builder.fileUrl = value
            }
        fun clearFileUrl() {
            _builder.clearFileUrl()}

        var fileName: kotlin.String
            @JvmName("getFileName")
            get() = _builder.getFileName()
            @JvmName("setFileName")
            set(value) {
                _builder.fileName = value
            }
        fun clearFileName() {
            _builder.clearFileName()}

        var fileType: kotlin.String
            @JvmName("getFileType")
            get() = _builder.getFileType()
            @JvmName("setFileType")
            set(value) {
                _builder.fileType = value
            }
        fun clearFileType() {
            _builder.clearFileType()}

        /**
         * This is a Long field with no has-method, so clearFileDataSize resets it to 0, and a
         * cleared field reads the same as one set to 0.
         */
        var fileDataSize: kotlin.Long
            @JvmName("getFileDataSize")
            get() = _builder.getFileDataSize()
            @JvmName("setFileDataSize")
            set(value) {
                _builder.fileDataSize = value
            }
        fun clearFileDataSize() {
            _builder.clearFileDataSize()}

        /**
         * This is a plain Int field with no has-method, so through this DSL 0 cannot be told apart
         * from unset.
         */
        var duration: kotlin.Int
            @JvmName("getDuration")
            get() = _builder.getDuration()
            @JvmName("setDuration")
            set(value) {
                _builder.duration = value
            }
        fun clearDuration() {
            _builder.clearDuration()}

        var content: kotlin.String
            @JvmName("getContent")
            get() = _builder.getContent()
            @JvmName("setContent")
            set(value) {
                _builder.content = value
            }
        fun clearContent() {
            _builder.clearContent()}
    }
}
