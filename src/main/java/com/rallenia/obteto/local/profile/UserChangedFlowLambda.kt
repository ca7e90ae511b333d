/*
 * Applies a user info transform to the fragment's current profile and emits the new profile on the
 * shared profile flow. The second and third parts of the emitted triple are copied from the flow's
 * current values.
 */
package com.rallenia.obteto.local.profile

import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.model.newInstance
import com.rallenia.obteto.local.model.updateUserInfo
import kotlinx.coroutines.flow.first

internal class UserChangedFlowLambda(
    private val fragment: ProfileDetailFragment,
    private val block: (UserInfo) -> UserInfo,
) {
    suspend fun invoke() {
        // Returns without emitting when the fragment has no profile yet.
        val profileModel = fragment.profileModel ?: return
        fragment.userCenterViewModel.profileModelShared.emit(
            profileModel.newInstance {
                userInfo = block(updateUserInfo { this })
            }.let { newProfileModel ->
                Triple(
                    newProfileModel,
                    fragment.userCenterViewModel.profileModelShared.replayCache.first().second,
                    fragment.userCenterViewModel.profileModelShared.first().third
                )
            }
        )
    }
}
