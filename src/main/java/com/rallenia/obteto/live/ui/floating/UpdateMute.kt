/*
 * Emits the current mute value into muteFlow for its collectors.
 */
package com.rallenia.obteto.live.ui.floating

suspend fun LiveManager.updateMuteTask() {
    muteFlow.emit(mute)
}
