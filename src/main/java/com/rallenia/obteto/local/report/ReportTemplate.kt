/*
 * Holds one report as a Parcelable value: the reported user, chosen reasons, description,
 * screenshots, chat and submitted content, and further reports nested in appendReports.
 */
package com.rallenia.obteto.local.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportTemplate(
    val processKey: String,
    val reportedUserId: String,
    val reportedUserName: String?="",
    val reportedUserIcon: String?="",
    var reportReasonList: List<String> = emptyList(),
    var reportDescription: String = "",
    var reportScreenshotList: List<String>? = emptyList(),

    val reportScene: String = "",
    var submitContentList: List<SubmitContent> = emptyList(),
    var imContentList: List<ImContent> = emptyList(),
    val businessCode: String="",

    var isBlock:Boolean=true,
    val reportType: String? = null,

    var reportReason: String? = null,
    var reportContent: String? = null,
    var reportTitle: String? = null,
    var appendReports: List<ReportTemplate>? = null,
) : Parcelable {
    /**
     * True only when reportType equals ReportType.REPORT_USER; a null reportType or any other
     * value, such as REPORT_CHAT, gives false.
     */
    fun showBlockUser():Boolean{
        return reportType==ReportType.REPORT_USER
    }
}
