/*
 * Records the outcome of a routed call for one seq and sends it to UnityBridge as an
 * "invokeCallback" reply, keeping code, msg, tips and result so that resend can repeat the last
 * reply.
 */
package com.rallenia.obteto.local.zap

import com.rallenia.obteto.xarc.xrouter.ResultResolver

class UnityResultResolver(var seq: String) : ResultResolver {
    var visited = false
    /**
     * -1 marks that no outcome has been stored yet; resend checks for this.
     */
    var code = -1
    var msg: String? = null
    var tips: String? = null
    var result: Any? = null

    override fun fail(code: Int, msg: String?, tips: String?) {
        this.code = code
        this.msg = msg
        this.tips = tips
        // Clears any result left from an earlier call, so a later resend carries none.
        result = null
        UnityBridge.sendResult(UnityBridgeResult(seq, "invokeCallback", code, null, msg, tips))
    }

    override fun fail(code: Int, msg: String?, tips: String?, result: Any?) {
        this.code = code
        this.msg = msg
        this.tips = tips
        this.result = result
        UnityBridge.sendResult(
            UnityBridgeResult(
                seq,
                "invokeCallback",
                code,
                result,
                msg,
                tips
            )
        )
    }

    fun resend() {
        if (code < 0) return
        UnityBridge.sendResult(UnityBridgeResult(seq, "invokeCallback", code, result, msg, tips))
    }

    override fun success(result: Any?) {
        // Success always uses code 0, with "success" as both msg and tips.
        this.code = 0
        this.msg = "success"
        this.tips = "success"
        this.result = result
        UnityBridge.sendResult(UnityBridgeResult(seq, "invokeCallback", 0, result, "success", "success"))
    }
}
