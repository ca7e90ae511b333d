/*
 * Supplies a Kotlin builder DSL for MomarsLocal.LpcCmdMoMarsStateReportReq, which carries a report
 * type, an error code, a message string, a user context string and a link status.
 * lpcCmdMoMarsStateReportReq runs a block against a Dsl over a new builder and builds the result.
 * copy does the same, starting from an existing message's builder. Every Dsl property forwards
 * directly to the builder, and each clear method resets its one field.
 */
package com.elvaren.momarsd.momars_local_message

import com.google.protobuf.kotlin.ProtoDslMarker
import kotlin.jvm.JvmName

/**
 * Kotlin DSL for [MomarsLocal.LpcCmdMoMarsStateReportReq].
 */
object LpcCmdMoMarsStateReportReqKt {
    /**
     * Unlike the other Dsl classes in this document, this one exposes no has methods, so through
     * this Dsl an unset field cannot be told apart from one set to its default value.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: MomarsLocal.LpcCmdMoMarsStateReportReq.Builder
    ) {
        companion object {
            /** @internal */
            @PublishedApi
            internal fun _create(builder: MomarsLocal.LpcCmdMoMarsStateReportReq.Builder): Dsl = Dsl(builder)
        }

        /** @internal */
        @PublishedApi
        internal fun _build(): MomarsLocal.LpcCmdMoMarsStateReportReq = _builder.build()

        var reportType: MomarsLocal.MoMarsStateType
            @JvmName("getReportType")
            get() = _builder.getReportType()
            @JvmName("setReportType")
            set(value) {
                _builder.setReportType(value)
            }
        fun clearReportType() {
            _builder.clearReportType()
        }

        /**
         * clearErrorCode restores the field's default, the same value a fresh builder reports.
         */
        var errorCode: kotlin.Int
            @JvmName("getErrorCode")
            get() = _builder.getErrorCode()
            @JvmName("setErrorCode")
            set(value) {
                _builder.setErrorCode(value)
            }
        fun clearErrorCode() {
            _builder.clearErrorCode()
        }

        /**
         * The String properties take non-null Kotlin Strings, so to reset one, call its clear
         * method.
         */
        var msg: kotlin.String
            @JvmName("getMsg")
            get() = _builder.getMsg()
            @JvmName("setMsg")
            set(value) {
                _builder.setMsg(value)
            }
        fun clearMsg() {
            _builder.clearMsg()
        }

        var userContext: kotlin.String
            @JvmName("getUserContext")
            get() = _builder.getUserContext()
            @JvmName("setUserContext")
            set(value) {
                _builder.setUserContext(value)
            }
        fun clearUserContext() {
            _builder.clearUserContext()
        }

        var status: MomarsLocal.MomarsLongLinkStatus
            @JvmName("getStatus")
            get() = _builder.getStatus()
            @JvmName("setStatus")
            set(value) {
                _builder.setStatus(value)
            }
        fun clearStatus() {
            _builder.clearStatus()
        }
    }
}
/** Builds a new [MomarsLocal.LpcCmdMoMarsStateReportReq] configured by [block]. */
@JvmName("-initializelpcCmdMoMarsStateReportReq")
inline fun lpcCmdMoMarsStateReportReq(block: LpcCmdMoMarsStateReportReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMoMarsStateReportReq =
    LpcCmdMoMarsStateReportReqKt.Dsl._create(MomarsLocal.LpcCmdMoMarsStateReportReq.newBuilder()).apply { block() }._build()

/**
 * Example: report.copy { errorCode = 5 } yields a message identical to report except for
 * errorCode, leaving report untouched.
 */
inline fun MomarsLocal.LpcCmdMoMarsStateReportReq.copy(block: LpcCmdMoMarsStateReportReqKt.Dsl.() -> kotlin.Unit): MomarsLocal.LpcCmdMoMarsStateReportReq =
    LpcCmdMoMarsStateReportReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
