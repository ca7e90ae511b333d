/*
 * Keeps large friend lists from going out in one piece. When splitting is on, a list longer than
 * maxSize is cut after its first maxSize items. The parts are sent as JSON-encoded
 * ModifyFriendBean UPDATE events through the friend service manager. handleList returns the head
 * for the caller to deliver and posts the tail as a later event. splitUpdateListToUnity sends both
 * parts itself, head first. needsSplit and maxSize decide every case.
 */
package service.friend.core

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean
import com.rallenia.obteto.local.service.friend.bean.ModifyState

import service.friend.bean.NetFriendAssetsBean
import service.friend.getFriendServiceManager

class FriendsRequestSendHandler {

    /**
     * Gates all splitting: while it is false, handleList returns its input unchanged and
     * splitUpdateListToUnity sends one event.
     */
    private var needsSplit = false

    /**
     *最大从网络返回的数据组装
     */
    private val maxSize = 30

    /**
     * With 75 items, indices 0 to 29 are returned at once, and indices 30 to 74 go out with their
     * user ids in one delayed UPDATE event. A null, empty or 30-item list comes back as is.
     */
    fun handleList(list: List<NetFriendAssetsBean.UserInfoBean>?): List<NetFriendAssetsBean.UserInfoBean>? {
        if (!needsSplit) {
            return list
        }
        if (list.isNullOrEmpty() || list.size <= maxSize) {
            return list
        }
        val returnList = mutableListOf<NetFriendAssetsBean.UserInfoBean>()
        val splitList = mutableListOf<NetFriendAssetsBean.UserInfoBean>()
        val ids = mutableListOf<String>()
        // 首次先返回前maxSize个个数据，之后在发送剩下的数据
        list.forEachIndexed { index, bean ->
            if (index < maxSize) {
                returnList.add(bean)
            } else {
                // A missing user id becomes an empty string, so ids keeps the same length and
                // order as splitList.
                ids.add(bean.userInfo?.userId ?: "")
                splitList.add(bean)
            }
        }
        // The tail is posted with a delay of 100 through ThreadUtils rather than sent inline, so
        // it goes out after this method has returned the head.
        ThreadUtils.postDelayed2Logic({
            // 发送剩下的数据
            getFriendServiceManager().sendModifyEvent(
                toJson(
                    ModifyFriendBean(
                        ids,
                        ModifyState.UPDATE.value,
                        splitList
                    )
                )
            )
        }, 100)
        return returnList
    }

    fun splitUpdateListToUnity(updateList: List<NetFriendAssetsBean.UserInfoBean>) {
        // Short lists, or any list while splitting is off, go out as one event with an empty id
        // list.
        if (updateList.size <= maxSize || !needsSplit) {
            getFriendServiceManager().sendModifyEvent(
                toJson(
                    ModifyFriendBean(
                        mutableListOf(),
                        ModifyState.UPDATE.value,
                        updateList
                    )
                )
            )
            return
        }
        val firstUpdateList = mutableListOf<NetFriendAssetsBean.UserInfoBean>()
        val secondUpdateList = mutableListOf<NetFriendAssetsBean.UserInfoBean>()
        val firstIds = mutableListOf<String>()
        val secondIds = mutableListOf<String>()
        // Only two parts are made: with 75 items the first event carries 30 and the second 45, so
        // the second part can itself be longer than maxSize.
        updateList.forEachIndexed { index, item ->
            if (index < maxSize) {
                firstUpdateList.add(item)
                firstIds.add(item.userInfo?.userId ?: "")
            } else {
                secondUpdateList.add(item)
                secondIds.add(item.userInfo?.userId ?: "")
            }
        }
        // The head event is sent before the tail event.
        getFriendServiceManager().sendModifyEvent(
            toJson(
                ModifyFriendBean(
                    firstIds,
                    ModifyState.UPDATE.value,
                    firstUpdateList
                )
            )
        )
        getFriendServiceManager().sendModifyEvent(
            toJson(
                ModifyFriendBean(
                    secondIds,
                    ModifyState.UPDATE.value,
                    secondUpdateList
                )
            )
        )
    }
}
