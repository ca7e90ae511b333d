/*
 * Entry points for the DirectArPaperMsgData DSL: build from a fresh builder, copy by editing a
 * builder seeded from an existing message, and read audit as null when it is unset.
 */
package com.elvaren.momarsd.momars_remote_message

@JvmName("-initializedirectArPaperMsgData")
inline fun directArPaperMsgData(block: DirectArPaperMsgDataKt.Dsl.() -> Unit): MomarsRemote.DirectArPaperMsgData =
    DirectArPaperMsgDataKt.Dsl._create(MomarsRemote.DirectArPaperMsgData.newBuilder()).apply { block() }._build()

 inline fun MomarsRemote.DirectArPaperMsgData.copy(block: DirectArPaperMsgDataKt.Dsl.() -> Unit): MomarsRemote.DirectArPaperMsgData =
    DirectArPaperMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val MomarsRemote.DirectArPaperMsgDataOrBuilder.auditOrNull: MomarsRemote.Audit?
    get() = if (hasAudit()) getAudit() else null
