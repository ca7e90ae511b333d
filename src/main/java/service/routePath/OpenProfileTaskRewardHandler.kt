/*
 * Handles the "profile_task_reward_page" route by showing ProfileTaskRewardSuccessFragment as a
 * dialog on the top activity, with the reward URL and the task progress counts passed as fragment
 * arguments.
 */
package service.routePath

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.local.profile.fragment.ProfileTaskRewardSuccessFragment
import com.rallenia.obteto.routepath.RouteAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("profile_task_reward_page")
class OpenProfileTaskRewardHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The work is dispatched to the main thread, so onResult below runs before the dialog is
        // shown.
        MainScope().launch {
            // The top activity must be a FragmentActivity, otherwise this cast throws inside the
            // coroutine.
            val activity = AppStateObservable.topActivity as FragmentActivity
            ProfileTaskRewardSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString("rewardUrl", params.optString("rewardUrl", ""))
                    // Missing counts default to 0 and a missing rewardUrl to an empty string.
                    putInt("taskFinishCount", params.optInt("taskFinishCount", 0))
                    putInt("taskTotal", params.optInt("taskTotal", 0))
                }
            }.safeShow(activity.supportFragmentManager, "CustomImageDialogFragment")
        }
        onResult(true, "")
    }
}
