/*
 * Listens for incoming IM messages and routes each one by its content class. A DressPushMessage is
 * routed by its type string to the dress-push handler or the user-status handler. A CommandMessage
 * is routed by its name to the friend-modify handler or the plog handler. A
 * PersonalSpaceFurnishMessage updates message tips. The handlers read JSON payloads, which may be
 * Base64-encoded gzip decoded through unZip, and pass the user ids they find to
 * friendServiceManager or friendRelationManager.
 */
package service.friend

import android.util.Base64
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.md.message.CommandMessage
import com.rallenia.obteto.common.net.CommonObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.imMessage.PersonalSpaceFurnishMessage
import com.rallenia.obteto.local.service.friend.DressPushMessage
import org.json.JSONObject
import service.messageTips.messageTipsUtil
/**
 * Des:IM消息监听
 *
 */
class MessageListener: IMClient.OnReceiveMessageWrapperListener() {


    companion object{
        const val PUSH_DRESS_TYPE = "PUSH_DRESS"
        private const val USER_STATUS_TYPE = "USER_STATUS"
    }

    /**
     * Reads extra.friend_modify_info.user_id and does nothing if any level is missing or the id is
     * empty.
     */
    private fun handleFriendAdd(jsonObject: JSONObject) {
        val userId = jsonObject.optJSONObject("extra")?.optJSONObject("friend_modify_info")?.optString("user_id")
        if (!userId.isNullOrEmpty()) {
            friendServiceManager.addFriend(userId)
        }
    }

    private fun handleFriendDelete(jsonObject: JSONObject) {
        val userId = jsonObject.optJSONObject("extra")?.optJSONObject("friend_modify_info")?.optString("user_id")
        if (!userId.isNullOrEmpty()) {
            // A deletion is applied to both friendServiceManager and friendRelationManager.
            friendServiceManager.deleteFriend(userId)
            friendRelationManager.removeFriend(userId)
        }
    }

    private fun handleFriendModify(msg: Message, commandMessage: CommandMessage) {
        val jsonObject = JSONObject(commandMessage.data)
        // The "msg" field picks the action. If it matches neither string, the message is ignored.
        val isDelete = jsonObject.opt("msg") == "MESSAGE_TYPE_DELETE_FRIEND"
        val isAdd = jsonObject.opt("msg") == "MESSAGE_TYPE_ADD_FRIEND"
        if (isDelete) {
            handleFriendDelete(jsonObject)
        }
        if (isAdd) {
            handleFriendAdd(jsonObject)
            // Only add-friend commands are reported as read to the server, using the IM message
            // id.
            readMessage(msg.messageId)
        }
    }

    private fun handlePushDressMessage(msg: DressPushMessage) {
        if (msg.isEmpty() || msg.data.isEmpty()) {
            return
        }
        if (msg.type != PUSH_DRESS_TYPE) {
            LogUtils.e("tkm","MessageListener handlePushDressMessage ${msg.type}" )
            return
        }
        val ext = msg.compressType
        val data = msg.data
        // For "GZIP", the data is Base64-decoded and then gunzipped. For "NONE", it is used as is.
        // Any other compressType, or a decode exception, yields "", and the method then returns
        // early.
        val str = try {
            when (ext) {
                "GZIP" -> {
                    unZip(Base64.decode(data, Base64.DEFAULT))
                }

                "NONE" -> {
                    data
                }

                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
        if (str.isEmpty()) {
            return
        }
        // Friend_id和stateasset状态操作
        val obj = JSONObject(str)
        val userid = obj.optString("userid")
        val stateasset = obj.optString("stateasset")
        LogUtils.i("sendModifyEvent", "PUSH_DRESS_TYPE：$str")
        // optString returns "" for missing keys, and those empty values are passed on as they are.
        friendServiceManager.updateFriendStatusByJson(userid, stateasset)
    }

    private fun handleUserPLogChange(jsonObject: CommandMessage) {
        val jObj = JSONObject(jsonObject.data).optJSONObject("extra")?.optString("userid")

    }

    //用户状态变更（400、500时禁用好友）
    private fun handleUserStateMessage(msg: DressPushMessage) {
        if (msg.isEmpty() || msg.data.isEmpty()) {
            return
        }
        if (msg.type != USER_STATUS_TYPE) {
            return
        }
        try {
            // This path always Base64-decodes and gunzips, whatever the compressType. Any
            // exception inside the try is swallowed.
            val str = unZip(Base64.decode(msg.data, Base64.DEFAULT))
            if (str.isEmpty()) {
                return
            }
            val obj = JSONObject(str)
            // If user_status is missing, optInt gives 0, so no friend is disabled.
            val userId = obj.optString("user_id")
            val status = obj.optInt("user_status")
            if (status == 400 || status == 500) {
                friendServiceManager.disableFriend(userId)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A null msg gives null content, which matches no branch. Unknown types and names are ignored.
     * Every path returns false.
     */
    override fun onReceived(msg: Message?, code: Int, isOffline: Boolean, hasMore: Boolean): Boolean {
        val content = msg?.content
        if(content is DressPushMessage) {
            when (content.type) {
                PUSH_DRESS_TYPE -> {
                    handlePushDressMessage(content)
                }
                USER_STATUS_TYPE -> {
                    handleUserStateMessage(content)
                }
            }
        }else if(content is CommandMessage){
            when (content.name) {
                "friend_modify" -> {
                    handleFriendModify(msg, content)
                }
                "plog_change" -> {
                    handleUserPLogChange(content)
                }
            }
        }else if(content is PersonalSpaceFurnishMessage){
            messageTipsUtil.updateMessageTips(content.friendsId, content.updateTime)
            friendServiceManager.addMessageTips(content.friendsId)
        }


        return false
    }

    /**
     * Sends a mark-read request with the id under "msg_id", through a CommonObserver.
     */
    fun readMessage(messageID: Int) {
        NetworkManager.markMessageRead(mapOf("msg_id" to messageID), CommonObserver<Any>())
    }

}
