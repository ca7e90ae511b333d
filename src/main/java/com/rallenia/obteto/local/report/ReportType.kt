/*
 * String report-type keys compared with ReportTemplate.reportType by their values.
 */
package com.rallenia.obteto.local.report

/**
 * Serves as a holder of constants; instances carry no state.
 */
class ReportType {
    companion object {
        const val REPORT_USER = "REPORT_USER" // 举报用户
        const val REPORT_LIVE_TOPIC = "REPORT_LIVE_TOPIC" // 举报直播话题
        const val REPORT_AD = "REPORT_AD" // 举报广告
        const val REPORT_COPYRIGHT = "REPORT_COPYRIGHT" // 举报侵权
        const val REPORT_CHAT = "REPORT_CHAT" // 举报相聊
        const val REPORT_CONTENT = "REPORT_CONTENT" // 举报内容
    }
}
