/*
 * Keeps one GroupMemberManagerViewModelHolder and exposes it through two typed getters, one for
 * group members and one for friends. setChildHolder must run first: reading either getter while
 * the holder is null throws on the cast to a non-null type. The generic cast is unchecked because
 * of erasure, so a getter that doesn't match the chosen mode only fails later, when elements are
 * read as the wrong type.
 */
package com.rallenia.obteto.local.chat.ui.group.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo

/**
 * @ClassName GroupMemberManagerViewModel
 */
class GroupMemberManagerViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        //好友
        const val FRIEND ="FRIEND"

        //群成员
        const val GROUP ="GROUP"
    }


    private var childHolder: GroupMemberManagerViewModelHolder<*>?=null

    val groupMemberHolder: GroupMemberManagerViewModelHolder<GroupMembers>
        get() = childHolder as GroupMemberManagerViewModelHolder<GroupMembers>


    val userFriendHolder: GroupMemberManagerViewModelHolder<FriendInfo>
        get() = childHolder as GroupMemberManagerViewModelHolder<FriendInfo>


    /**
     * Each matching call replaces the holder and drops its lists and selection; any other string
     * leaves the current holder untouched.
     */
    fun setChildHolder(type: String) {

        if (type==GROUP) {
            childHolder = GroupMemberManagerViewModelHolder<GroupMembers>()
        } else if (type== FRIEND) {
            childHolder = GroupMemberManagerViewModelHolder<FriendInfo>()
        }
    }
}
