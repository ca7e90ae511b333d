/*
 * Re-emits intoResponse if set, then sends apiMicInfoResponse bytes to voiceRoomUnityService.
 */
package com.rallenia.obteto.live.ui.viewmodel

suspend fun LiveViewModel.updateMicInfoOnMessage() {
    intoResponse?.let { groupInAck.emit(it) }
    voiceRoomUnityService.updateMicInfo(apiMicInfoResponse.toByteString())
}
