/*
 * Turns a target-page string from the web layer into a native side effect. For the subscribe page,
 * it asks remote config whether the payment-issues announcement is enabled, and it shows the
 * account hint dialog only when that flag is true. For the store page, it records a page-tracking
 * node keyed by the activity's hash code. Any other target does nothing. The dialog is built
 * lazily, on its first show.
 */
package com.ralvifen.web

import com.ralvifen.track.page.TrackNode
import org.json.JSONObject
import unnamed.GoogleAccountHintDialog
import unnamed.RemoteConfigCallback
import unnamed.RemoteConfigHelper
import unnamed.TrackHelper
import unnamed.TrackNodeConfig

/**
 * 根据 Web 页面传入的 TargetPage 执行对应的原生动作。
 */
class WebViewActionManage(
    val activity: WebViewActivity,
) {
    companion object {
    }

    private val googleAccountHintDialog by lazy {
        GoogleAccountHintDialog(
            activity
        )
    }

    fun action(targetPage: String) {
        when (targetPage) {
            "subscribePage" -> {
                requestPaymentIssuesConfig {
                    if (it) {
                        googleAccountHintDialog.show()
                    }
                }
            }
            "storePage" -> {
                trackStorePage()
            }
        }
    }

    fun requestPaymentIssuesConfig(callback: (Boolean) -> Unit) {
        RemoteConfigHelper.fetchConfig(
            "obteto-native-dynamic-configid",
            false,
            PaymentIssuesCallback(callback)
        )
    }

    /**
     * A missing config, a missing "payment_issues_announcement" object or a missing "show" key
     * each yield false. An exception thrown here, including one from the callback, is printed, and
     * the callback gets no result.
     */
    class PaymentIssuesCallback(
        private val callback: (Boolean) -> Unit
    ) : RemoteConfigCallback {
        override fun onConfigReceived(config: JSONObject?) {
            super.onConfigReceived(config)
            try {
                val paymentIssuesConfig = config?.optJSONObject("payment_issues_announcement")
                val show = paymentIssuesConfig?.optBoolean("show", false) ?: false
                callback.invoke(show)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun trackStorePage() {
        // The node identifier is the activity's hash code as a string, so tracking calls from the
        // same activity instance share one identifier.
        val pageNode =
            TrackNode(
                activity.hashCode().toString(), TrackNodeConfig(
                    "PageStore",
                    false
                )
            )
        TrackHelper.trackPage(activity, pageNode)
    }
}
