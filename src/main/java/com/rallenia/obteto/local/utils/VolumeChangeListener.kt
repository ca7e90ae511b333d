package com.rallenia.obteto.local.utils

interface VolumeChangeListener {

    /**
     * 声音状态
     * AudioManager.RINGER_MODE_VIBRATE 震动
     * AudioManager.RINGER_MODE_SILENT 静音
     * AudioManager.RINGER_MODE_NORMAL 声音
     */
    fun onVolumeChange(state: Int)
}
