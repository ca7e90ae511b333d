/*
 * Sends page-exposure and widget-click tracking events through LocalTrack, each tagged with the
 * page given at construction. Every method passes LocalTrack a lambda that builds the event with
 * one LocalTrack.Builder chain, setting the page, an optional action id and the parameter keys.
 * All methods except exposeVisitorLogPage also attach the user's VIP type from
 * UserInfoServiceManager, read when the event is built.
 */
package com.rallenia.obteto.business.visitor_log

import com.rallenia.obteto.track.LocalTrack
import utils.UserInfoServiceManager

/**
 * The page defaults to an empty string, so a helper built without arguments sends events with an
 * empty page.
 */
class VisitorLogAnalysisHelper @JvmOverloads constructor(
    val page: String = ""
) {

    var reportedExpose: Boolean = false

    /**
     * Counts are sent as decimal strings: for example, 1200 total and 35 today become "1200" and
     * "35".
     */
    fun exposeVisitorLogPage(totalVisitorsNumber: Long, todayVisitorsNumber: Long) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage(page)
                .addParams("all_visitors_num", totalVisitorsNumber.toString())
                .addParams("today_visitors_num", todayVisitorsNumber.toString())
                .build()
        }
    }

    fun exposeWhoISeenPage(isEmpty: Boolean) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage(page)
                .addParams("is_empty", if (isEmpty) 1 else 0)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .build()
        }
    }

    fun exposeWhoSeeMePage(isEmpty: Boolean, newVisitorsNumber: Int) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage(page)
                .addParams("is_empty", if (isEmpty) 1 else 0)
                .addParams("new_visitors_num", newVisitorsNumber.toString())
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .build()
        }
    }

    fun clickOnWhoISeenPage(actionId: String, friendId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage(page)
                .setActionId(actionId)
                .addParams("friend_id", friendId)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .build()
        }
    }

    /**
     * The feature and recommend values are passed through unchanged under the user_features and
     * recommend_info keys.
     */
    fun clickOnWhoSeeMePage(actionId: String, feature: String, recommend: String, friendId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage(page)
                .setActionId(actionId)
                .addParams("user_features", feature)
                .addParams("recommend_info", recommend)
                .addParams("friend_id", friendId)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .build()
        }
    }

}
