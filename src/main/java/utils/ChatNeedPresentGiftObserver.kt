/*
 * Handles the server reply on whether the current user may message targetId. onSuccess records
 * can_message in FriendRelationManager and then picks one of three cases: messaging is allowed, no
 * gift is needed, or a gift is needed. In the last case the entrance whitelist decides whether
 * gifting is offered. Results go to the optional isNeedPresent callback as (isNewMatch,
 * canGiveGift).
 */
package utils

import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import org.json.JSONObject
import service.friend.FriendRelationManager

class ChatNeedPresentGiftObserver(private val targetId: String, private val isNeedPresent: ((isNewMatch: Boolean?, canGiveGift: Boolean?) -> Unit)?, private val key: String) :
    BaseObserver<JSONObject>() {

    override fun onSuccess(result: JSONObject) {
        // A missing can_message field reads as 0, so that reply counts as not yet allowed to
        // message.
        val canMessage = result.optInt("can_message", 0)
        FriendRelationManager.instance.updateStrangerInfo(targetId, canMessage)
        if (canMessage == 0) {
            //检查是否需要送礼物
            val giveGift = result.optInt("give_gift", 0)
            if (giveGift == 1) {
                //动态配置开关
                UserInfoServiceManager.checkEntranceWhiteList {
                    if (it) {
                        isNeedPresent?.invoke(true, true)
                    } else {
                        isNeedPresent?.invoke(true, false)
                        ToastUtils.show(Util.f(R.string.web3_condition_gift_tips))
                    }
                }

            } else {
                //不需要送礼就可以聊天
                isNeedPresent?.invoke(false, null)
            }
        } else {
            // Messaging is open, so the flag stored under key is set to false before reporting
            // that no gift is needed.
            MMKVHelper.putValue(key, false)
            isNeedPresent?.invoke(false, null)
        }
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        // On failure isNeedPresent is never called; only the message is shown.
        ToastUtils.show(msg)
    }
}
