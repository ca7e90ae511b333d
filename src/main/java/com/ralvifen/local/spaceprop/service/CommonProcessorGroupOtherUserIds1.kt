package com.ralvifen.local.spaceprop.service

import com.rallenia.obteto.local.model.GroupConversationBean

// Collects the ids of group members that are not in the passive user map.
internal class CommonProcessorGroupOtherUserIds1(
    private val passiveUsers: HashMap<String, String>,
    private val userIds: MutableList<String>
) : (GroupConversationBean) -> Unit {
    /**
     * Members whose userid is a key in passiveUsers are skipped; others are appended in member
     * order, with no dedup against ids already in userIds.
     */
    override fun invoke(modelData: GroupConversationBean) {
        for (memBean in modelData.groupMembers) {
            if (this.passiveUsers.containsKey(memBean.userid))
                continue
            this.userIds.add(memBean.userid)
        }
    }
}
