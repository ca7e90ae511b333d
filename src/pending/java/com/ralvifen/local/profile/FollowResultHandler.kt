/*
 * Callback for a follow result: unless isDestroy reports the activity gone, it runs
 * FollowSuccessHandler with the bean in a coroutine on the main thread.
 */
package com.ralvifen.local.profile

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.local.photostudio.model.FollowResultBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FollowResultHandler(
    private val activity: FragmentActivity,
    private val fragment: ProfileDetailFragment
) : (FollowResultBean) -> Unit {
    override fun invoke(bean: FollowResultBean) {
        if (isDestroy(activity)) return
        MainScope().launch {
            FollowSuccessHandler(bean, fragment).run()
        }
    }
}
