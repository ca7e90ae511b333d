/*
 * Caches group conversation data in memory, keyed by group id. putGroupConversationInfo stores the
 * bean and indexes its current and quitted members by user id into per-group maps that the getters
 * read back. getMember and getQuitedMember write a friend's nickname into the cached member, so
 * the change stays in the cache. clearGroupMembers drops only the member maps. INSTANCE gives one
 * shared object.
 */
package com.rallenia.obteto.local.utils

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.GroupMembers
import service.friend.getFriendRelationManager

class GroupConversationCacheManage {
    companion object {
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GroupConversationCacheManage() }
    }

    /**
     * Holds the list from the group stored last, whatever group is asked for; clearGroupMembers
     * leaves it set.
     */
    var members: List<GroupMembers>? = null
        private set
    private val mAnd = "&"
    var currentConversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE

    private val mMemberMap: HashMap<String, GroupMembers> by lazy {
        HashMap<String, GroupMembers>()
    }

    /**
     * Returns the cached map itself, so changes by the caller alter the cache.
     */
    fun getMembers(groupId: String): HashMap<String, GroupMembers>? {
        return mGroupMap[groupId]
    }

    /**
     * A new map replaces the group's old one, so members absent from the new list vanish;
     * duplicate userids keep the last entry.
     */
    private fun putMembers(groupId: String, members: List<GroupMembers>) {
        val map = HashMap<String, GroupMembers>()
        members.forEach {
            map[it.userid] = it
        }
        mGroupMap[groupId] = map
        this.members = members
    }
    private fun putQuitedMembers(groupId: String, members: List<GroupMembers>) {
        // Each group gets its own map, so the quitted map saved for earlier groups is kept.
        val quitedMap = HashMap<String, GroupMembers>()
        members.forEach {
            quitedMap[it.userid] = it
        }
        mQuitedGroupMap[groupId] = quitedMap
    }



    private val mGroupMap: HashMap<String, HashMap<String, GroupMembers>> by lazy {
        HashMap<String, HashMap<String, GroupMembers>>()
    }
    private val mConversationMap: HashMap<String, GroupConversationBean> by lazy {
        HashMap<String, GroupConversationBean>()
    }

    private val mQuitedGroupMap: HashMap<String, HashMap<String, GroupMembers>> by lazy {
        HashMap<String, HashMap<String, GroupMembers>>()
    }

    /**
     * Conversation beans stay, so getGroupConversationInfo still answers after this.
     */
    fun clearGroupMembers() {
        mGroupMap.clear()
        mQuitedGroupMap.clear()
    }

    fun getGroupConversationInfo(groupId: String): GroupConversationBean? {
        return mConversationMap[groupId]
    }

    /**
     * The nickname is set on the cached object only when both the member and getFriend's result
     * are non-null.
     */
    fun getMember(userId: String, groupId: String): GroupMembers? {
        val member = mGroupMap[groupId]?.get(userId)
        val friend = getFriendRelationManager().getFriend(userId)
        if (friend != null && member != null) {
            member.setNickname(friend.nickname)
        }
        return member
    }
    fun getQuitedMember(userId: String, groupId: String): GroupMembers? {
        val member = mQuitedGroupMap[groupId]?.get(userId)
        val friend = getFriendRelationManager().getFriend(userId)
        if (friend != null && member != null) {
            member.setNickname(friend.nickname)
        }
        return member
    }

    fun getQuitedMembers(groupId: String): HashMap<String, GroupMembers>? {
        return mQuitedGroupMap[groupId]
    }

    /**
     * A null groupId stores nothing; with null quitedMembers the group's earlier quitted map is
     * kept.
     */
    fun putGroupConversationInfo(groupId: String?, groupConBean: GroupConversationBean) {
        groupId?.let {
            mConversationMap[it] = groupConBean
            putMembers(it, groupConBean.groupMembers)
            groupConBean.quitedMembers?.let {
                putQuitedMembers(groupId, it)
            }
        }
    }
}
