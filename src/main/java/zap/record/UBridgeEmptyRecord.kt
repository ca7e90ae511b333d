/*
 * Implements IRecord by ignoring track logs and passing every insert and update string unchanged
 * to its ZapAnalyticsTrace.
 */
package zap.record

class UBridgeEmptyRecord : IRecord {
    /**
     * Each record starts with its own ZapAnalyticsTrace, which can be reassigned.
     */
    var zapAnalyticsTrace: ZapAnalyticsTrace = ZapAnalyticsTrace()
    override fun onTrackLog(tag: String, summary: String, desc: String) {

    }

    override fun insertN2U(data: String) {
        zapAnalyticsTrace.insertN2U(data)
    }

    override fun updateN2U(data: String) {
        zapAnalyticsTrace.updateN2U(data)
    }

    override fun insertU2N(data: String) {
        zapAnalyticsTrace.insertU2N(data)
    }

    override fun updateU2N(data: String) {
        zapAnalyticsTrace.updateU2N(data)
    }

}
