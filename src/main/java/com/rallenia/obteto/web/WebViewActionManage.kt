/*
 * Turns a target-page string from web content into a native action. For the subscribe page, it
 * reads a remote dynamic config and shows a Google account hint dialog when the payment-issues
 * flag is set. For the store page, it registers a page-tracking node for the activity. Any other
 * value does nothing.
 */
package com.rallenia.obteto.web

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.dialog.PurseGoogleAccountHintDialog
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicResult

class WebViewActionManage(val activity: BaseActivity) {
    companion object {
        const val TargetPage = "TargetPage"
        const val SubscribePage = "subscribePage"
        const val StorePage = "storePage"
        const val DeepLinkUrl = "obteto://deeplink?deep_data="
    }
    /**
     * Built on first use and then reused, so repeated subscribe actions show the same dialog
     * instance.
     */
    private val googleAccountHintDialog by lazy {
        PurseGoogleAccountHintDialog(activity)
    }

    private fun checkPaymentIssuesDialog(isShow: (Boolean) -> Unit) {
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-configid", false, object : IDynamicResult {
            override fun onGlobal(config: JSONObject?) {
                super.onGlobal(config)
                try {
                    val paymentIssuesJson = config?.optJSONObject("payment_issues_announcement")
                    // A null config, a missing object or a missing "show" key all yield false.
                    // Because the callback runs inside the try, its exceptions are also printed
                    // and swallowed.
                    isShow(paymentIssuesJson?.optBoolean("show", false) ?: false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRegion(region: JSONObject?) {
                super.onRegion(region)
            }
        })
    }

    private fun initTrack() {
        // 设置店铺页埋点
        val node = TrackNode(activity.hashCode().toString(), NodeConfig("PageStore", false))
        PageTrackHelper.addTrackNode(activity, node)
    }

    fun action(targetPage: String) {
        when (targetPage) {
            SubscribePage -> {
                checkPaymentIssuesDialog { isShow ->
                    if (isShow) {
                        googleAccountHintDialog.show()
                    }
                }
            }
            StorePage -> initTrack()
            else -> {}
        }
    }
}
