/*
 * Handles the "profile_ludo_card" route by reading card fields from the JSON params and layering a
 * ProfileLudoCardFragment over the top activity's content view. openPage pulls the values, and
 * floatCardProfilePage packs them into a Bundle inside a main-thread coroutine and commits an add
 * transaction with bottom-slide animations. The transaction goes on the back stack under
 * "float_card", so a back press pops the card off. Success is reported before the commit runs.
 */
package service.routePath

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.local.profile.fragment.ProfileLudoCardFragment
import com.rallenia.obteto.routepath.RouteAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction(value = "profile_ludo_card")
class OpenLudoProfileHandler: AOpenPageHandler() {
    private fun floatCardProfilePage(userId: String, previousPage: String, profile: String?, imageWall: String?,
                                     muteState: Int?, ludoCardType:Int?, roomId: String, groupId: String, analysis: String) {
        MainScope().launch {
            val activity = AppStateObservable.topActivity as FragmentActivity
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The two-argument form sets only the enter and exit animations, so popping the card
            // from the back stack uses no custom animation.
            transaction.setCustomAnimations(
                R.anim.anim_activity_bottom_enter,
                R.anim.anim_activity_bottom_exit,
            )
            val fragment = ProfileLudoCardFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId);
            bundle.putString("profile", profile);
            bundle.putString("imageWall", imageWall);
            bundle.putString("previousPage", previousPage);
            // A null count becomes 0; from openPage it is never null, because optInt already
            // returns 0 for a missing or non-numeric key.
            bundle.putInt("muteState", muteState?:0)
            bundle.putInt("ludoCardType" ,ludoCardType?:0)
            bundle.putString("roomId", roomId)
            bundle.putString("groupId", groupId)
            bundle.putString("analysis", analysis)
            fragment.arguments = bundle
            // add, not replace, keeps the existing content under the card.
            transaction.add(android.R.id.content, fragment)
                .addToBackStack("float_card")
                .commit()
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // The JSON keys "userid" and "image_wall" differ from the Bundle keys "userId" and
        // "imageWall" that the fragment receives.
        val userId = params.optString("userid")
        val previousPage = params.optString("previousPage")
        val profile = params.optString("profile")
        val imageWall = params.optString("image_wall")
        val muteState = params.optInt("muteState")
        val ludoCardType = params.optInt("ludoCardType")
        val roomId = params.optString("roomId")
        val groupId = params.optString("groupId")
        val analysis = params.optString("analysis")
        floatCardProfilePage(userId, previousPage, profile, imageWall, muteState, ludoCardType, roomId, groupId, analysis)
        // Called synchronously, before the coroutine commits the fragment.
        onResult.invoke(true, "")
    }
}
