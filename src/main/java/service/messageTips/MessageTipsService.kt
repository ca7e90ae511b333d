/*
 * Routes string actions sent to this singleton service to red-badge refreshes or to removing a
 * user's decoration tip. Parameters arrive as JSON; a badly formed payload or a missing user id is
 * answered with resolver.fail(-1, "params error", ""). Deletion clears the tip both in the friend
 * service and in the persisted tip map of MessageTipsUtil, then reports success with an empty JSON
 * object.
 */
package service.messageTips

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.friend.friendServiceManager
import zap.ZapService

/**
 *
 * 弹窗服务
 *
 */

class MessageTipsService private constructor() : ZapService() {

    companion object {

        const val SERVICE_NAME = "MessageTipsService"

        private const val ACTION_DELETE_TIPS = "deleteDecorationTips"

        private const val ACTION_DISMISS_PROFILE_BADGE_TIPS = "dismissProfileTabBadge"

        private const val ACTION_UPDATE_FLOATING_BADGE_TIPS = "updateFloatingBadge"

        val instance: MessageTipsService by lazy {
            MessageTipsService()
        }
    }


    /**
     * Actions that match no branch do nothing.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            ACTION_UPDATE_FLOATING_BADGE_TIPS -> {
                val jsonObject = params.getJSONObject() ?: kotlin.run {
                    resolver.fail(-1, "params error", "")
                    return
                }
                val hasRedBadge = jsonObject.optBoolean("hasRedBadge", false)
                val tipsCount = jsonObject.optInt("tipsCount", 0)
                RedBadgeHelper.refreshFloatingStatus(hasRedBadge, tipsCount)
            }

            ACTION_DISMISS_PROFILE_BADGE_TIPS -> {
                val jsonObject = params as? JSONObject
                // Defaults to true when params is not a JSONObject or lacks the key, so the count
                // refresh gets false; an explicit false for "dismissBadge" passes true.
                val isMove = jsonObject?.optBoolean("dismissBadge", true) ?: true
                RedBadgeHelper.refreshUserSpaceNum(!isMove)
            }

            ACTION_DELETE_TIPS -> {
                // 删除指定用户的头像挂件更新弹窗
                val jsonObject = params.getJSONObject() ?: kotlin.run {
                    resolver.fail(-1, "params error", "")
                    return
                }

                val userId = jsonObject.optString("userId")
                // optString yields an empty string for a missing key, so this catches both absent
                // and empty ids.
                if (userId.isNullOrEmpty()) {
                    resolver.fail(-1, "params error", "")
                    return
                }

                // Success is reported only after both stores have dropped the tip.
                deleteMessageTips(userId)
                resolver.success(JSONObject())
            }
        }
    }


    /**
     * 删除指定弹窗信息
     */
    private fun deleteMessageTips(userId: String?) {

        // 好友界面
        friendServiceManager.deleteMessageTips(userId)

        // Util
        messageTipsUtil.deleteMessageTips(userId)

    }

}
