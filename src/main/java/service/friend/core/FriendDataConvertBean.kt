/*
 * Holds fetched friend records split into entries new to the local cache and entries already in
 * it, plus an optional map of unread entries keyed by string.
 */
package service.friend.core

import service.friend.bean.NetFriendAssetsBean
import service.friend.bean.NetFriendBean

class FriendDataConvertBean(
    /**
     * 本地缓存中没有的，为新增对象
     */
    var addList: List<NetFriendAssetsBean.UserInfoBean>? = null,
    /**
     * 本地缓存中存在的，为更新对象
     */
    var updateList: List<NetFriendAssetsBean.UserInfoBean>? = null,

    var unreadMap: HashMap<String, NetFriendBean.FriendListDTO>? = null
) {
    fun isEmpty(): Boolean {
        // unreadMap is not checked, so a bean with only unread entries still counts as empty.
        return addList.isNullOrEmpty() && updateList.isNullOrEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }
}
