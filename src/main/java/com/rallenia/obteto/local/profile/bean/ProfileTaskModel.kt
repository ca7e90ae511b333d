/*
 * Bundles task-panel visibility, total and finished counts, pending reward details and the list of
 * task cards.
 */
package com.rallenia.obteto.local.profile.bean

class ProfileTaskModel (
    val isShow: Boolean,
    val taskTotal: Int,
    val taskFinishCount: Int,
    val pendingRewardIcon: String = "",
    val pendingRewardCount: Int = 0,
    val featuredCaseUid: String = "",
    val taskCard: List<ProfileTask> = emptyList()
)
