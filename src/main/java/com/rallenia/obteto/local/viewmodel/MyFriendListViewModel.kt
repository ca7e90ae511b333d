/*
 * Holds a friend list for a relation tab and toggles a friend's BFF status. setBff sends the
 * toggle through NetworkManager, reports the outcome through the caller's callback, and on success
 * posts an "update_bff" event through the XEvent manager.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.rallenia.obteto.local.relation.RelationTabViewModel
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.json.JSONObject

class MyFriendListViewModel : RelationTabViewModel() {

    private var listMode: List<FriendsInfoListModel.FriendInfo>? = null

    private val innerFriendShelfList: MutableLiveData<List<FriendsInfoListModel.FriendInfo>> by lazy {
        MutableLiveData()
    }
    private val friendShelfList: LiveData<List<FriendsInfoListModel.FriendInfo>> = innerFriendShelfList

    private val innerDelFriendsRelation: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Returns the mutable LiveData itself, so callers can set its value as well as observe it.
     */
    fun getDelFriendsRelation(): MutableLiveData<Boolean> = innerDelFriendsRelation
    fun getFriendShelfList(): LiveData<List<FriendsInfoListModel.FriendInfo>> = friendShelfList


    /**
     * The callback receives success, a display text and targetBff. The text is the friend's name
     * on success and the error message on failure.
     */
    fun setBff(
        remoteBff: FriendInfo?, targetBff: FriendInfo, callback: (Boolean, String, FriendInfo) -> Unit
    ) {
        NetworkManager.setBffPermission(
            targetBff.friendsUserid,
            targetBff.isBff() != 1,
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    // The note name is preferred, and the nickname is used only when notename is
                    // null.
                    callback(true, targetBff.notename ?: targetBff.nickname, targetBff)
                    getXEventManager().post(XBaseEvent("update_bff", null))
                }

                override fun onFailure(errorMessage: String?) {
                    callback(false, "$errorMessage",targetBff)
                }
            })
    }

}
