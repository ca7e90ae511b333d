/*
 * Fills the owning FriendsInfoHelper's friendMap from a loaded friend shelf list, keyed by userid,
 * and then runs the caller's callback.
 */
package com.ralvifen.local.helper

import com.ralvifen.local.model.FriendShelfListModel
import unnamed.ApiCallback

class FriendShelfLoadCallback(
    private val success: () -> Unit,
    private val helper: FriendsInfoHelper
) : ApiCallback<FriendShelfListModel>() {
    override fun onSuccess(result: FriendShelfListModel?) {
        result?.data?.let { data ->
            data.forEach {
                helper.friendMap.put(it.userid, it)
            }
        }
        // Runs even when the result or its data is null. A later item with the same userid
        // replaces an earlier one.
        success()
    }

    /**
     * Failure neither logs nor calls success, so the caller's callback is not run.
     */
    override fun onFailure(errorMessage: String?) {

    }
}
