package com.rallenia.obteto.local.floatcall

/**
 * 通话消息状态码枚举
 */
enum class CallMessageType(val code: Int) {
    /**
     * Codes are contiguous from 1001 to 1010; code is the value matched against incoming call
     * messages.
     */
    CALL_INITIATED(1001),      // 呼叫发起
    BUSY_LINE(1002),           // 占线
    CALL_ACCEPTED(1003),       // 呼叫接通
    CALL_REJECTED(1004),       // 呼叫拒绝
    CALL_INTERRUPTED(1005),    // 通话中断
    NO_RESPONSE(1006),         // 无响应
    NON_MUTUAL_INVITE(1007),   // 非相互邀请
    CALL_ENDED(1008),           // 通话结束
    CALL_CANCEL(1009),          // 呼叫取消
    CALL_FAILED(1010)            // 呼叫失败

}
