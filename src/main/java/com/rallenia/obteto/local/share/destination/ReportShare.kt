/*
 * Event-style share entry for reporting; its config leaves shareLinkId at the default 1 and passes
 * the rest as named arguments.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class ReportShare:EventShare() {
    override var shareConfig =
        ShareConfig("report",platformActionId = "report",shareItemName = R.string.global_sheetbutton_general_bottom_report,imageShareIconId = R.drawable.icon_common_share_report, pkgName = "report")

    override fun invokeEvent(shareBean: String?) {
    }

}
