/*
 * View model for a friend list tab. It exposes two lazily created holders and toggles a friend's
 * BFF flag through the HTTP client, reporting the outcome to a lambda supplied by the caller.
 */
package com.ralvifen.local.viewmodel

import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.relation.RelationTabViewModel
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.MutableLiveValue

class MyFriendListViewModel : RelationTabViewModel() {
    // 好友货架
    val innerFriendShelfList: MutableLiveValue<List<FriendsInfoListModel.FriendInfo>> by lazy { MutableLiveValue() }

    // create the lazy value together with the view model
    init {
        // Reading the property runs the lazy initializer during construction, so every observer
        // that attaches later shares one holder.
        innerFriendShelfList
    }

    val innerDelFriendsRelation: MutableLiveValue<Boolean> by lazy { MutableLiveValue() }

    init {
        innerDelFriendsRelation
    }

    /**
     *  添加 / 解除 BFF
     */
    fun toggleBff(
        info: FriendsInfoListModel.FriendInfo?,
        targetBff: FriendsInfoListModel.FriendInfo,
        callback: (isAdd: Boolean, bffName: String, info: FriendsInfoListModel.FriendInfo) -> Unit
    ) {
        // Asks to add the friend as BFF when isBff() is not 1, and to remove them when it is 1.
        HttpClient.setBff(targetBff.friendsUserid, targetBff.isBff() != 1,  object :
            ApiCallback<JSONObject>() {
            override fun onFailure(s: String) {
                // On failure the first argument is false and the second is the error message, not
                // a name.
                callback(false, s.toString(), targetBff)
            }

            override fun onSuccess(obj: JSONObject) {
                // The name passed is notename when it is set, otherwise nickname.
                callback(true,targetBff.notename?: targetBff.nickname, targetBff)
                // The update_bff event is published only on success, after the callback returns.
                EventBusManager.getInstance().publish(EventMessage("update_bff", null))

            }
        })

    }
}
