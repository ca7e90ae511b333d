/*
 * Holds the user lists and the current selection for a friend or group-member picker, wrapping
 * each entry in WrapUserWithSelected. The convertTo methods fill friendsData or
 * cannotInvitefriendsData, appending on every call rather than replacing. addSelectedFriend and
 * reduceSelectedFriend toggle an item's selected flag and move it into or out of the
 * selectedFriendsData list. The convertSelected methods then read that list and turn it into
 * comma-joined ids, a JSON array or a name summary, taking ids and names only from FriendInfo or
 * GroupMembers payloads.
 */
package com.rallenia.obteto.local.chat.ui.group.viewmodel

import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.model.Member
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

/**
 * @ClassName GroupMemberManagerViewModelHolder
 */
class GroupMemberManagerViewModelHolder<T> {

    //所有好友
    var friendsData: MutableList<WrapUserWithSelected<T>> = mutableListOf()

    //不能邀请好友
    private val cannotInvitefriendsData: MutableList<WrapUserWithSelected<T>> = mutableListOf()

    //  选择的好友
    var selectedFriendsData: MutableLiveData<MutableList<WrapUserWithSelected<T>>> =
        MutableLiveData(mutableListOf())

    /**
     * Written only by convertSelectedUserId: the space-separated nicknames of the selected users
     * beyond the limit, read back through getLimitUserTips.
     */
    private var limitUserTips: String = ""


    /**
     * 转换选择userId
     */

    fun convertSelectedUserId(): String {
        // A null limit means every id is joined and limitUserTips ends up empty.
        return convertSelectedUserId(null)
    }


    /**
     * 转换选择userId
     * @param limit 超出此数量的用户昵称记入limitUserTips
     */
    fun convertSelectedUserId(limit: Int?): String {

        // Reset first so tips from an earlier call never carry over.
        limitUserTips = ""
        val userId = StringBuffer()
        var joiner = StringBuffer()


        val selectedFriends = selectedFriendsData.value
        if (selectedFriends != null) {
            // 只统计好友和群成员
            var count = 0
            selectedFriends?.forEach { item ->
                val dataDTO = item.dataDTO
                var friendsUserId: String? = null
                if (dataDTO is FriendInfo) {
                    val friendInfo = item.dataDTO as FriendInfo
                    friendsUserId =
                        friendInfo.friendsUserid
                    // count only advances for FriendInfo or GroupMembers items. Example with limit
                    // 2 and selected friends A, B, C: A and B go into the id list and C's nickname
                    // goes into the tips.
                    if (limit != null && count >= limit) {
                        //当大于有限制时，
                        joiner.append(" ").append(friendInfo.nickname)
                    } else {
                        userId.append(friendsUserId).append(",")
                    }
                    count++
                } else if (dataDTO is GroupMembers) {
                    val groupMembers: GroupMembers =
                        item.dataDTO as GroupMembers
                    friendsUserId = groupMembers.userid

                    if (limit != null && count >= limit) {
                        //当大于有限制时，
                        joiner.append(" ").append(groupMembers.getNickname())
                    } else {
                        userId.append(friendsUserId).append(",")
                    }
                    count++
                }
            }
        }


        // The trims drop the leading space before the first nickname and the trailing comma, so
        // the example gives "idA,idB" and tips "C". An empty or null selection gives "".
        limitUserTips = joiner.toString().removePrefix(" ")
        return userId.toString().removeSuffix(",")
    }


    /**
     * 根据id 转换朋友数据
     * @param friend
     */
    private  fun convertMemberToFriend(friend: Member):FriendInfo?{

        // The lookup is by the member's userid and may return null; callers cast the result to T
        // without a check.
        return getFriendRelationManager().getFriend(friend.userid)
    }

    /**
     * 选择好友
     *
     * @param item
     */
    fun addSelectedFriend(item: WrapUserWithSelected<T>): WrapUserWithSelected<T> {
        //当改变选择状态后，
        item.selected = !item.selected
        //通知livedata 更新
        val arrayList = selectedFriendsData.value
        // The item is appended whatever its toggled state is, and no duplicate check is made.
        arrayList?.add(item)
        // Changing the list in place does not notify observers, so the same list is reassigned to
        // fire them. As with any setValue call, this must run on the main thread.
        selectedFriendsData.value = selectedFriendsData.value
        return item
    }


    /**
     * 删除选择的好友
     */
    fun reduceSelectedFriend(item: WrapUserWithSelected<*>): Int {
        // indexOf relies on WrapUserWithSelected equality. A missing item or a null list both
        // return -1, and the flag is toggled only when the item is found.
        val index = selectedFriendsData.value?.indexOf(item)
        if (index != null && index >= 0) {
            val remove = selectedFriendsData.value?.removeAt(index)
            item.selected = !item.selected
            selectedFriendsData.value = selectedFriendsData.value
        }
        return index ?: -1
    }

    /**
     * 重置选择
     */
    fun clearSelected(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder?>?) {

        val arrayList = selectedFriendsData.value
        if (arrayList != null) {
            // Entries whose checked flag is set keep their selected state. All others are
            // unselected before the list is cleared in place and reassigned to notify observers.
            friendsData.forEach { item ->
                if (!item.checked) {
                    item.selected = false
                }
            }
            arrayList.clear()
            selectedFriendsData.value = arrayList
        }
        // The adapter is refreshed even when the selection list is null.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 转换选择userId Json
     */

    fun convertSelectedUserIdToJson(): JsonArray {
        val array = JsonArray()
        val selectedFriends = selectedFriendsData.value
        if (selectedFriends != null) {
            // Ids are added in selection order. Payloads of any other type add nothing.
            selectedFriends.forEach { item ->
                val dataDTO = item.dataDTO
                if (dataDTO is FriendInfo) {
                    val friendInfo = item.dataDTO as FriendInfo
                    array.add(friendInfo.friendsUserid)
                } else if (dataDTO is GroupMembers) {
                    val groupMembers: GroupMembers =
                        item.dataDTO as GroupMembers
                    array.add(groupMembers.userid)

                }
            }
        }
        return array
    }



    /**
     * 转换选择userId 成String
     */

    fun convertSelectedUserIdToString(): String {
        val stringBuilder = StringBuilder()
        val selectedFriends = selectedFriendsData.value
        if (selectedFriends != null) {
            selectedFriends.forEach { item ->
                val dataDTO = item.dataDTO
                if (dataDTO is FriendInfo) {
                    val friendInfo = item.dataDTO as FriendInfo
                    stringBuilder.append(friendInfo.friendsUserid)
                } else if (dataDTO is GroupMembers) {
                    val groupMembers: GroupMembers =
                        item.dataDTO as GroupMembers
                    stringBuilder.append(groupMembers.userid)
                }
                // The comma follows every item, including ones of another payload type. Two
                // friends give "a,b" after the trailing comma is removed.
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString().removeSuffix(",")
    }


    /**
     * 转换选择的用户名（最多3个）和数量
     */

    fun convertSelectedUserName(): Map<String, String>? {
        val stringBuilder = StringBuffer()
        val selectedFriends = selectedFriendsData.value
        var mutableMap: Map<String, String>? = null
        if (selectedFriends != null) {
            // Only the first three names are used, each followed by a full-width comma that stays
            // at the end. With five selected, "name" holds three names and "count" is "5". A null
            // list returns null.
            val min = Math.min(3, selectedFriends.size)
            for (index in 0 until min) {
                val item = selectedFriends.get(index)
                val dataDTO = item.dataDTO
                if (dataDTO is FriendInfo) {
                    val friendInfo = item.dataDTO as FriendInfo
                    stringBuilder.append(friendInfo.nickname)
                    stringBuilder.append("，")
                } else if (dataDTO is GroupMembers) {
                    val groupMembers: GroupMembers =
                        item.dataDTO as GroupMembers
                    stringBuilder.append(groupMembers.getNickname())
                    stringBuilder.append("，")
                }
            }
            mutableMap = mapOf("name" to stringBuilder.toString(),"count" to selectedFriends.size.toString())
        }
        return mutableMap
    }

    /**
     * 转换不能邀请的用户数据
     *
     * @param friends
     * @return
     */


    fun convertToCannotInviteUser(friends: List<Member>): MutableList<WrapUserWithSelected<T>>  {
        // Appends to the same list on every call, so repeated calls accumulate. Each entry has
        // both flags false, and its payload is the friend lookup cast to T.
        friends.forEach { memberJoinGroup ->
            cannotInvitefriendsData.add(WrapUserWithSelected<T>(false, false,  convertMemberToFriend(memberJoinGroup) as T))
        }
        return cannotInvitefriendsData
    }


    /**
     * 转换加入群的用户数据
     *
     * @param friends
     * @return
     */
    fun convertToInviteUser(
        friends: List<Member>,
        groupMember: List<GroupMembers>
    ): MutableList<WrapUserWithSelected<T>> {

        val noInviteUserId: MutableMap<String, String> = ArrayMap()
        groupMember.forEach { noInviteUserid ->
            noInviteUserId[noInviteUserid.userid] = ""
        }

        friends.forEach { memberJoinGroup ->
            //已是群成员的标记为选中
            if (memberJoinGroup.is_member == 1) {
                friendsData.add(WrapUserWithSelected<T>(true, true, convertMemberToFriend(memberJoinGroup) as T))
            } else {
                friendsData.add(WrapUserWithSelected<T>(false, false,  convertMemberToFriend(memberJoinGroup) as T))
            }
        }
        noInviteUserId.clear()

        return friendsData
    }


    /**
     * 转换好友数据，并把自己加在首位
     *
     * @param datas
     * @return
     */
    fun convertToUserFriend(datas: List<T>?): MutableList<WrapUserWithSelected<T>> {
        if (datas != null) {
            datas.forEach { data ->
                if (data!=null){
                    friendsData.add(WrapUserWithSelected<T>(false,false,   data))
                }
            }
        }
        // Builds a FriendInfo for the current user from UserInfoServiceManager, storing the
        // nickname in notename.
        val selfUser = FriendInfo()
        selfUser.notename = UserInfoServiceManager.getNickName()
        selfUser.friendsUserid = UserInfoServiceManager.getUserId()
        selfUser.profile = UserInfoServiceManager.getProfile()
        selfUser.vipType = UserInfoServiceManager.vipType()
        selfUser.userType = UserInfoServiceManager.getUserType()

        // The self entry goes to index 0 with both flags true, so the result is [self, …datas].
        friendsData.add(0, WrapUserWithSelected<T>(true, true,   selfUser as T))
        return friendsData
    }



    fun convertToWrapGroupMember(groupMember: MutableList<GroupMembers>,containSelf:Boolean): MutableList<WrapUserWithSelected<GroupMembers>>{
        //在此处进行过滤自己
        val iterator = groupMember.listIterator()
        while (iterator.hasNext()){
            val group = iterator.next()
            // When containSelf is false, the current user is removed from the caller's own list
            // through the iterator and is not wrapped. TextUtils.equals treats two nulls as equal.
            if (!containSelf&&TextUtils.equals(group.userid,UserInfoServiceManager.getUserId())){
                iterator.remove()
            }else{
                friendsData.add(WrapUserWithSelected<T>(false, false, group as T))
            }
        }

        // The unchecked cast returns the shared friendsData, including anything earlier calls
        // added.
        return friendsData as MutableList<WrapUserWithSelected<GroupMembers>>
    }

    fun getLimitUserTips(): String {
        return limitUserTips
    }
}
