/*
 * Decides whether a message may be sent to a user. Friends are always allowed. For anyone else,
 * the "canSendMessage" action asks the stranger message manager and, when sending is allowed,
 * records that user as a stranger. A missing userId fails with code -1.
 */
package service

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.imMessage.stranger.strangerMsgManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.friend.friendRelationManager
import zap.ZapService

/**
 * 陌生人发送消息检查
 */
class StrangerService : ZapService() {

    companion object {
        const val SERVICE_NAME = "StrangerService"
        private const val USER_ID = "userId"

        val instance : StrangerService by lazy { StrangerService() }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        val dataJson = params.getJSONObject()
        val userId = dataJson?.optString(USER_ID)
        // isNullOrEmpty covers both params that are not JSON, where dataJson is null, and a
        // missing or empty userId.
        if(userId.isNullOrEmpty()) {
            resolver.fail(-1, "userId empty", "")
            return
        }
        // The friend check runs before the action check, so a friend gets a positive answer
        // whatever the action is.
        if(friendRelationManager.isFriend(userId)) {
            resolver.success(JSONObject().put("canSendMessage", true))
            return
        }
        // For a non-friend with any other action, the resolver is never called.
        if("canSendMessage" == action) {
            val canSend = strangerMsgManager.canSendMessage(userId)
            if(canSend) {
                // Only an allowed send is recorded; a refused one leaves the stranger records as
                // they were.
                strangerMsgManager.insertStranger(userId)
            }
            resolver.success(JSONObject().put("canSendMessage", canSend))
        }
    }

}
