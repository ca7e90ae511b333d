/*
 * Lets the user send shared content to in-app chat recipients through SendToFriendDialog, which
 * offers recent chats, friends and normal groups. The send listener is attached before the dialog
 * is shown. When the user sends, it logs one tracking click per recipient, queues a single message
 * for every recipient through shareImHelper, closes the dialog and shows a success toast. If the
 * extra JSON has the purpose "AssetUnlockShare", the dialog loads only the friends module.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.share.helper.shareImHelper
import com.rallenia.obteto.local.share.widget.SendToFriendDialog
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * 分享到IM
 */
class ChatShare : SiteOnShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "sendChat",
        13,
        "to_friend",
        R.string.global_share_popup_destination_myfriends,
        R.drawable.icon_common_share_friend,
        "sendFriend"
    )

    /**
     * This list belongs to the instance. Once it is narrowed to FRIENDS, later calls on the same
     * object also load only FRIENDS.
     */
    private val shareModuleList = arrayListOf(
        SendToFriendDialog.ShareModule.RECENTLY_CHAT,
        SendToFriendDialog.ShareModule.FRIENDS,
        SendToFriendDialog.ShareModule.NORMAL_GROUP
    )

    private fun findAnalyticsContent(extra: String): JSONObject {
        var analyticsContent = JSONObject(extra).optString("analyticsContent", "")
        analyticsContent = analyticsContent.ifEmpty { "{}" }
        return JSONObject(analyticsContent)
    }

    override fun shareMessageAction(activity: Activity, filePath: String, extra: String) {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        val dialog = SendToFriendDialog.create((activity as FragmentActivity).supportFragmentManager)
        dialog.setOnSendListener(object : SendToFriendDialog.OnSendListener {
            override fun onSend(list: MutableCollection<SendToFriendBean>) {
                var analyticsContent = shareImHelper.assembleMessageContent(extra)
                    .optString("analyticsContent", "")
                // An empty value becomes "{}" so the parse below still gives an object. Non-JSON
                // text would still throw JSONException.
                analyticsContent = analyticsContent.ifEmpty { "{}" }
                val analyticsJo = JSONObject(analyticsContent)

                //埋点-分享给好友
                list.forEach {
                    LocalTrack.clickWidget{
                        // Each recipient gets a fresh copy, so an id from one recipient never
                        // appears in another's event. For example, a private friend and a group
                        // produce one event with only friend_id and one with only group_id.
                        val jo = JSONObject(analyticsJo.toString())
                        jo.put("card", "share_to_friend")
                        jo.put("page","PageShareFriendList")
                        //单聊
                        if (it.conversationType == Conversation.ConversationType.PRIVATE) {
                            jo.put("friend_id", it.id)
                            //群聊
                        } else if (it.conversationType == Conversation.ConversationType.GROUP) {
                            jo.put("group_id", it.id)
                        }
                        jo
                    }
                }
                // The toList snapshot holds the recipients at send time. The toast below only
                // means the message was queued, not that it was delivered.
                shareImHelper.enqueue(
                    shareImHelper.assembleMessageContent(extra),
                    list.toList()
                )
                dialog.dismissAllowingStateLoss()
                ToastUtils.show(getString(R.string.global_share_chat_toast_sharesuccess))

            }
        })

        // The empty check avoids parsing "", which JSONObject rejects with an exception.
        if (extra.isNotEmpty()) {
            val jo = JSONObject(extra)
            val s = jo.optString("sharedPurposeType", "")
            if (s == "AssetUnlockShare") {
                shareModuleList.clear()
                shareModuleList.add(SendToFriendDialog.ShareModule.FRIENDS)
            }
        }

        dialog.setLoadModule(shareModuleList)
        dialog.show()
    }

}
