package com.rallenia.obteto.local.floatcall

/**
 * Codes -2 and -1 come before WAITING's 0; the codes are matched by value, so they must stay
 * unique.
 */
enum class VoiceCallAction(val actionCode: Int) {
    INIT(-2),
    START_CALL(-1),
    WAITING( 0),  // 等待状态
    ACCEPT_CALL(1),  // 接通通话的状态
    IN_CALL(2),  // 通话中
    HANG_UP(3),  // 挂断
    END(4),  // 结束
    TO_FULL_SCREEN(5);  // 切换到全屏

    companion object {
        // 根据 actionCode 获取对应的 VoiceCallAction
        fun fromActionCode(code: Int): VoiceCallAction? {
            // Returns null for codes outside -2..5 instead of throwing.
            return values().find { it.actionCode == code }
        }
    }
}
