/*
 * Shows a user's profile as a floating card over whatever activity is on top, driven by route
 * parameters. openPage reads the JSON fields and passes them to floatCardProfilePage. That method
 * builds a ProfileFloatCardFragment with the values as arguments and adds it in a fragment
 * transaction on the main thread. The caller is told the route succeeded as soon as the work is
 * queued.
 */
package service.routePath

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.local.profile.fragment.ProfileFloatCardFragment
import com.rallenia.obteto.routepath.RouteAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("profile_float_card")
class OpenFloatingProfileHandler : AOpenPageHandler() {

    /**
     * Posts the fragment work as a coroutine, so it runs after this method returns. Any null
     * string parameter is stored as a null Bundle entry.
     */
    private fun floatCardProfilePage(
        userId: String,
        previousPage: String,
        profile: String?,
        imageWall: String?,
        openUser: Boolean,
        roomId: String? = null,
        groupId: String? = null
    ) {
        // MainScope uses the main dispatcher, so the fragment transaction runs on the UI thread
        // even when openPage is called from elsewhere.
        MainScope().launch {
            val fragmentTransaction = (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager.beginTransaction()
            // Custom animations apply only to operations added after this call, so they must be
            // set before add.
            fragmentTransaction.setCustomAnimations(R.anim.anim_activity_bottom_enter, R.anim.anim_activity_bottom_exit)
            ProfileFloatCardFragment().apply {
                // The fragment reads these argument keys back, so a renamed key here must also be
                // renamed in the fragment.
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putString("profile", profile)
                    putString("imageWall", imageWall)
                    putString("previousPage", previousPage)
                    putBoolean("open_user", openUser)
                    putString("roomId", roomId)
                    putString("groupId", groupId)
                }
            }.let {
                // The card is placed over the activity's root content view. Adding it to the back
                // stack under "float_card" lets the Back button remove it.
                fragmentTransaction.add(android.R.id.content, it)
                    .addToBackStack("float_card")
                    .commit()
            }
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val userId = params.optString("userid")
        val previousPage = params.optString("previousPage")
        val profile = params.optString("profile")
        val imageWall = params.optString("image_wall")
        val openUser = params.optBoolean("open_user")
        // optString without a fallback returns "" for a missing key, so roomId and groupId reach
        // the fragment as empty strings rather than as the null defaults.
        val roomId = params.optString("roomId")
        val groupId = params.optString("groupId")
        floatCardProfilePage(userId, previousPage, profile, imageWall, openUser, roomId, groupId)
        // Success is reported before the coroutine commits the transaction.
        onResult(true, "")
    }
}
