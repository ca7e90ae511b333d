package com.rallenia.obteto.event

/**
 * 禁麦状态变化
 */
class MuteAudioEvent(var mute:Boolean) {
}
