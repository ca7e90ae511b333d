/*
 * Exposes a Kotlin builder DSL over the protobuf-generated MomarsRemote.DirectArPaperMsgData
 * builder. Dsl keeps one private builder, and every property and clear call forwards straight to
 * it, so the DSL holds no state of its own. A caller gets a Dsl only through _create, runs a block
 * that sets fields, and then calls _build to produce the immutable message. The inline helpers in
 * DirectArPaperMsgDataKtKt follow exactly that order.
 */
package com.elvaren.momarsd.momars_remote_message

import com.google.protobuf.kotlin.ProtoDslMarker

object DirectArPaperMsgDataKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsRemote.DirectArPaperMsgData.Builder
    ) {
        companion object {
            @JvmSynthetic
            @PublishedApi
            internal fun _create(builder: MomarsRemote.DirectArPaperMsgData.Builder): Dsl = Dsl(builder)
        }

        /**
         * Turns whatever the block left in the builder into an immutable message.
         */
        @JvmSynthetic
        @PublishedApi
        internal fun _build(): MomarsRemote.DirectArPaperMsgData = _builder.build()

        /**
         * Audit is a sub-message field, so unlike the string fields it has presence: hasAudit
         * tells an explicit set apart from the default instance that the getter returns when
         * nothing was set.
         */
        var audit: MomarsRemote.Audit
            @JvmName("getAudit")
            get() = _builder.getAudit()
            @JvmName("setAudit")
            set(value) {
                _builder.audit = value
            }
        fun clearAudit() {
            _builder.clearAudit()}
        /**
         * @return Whether the audit field is set.
         */
        fun hasAudit(): Boolean {
            return _builder.hasAudit()
        }

        var originalImgUrl: kotlin.String
            @JvmName("getOriginalImgUrl")
            get() = _builder.getOriginalImgUrl()
            @JvmName("setOriginalImgUrl")
            set(value) {
                _builder.originalImgUrl = value
            }
        fun clearOriginalImgUrl() {
            _builder.clearOriginalImgUrl()}

        var compressImgUrl: kotlin.String
            @JvmName("getCompressImgUrl")
            get() = _builder.getCompressImgUrl()
            @JvmName("setCompressImgUrl")
            set(value) {
                _builder.compressImgUrl = value
            }
        fun clearCompressImgUrl() {
            _builder.clearCompressImgUrl()}

        var thumbUrl: kotlin.String
            @JvmName("getThumbUrl")
            get() = _builder.getThumbUrl()
            @JvmName("setThumbUrl")
            set(value) {
                _builder.thumbUrl = value
            }
        fun clearThumbUrl() {
            _builder.clearThumbUrl()}

        var imgName: kotlin.String
            @JvmName("getImgName")
            get() = _builder.getImgName()
            @JvmName("setImgName")
            set(value) {
                _builder.imgName = value
            }
        fun clearImgName() {
            _builder.clearImgName()}

        var extra: kotlin.String
            @JvmName("getExtra")
            get() = _builder.getExtra()
            @JvmName("setExtra")
            set(value) {
                _builder.extra = value
            }
        fun clearExtra() {
            _builder.clearExtra()}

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
