/*
 * Holds the reward-claim and task-list requests for a profile task screen. Each call launches a
 * coroutine in viewModelScope that calls ProfileRepo and publishes the outcome on a
 * MutableSharedFlow. These flows have no replay, so a collector must already be subscribed or the
 * emission is lost.
 */
package com.rallenia.obteto.local.profile.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.profile.bean.ProfileTask
import com.rallenia.obteto.local.profile.bean.ProfileTaskModel
import com.rallenia.obteto.local.profile.repo.ProfileRepo

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class ProfileTaskRewardViewModel : ViewModel() {

    val profileTaskRewardSharedFlow = MutableSharedFlow<ProfileTaskModel?>()
    val rewardSuccessSharedFlow = MutableSharedFlow<ProfileTask>()
    val rewardFailSharedFlow = MutableSharedFlow<String>()

    /**
     * 领取奖励
     */
    fun claimReward(task: ProfileTask) {
        viewModelScope.launch {
            val result = ProfileRepo.getProfileTasksReward(task.taskKey)
            // Because the comparison is with true, both a null and a false result take the failure
            // path, which emits the network-error string.
            if (result == true) {
                rewardSuccessSharedFlow.emit(task)
            } else {
                rewardFailSharedFlow.emit(getStrRes(R.string.global_toast_network_popup_error))
            }
        }
    }

    /**
     * 获取任务奖励列表
     */
    fun fetchProfileTasksRewardList() {
        viewModelScope.launch {
            val result = ProfileRepo.fetchProfileTasksRewardList()
            // The result is emitted unchanged, so collectors must handle a null task model.
            profileTaskRewardSharedFlow.emit(result)
        }
    }
}
