package com.rallenia.obteto.local.purse.purse2.purse.dialog

import org.json.JSONObject

import service.IDynamicResult

/**
 * Passes on the configured amount above which a payment is checked again, falling back to 3000000.
 */
class PayLimitDynamicResult(private val payLimit: (limit: Long) -> Unit): IDynamicResult {
    override fun onGlobal(config: JSONObject?) {
        super.onGlobal(config)
        try {
            // A null config or a missing key yields 3000000, and if the lookup or the callback
            // throws, the callback gets 3000000 again.
            payLimit(config?.optLong("payment_doublecheck_amount", 3000000L) ?: 3000000L)
        } catch (e: Exception) {
            payLimit(3000000L)
            e.printStackTrace()
        }
    }

    override fun onRegion(region: JSONObject?) {
        super.onRegion(region)
    }
}
