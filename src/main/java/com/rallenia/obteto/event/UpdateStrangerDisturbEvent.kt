package com.rallenia.obteto.event

/**
 * 陌生人手动控制免打扰状态通知
 */
data class UpdateStrangerDisturbEvent(
    var disturbStatus: Int
)
