package com.rallenia.obteto.live.ui.floating

suspend fun LiveManager.updateMute() {
    // Pushes the current mute value to muteFlow; may suspend.
    muteFlow.emit(mute)
}
