/*
 * Process-wide cache of group conversation data keyed by conversation id: the conversation bean,
 * its current members by user id, and its quit members by user id. cacheGroup is the entry point
 * that stores the bean and rebuilds both member maps. The member getters overwrite a cached
 * member's nickname with the friend nickname when one exists. The single instance is obtained
 * through getInstance.
 */
package com.ralvifen.local.utils

import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.GroupMembers
import io.rong.imlib.model.Conversation
import service.friend.friendRelationManager

/**
 * 单例管理类中需要使用的一些资源
 */
class GroupConversationCacheManage {
    private val keySeparator = "&"
    var conversationType = Conversation.ConversationType.PRIVATE

    private val mMemberMap: HashMap<String, GroupMembers> by lazy { hashMapOf<String, GroupMembers>() }

    /** 每个会话的成员列表 */
    private val mGroupMap: HashMap<String, HashMap<String, GroupMembers>> by lazy { hashMapOf<String, HashMap<String, GroupMembers>>() }

    /** 所有会话的所有信息 */
    private val mConversationMap by lazy { hashMapOf<String, GroupConversationBean>() }

    /** 每个会话的已删除成员信息 */
    private val mQuitedMemberMap: HashMap<String, GroupMembers> by lazy { hashMapOf<String,GroupMembers>() }
    /** 所有会话的已删除成员信息 */
    private val mQuitedGroupMap: HashMap<String, HashMap<String, GroupMembers>> by lazy { hashMapOf<String, HashMap<String, GroupMembers>>() }
    /**
     * Holds the list from the latest cacheMembers call, whichever conversation it was for.
     */
    var cachedMembers: List<GroupMembers>? = null

    /**
     * Only the member maps are cleared: conversation beans and cachedMembers remain.
     */
    fun clearCaches() {
        mGroupMap.clear()
        mQuitedGroupMap.clear()
    }

    /**
     * 获取缓存的指定会话信息
     */
    fun getConversationBean(groupId: String): GroupConversationBean? =
        mConversationMap[groupId]

    /**
     * 根据会话id和成员id获取已经缓存的成员信息
     */
    fun getGroupMember(userId: String, groupId: String): GroupMembers? {
        // Returns null when the group or user is not cached, but the friend lookup still runs.
        val members = mGroupMap[groupId]?.get(userId)
        val friendInfo = friendRelationManager().getFriendInfo(userId)
        //同步好友姓名
        if (friendInfo != null && members != null) {
            // The cached object itself is changed, so the friend nickname persists in the cache
            // for later reads.
            members.nickname = friendInfo.nickname
        }
        return members
    }

    /**
     * 根据会话id获取成员列表信息
     */
    fun getGroupMemberMap(groupId: String) = mGroupMap[groupId]

    /**
     * 获取已删除的成员信息
     */
    fun getQuitedGroupMember(userId: String, groupId: String): GroupMembers? {
        val members = mQuitedGroupMap[groupId]?.get(userId)
        val friendInfo = friendRelationManager().getFriendInfo(userId)
        //同步好友姓名
        if (friendInfo != null && members != null) {
            members.nickname = friendInfo.nickname
        }
        return members
    }

    /**
     * 缓存本地数据
     * @param conversationId 会话id
     * @param bean 会话信息
     */
    fun cacheGroup(conversationId: String?, bean: GroupConversationBean) {
        // A null id caches nothing at all.
        conversationId?.let {
            mConversationMap[it] = bean
            //缓存每个群里的成员
            cacheMembers(it, bean.groupMembers)
            // When the bean has no quit list, the quit map cached earlier for this id is kept.
            bean.quitedMembers?.let { member ->
                //缓存每个群里已退出的成员列表
                cacheQuitedMembers(it, member)
            }
        }
    }

    /** 缓存当前列表 */
    fun cacheMembers(conversationId: String, members: List<GroupMembers>) {
        // A fresh map replaces the whole entry. If two members share a userid, the later one wins.
        val memberMap = hashMapOf<String, GroupMembers>()
        members.forEach { member ->
            memberMap[member.userid] = member
        }
        mGroupMap[conversationId] = memberMap
        cachedMembers = members
    }

    /** 缓存当前列表 */
    fun cacheQuitedMembers(conversationId: String, members: List<GroupMembers>) {
        // The reused scratch map is copied when stored, so clearing it on the next call leaves
        // earlier groups' entries intact.
        mQuitedMemberMap.clear()
        members.forEach { member ->
            mQuitedMemberMap[member.userid] = member
        }
        mQuitedGroupMap[conversationId] = HashMap(mQuitedMemberMap)
    }

    companion object {
        /**
         * The synchronized lazy ensures only one instance is created, even when several threads
         * call getInstance.
         */
        private val INSTANCE: Lazy<GroupConversationCacheManage> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GroupConversationCacheManage() }

        fun getInstance() = INSTANCE.value
    }
}
