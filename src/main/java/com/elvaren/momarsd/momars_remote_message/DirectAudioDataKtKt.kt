/*
 * Builds DirectAudioData through the DSL, either from an empty builder or, with copy, from a
 * builder seeded with this message, so the block changes only the fields it sets.
 */
package com.elvaren.momarsd.momars_remote_message

@JvmName("-initializedirectAudioData")
inline fun directAudioData(block: DirectAudioDataKt.Dsl.() -> Unit): MomarsRemote.DirectAudioData =
    DirectAudioDataKt.Dsl._create(MomarsRemote.DirectAudioData.newBuilder()).apply { block() }._build()

 inline fun MomarsRemote.DirectAudioData.copy(block: DirectAudioDataKt.Dsl.() -> Unit): MomarsRemote.DirectAudioData =
    DirectAudioDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
