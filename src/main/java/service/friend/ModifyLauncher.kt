/*
 * Announces friend-list changes as an app event. It maps the friends to their ids, then wraps the
 * ids, the ModifyState value and the full friend list in a ModifyFriendBean2. It serializes that
 * bean to JSON and posts it as an XBaseEvent named "FriendService.modifyFriend".
 */
package service.friend

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean2
import com.rallenia.obteto.local.service.friend.bean.ModifyState
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

class ModifyLauncher {

    fun launchFriendChangedNotify(type: ModifyState, friends: List<FriendsInfoListModel.FriendInfo>) {
        val friendIdList = friends.map { it.friendsUserid }
        val friendModifyBean = ModifyFriendBean2(friendIdList, type.value, friends)
        val friendModify = friendModifyBean.toJson()
        LogUtils.d("ModifyLauncher", "ModifyLauncher ===> launchFriendChangedNotify() called $friendModify")
        // Receivers get the JSON string as the event payload, not the bean object.
        XEventService.postEvent(XBaseEvent("FriendService.modifyFriend", friendModify))
    }
}
