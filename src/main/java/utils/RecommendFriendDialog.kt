/*
 * Shows a bottom sheet for picking friends to recommend to a target user, then sends one
 * recommendation chat message per picked friend. The Builder collects the activity, target id and
 * page name, build() checks them, and show() attaches a RecommendFriendView, shows the sheet and
 * logs a view event. The list is filled 300 ms later from the current friend data, and picking
 * friends logs a click, sends the messages and dismisses the sheet.
 */
package utils

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.widget.RecommendFriendView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import service.friend.friendRelationManager

/**
 * Only reachable through Builder.build(), since the constructor is private.
 */
class RecommendFriendDialog private constructor(val builder: Builder) {

    fun show() {
        val activity = builder.activity
        if (activity.isDestroy) return

        val page = builder.page

        activity?.let {
            // Declared before the delayed task so the selection callback can dismiss the sheet; it
            // is assigned at the end of this block, before the 300 ms delay runs out.
            var dialog: CustomBottomSheetDialog2? = null
            val dialogBuilder = CustomBottomSheetDialog2.Companion.Builder()
            val recommendView = RecommendFriendView(it)
            recommendView.postDelayed({
                // Fill the list after a short delay
                @Suppress("UNCHECKED_CAST")
                val friendList = friendRelationManager.friendInformationListLiveData.value as? List<FriendsInfoListModel.FriendInfo>
                // If the live data holds no value or not a list, the view gets no data.
                if (friendList != null) {
                    val recommendList = mutableListOf<FriendsInfoListModel.FriendInfo>()
                    for (friendInfo in friendList) {
                        // Skips the target user and entries with status 400 or 500; five friends
                        // where one is the target and one has status 500 yield three rows.
                        if (friendInfo.friendsUserid == builder.targetUserid) continue
                        if (friendInfo.friendsStatus == 400) continue
                        if (friendInfo.friendsStatus == 500) continue
                        recommendList.add(friendInfo)
                    }
                    recommendView.setData(recommendList) { selectedList ->
                        LocalTrack.clickWidget {
                            JSONObject().put("page", page)
                                .put("card", "recommend_friend_card")
                                .put("friend_num", friendList.size)
                                .put("recommend_friend_num", selectedList.size)
                        }
                        // Each picked friend becomes one message to the target; if no chat service
                        // is registered, nothing is sent but the sheet still closes.
                        for (friendInfo in selectedList) {
                            (zap.of("ChatService") as IChatService?)?.let { chatService ->
                                chatService.sendFriendRecommendMessage(builder.targetUserid,
                                    friendInfo.friendsUserid,
                                    friendInfo.trueNickname,
                                    friendInfo.profile,
                                    0)
                            }
                        }
                        dialog?.dismissAllowingStateLoss()
                    }
                }
            }, 300)
            dialogBuilder.setChildView(recommendView)
            dialogBuilder.setRatioHeight(0.7f)
            dialog = dialogBuilder.show(it.supportFragmentManager)

            // Track Dialog view
            LocalTrack.viewDialog(JSONObject().put("page", page)
                .put("card", "recommend_friend_card"))
        }
    }

    companion object {

        class Builder {

            var activity: FragmentActivity? = null

            var targetUserid: String = ""

            var page: String = ""

            fun build(): RecommendFriendDialog {
                if (activity == null)
                    throw IllegalStateException("activity is null")
                if (activity.isDestroy)
                    throw IllegalStateException("activity is destroyed")
                if (targetUserid == null)
                    throw IllegalStateException("need to set the target user id")

                return RecommendFriendDialog(this)
            }
        }
    }
}
