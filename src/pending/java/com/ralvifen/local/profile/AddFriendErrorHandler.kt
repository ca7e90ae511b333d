/*
 * Error callback for adding a friend: unless isDestroy reports the activity gone, it hands only
 * the reason to FollowFailureHandler.
 */
package com.ralvifen.local.profile

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.isDestroy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AddFriendErrorHandler(
    private val fragment: ProfileDetailFragment,
    private val activity: FragmentActivity
) : (Int, String?, String?) -> Unit {
    override fun invoke(errorCode: Int, reason: String?, extra: String?) {
        if (isDestroy(activity)) return
        // MainScope runs the follow-up on the main thread; errorCode and extra are ignored.
        MainScope().launch {
            FollowFailureHandler(fragment, activity, reason).run()
        }
    }
}
