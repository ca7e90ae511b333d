/*
 * Handles the "profile_voiceroom_card" route by showing a user profile card as a fragment over the
 * current top activity. openPage reads the card fields from the request JSON and passes them to
 * floatCardProfilePage. When "analysis" is empty, openPage builds it through the shared
 * analysisCallBack. floatCardProfilePage then runs on the main thread: it adds a full-screen
 * tinted container to the activity's content view and commits a ProfileVoiceCardFragment into it,
 * saved on the back stack under "float_card". onResult reports true as soon as the work is
 * scheduled, before the card appears.
 */
package service.routePath

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.local.profile.fragment.ProfileVoiceCardFragment
import com.rallenia.obteto.routepath.RouteAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("profile_voiceroom_card")
class OpenVoiceProfileHandler : AOpenPageHandler() {

    companion object{
        // 外部设置，analysis 参数为空时根据 userId 生成 json
        var analysisCallBack:((String)->JSONObject) = {
            JSONObject()
        }
    }
    private fun floatCardProfilePage (
        userId: String,
        previousPage: String,
        profile: String?,
        imageWall: String?,
        muteState: Int?,
        ludoCardType: Int?,
        roomId: String,
        groupId: String,
        analysis: String,
        isFromUnity: Boolean = false,
        displayGift: Int? = null

    ) {
        // View and fragment-transaction calls must happen on the main thread, so the work is
        // launched there and openPage returns before this block runs.
        MainScope().launch {
            // The activity must be a FragmentActivity, because it is cast to one below to reach
            // its content view and supportFragmentManager.
            val activity = AppStateObservable.topActivity
            val parentView = LinearLayout(activity).apply {
                setBackgroundColor(getColor(R.color.color_0B0B0B_30))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }.apply {
                // The container needs a generated id because the fragment transaction adds the
                // card into a container found by its id.
                id = View.generateViewId()
            }

            (activity as FragmentActivity).findViewById<ViewGroup>(android.R.id.content).addView(parentView)
            // This one id serves both as the transaction's container and as the "parentId"
            // argument handed to the fragment.
            val id = parentView.id

            val ft = activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_activity_bottom_enter, R.anim.anim_activity_bottom_exit)

            val f = ProfileVoiceCardFragment()
            f.arguments = Bundle().apply {
                putString("userId", userId)
                putString("profile", profile)
                putString("imageWall", imageWall)
                putString("previousPage", previousPage)
                // Null muteState or cardType becomes 0, which matches what optInt in openPage
                // returns for a missing key.
                putInt("muteState", muteState?:0)
                putInt("cardType", ludoCardType?:0)
                putString("roomId", roomId)
                putString("groupId", groupId)
                putString("analysis", analysis)
                putInt("parentId", id)
                putBoolean("isFromUnity", isFromUnity)
                // "displayGift" is put in the arguments only when it is non-null, so the fragment
                // can tell an absent value from a set one.
                displayGift?.let { putInt("displayGift",it) }
            }

            ft.add(id, f)
                .addToBackStack("float_card")
                .commit()
        }
    }


    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {

        // The JSON keys "userid" and "image_wall" differ from the bundle keys "userId" and
        // "imageWall"; each optString gives "" for a missing key.
        val userId = params.optString("userid")
        val previousPage = params.optString("previousPage")
        val profile = params.optString("profile")
        val imageWall = params.optString("image_wall")
        val muteState = params.optInt("muteState")
        val ludoCardType = params.optInt("cardType")
        val roomId = params.optString("roomId")
        val groupId = params.optString("groupId")
        var analysis = params.optString("analysis")
        val isFromUnity = params.optBoolean("isFromUnity", false)
        if (TextUtils.isEmpty(analysis)) {
            // For example, with no "analysis" key, optString yields "", so the callback's JSON for
            // this userId is serialized and used instead.
            analysis = analysisCallBack(userId)?.toJson()?:""
        }
        // An absent key gives null; a present key whose value is not an int falls back to 1.
        val displayGift = if (params.has("displayGift")) params.optInt("displayGift", 1) else null

        floatCardProfilePage(userId, previousPage, profile, imageWall, muteState, ludoCardType, roomId, groupId, analysis, isFromUnity, displayGift)
        // Success is reported without waiting for the fragment commit.
        onResult(true, "")
    }
}
