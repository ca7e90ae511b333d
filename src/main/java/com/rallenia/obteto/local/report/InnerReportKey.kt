/*
 * Shared constant key names for the report reason configuration type, the result title and
 * resource ids, and the report template.
 */
package com.rallenia.obteto.local.report

class InnerReportKey {
    companion object {
        const val INNER_REPORT_REASON_CONFIG_TYPE = "reasonConfigType"
        const val INNER_REPORT_REPORT_RESULT_TITLE_ID = "reportResultTitleResId"
        const val INNER_REPORT_REPORT_RESULT_RES_ID = "reportResultResId"
        const val INNER_REPORT_REPORT_TEMPLATE = "reportTemplate"
    }
}
