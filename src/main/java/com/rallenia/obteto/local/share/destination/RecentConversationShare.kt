/*
 * Share target keyed "recent_conversation" with link id 13 and 0 for both the label and icon
 * resource ids.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity

class RecentConversationShare:SiteOnShare() {
    override var shareConfig = ShareConfig("recent_conversation",13,"recent_conversation", 0,0,"recent_conversation")

    override fun shareMessageAction(activity: Activity, filePath: String, extra: String) {
    }
}
