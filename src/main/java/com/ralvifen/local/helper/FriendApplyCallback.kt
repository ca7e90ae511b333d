/*
 * Handles the result of the friend-apply event post by logging one debug line for success and one
 * for failure, ignoring the payload and error details.
 */
package com.ralvifen.local.helper

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver as ActionResolver
class FriendApplyCallback : ActionResolver {
    override fun success(data: Any?) {
        LogUtils.d("ll", "FriendsApplySuccessEvent success")
    }

    override fun fail(code: Int, message: String?, detail: String?) {
        LogUtils.d("ll", "FriendsApplySuccessEvent fail")
    }
}
