/*
 * Implements the friend service contract with no behaviour at all. Every mutating or lifecycle
 * call returns without doing anything. Both lookups answer with a ModifyFriendBean that carries an
 * empty list and the EMPTY state, so callers still get a valid, non-null result.
 */
package service.friend.core

import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean
import com.rallenia.obteto.local.service.friend.bean.ModifyState

import service.friend.IFriendService
import service.friend.bean.NetFriendAssetsBean

/**
 * 空的实现，用于中间地带
 */
class EmptyFriendService :
    IFriendService<NetFriendAssetsBean.UserInfoBean, ModifyFriendBean> {
    override fun updateFriend(id: List<String>) {

    }

    override fun addFriend(id: List<String>) {

    }

    override fun changeUnreadFriend(ids: List<String>) {

    }

    override fun clearAllFriendsData() {

    }

    override fun deleteFriend(id: List<String>) {

    }

    override fun disableFriend(id: List<String>) {

    }

    override fun init() {

    }

    override fun getAllFriendsInfo(sort: IFriendListSort<NetFriendAssetsBean.UserInfoBean>?)
            : ModifyFriendBean {
        // A new bean is built on each call, and the sort argument is ignored.
        return ModifyFriendBean(
            emptyList(),
            ModifyState.EMPTY.value
        )
    }

    override fun getFriendsInfo(
        ids: List<String>?,
        needsUpdate: Boolean
    ): ModifyFriendBean {
        // The ids and needsUpdate arguments are ignored, so the answer is the same as
        // getAllFriendsInfo.
        return ModifyFriendBean(
            emptyList(),
            ModifyState.EMPTY.value
        )
    }

    override fun onAccountChange(isLogin: Boolean) {

    }

    override fun refreshAllFriend(forceNotify: Boolean) {

    }

    override fun updateMessageTips(userId: String, hasMessageTips: Boolean) {
    }

    override fun updateFriend(id: String, json: String) {
    }

}
