/*
 * Fetches a user's profile and image wall in the background, writes both as JSON into the
 * jsonObject passed to the constructor, then opens the voice-room profile card page with that
 * object.
 */
package com.rallenia.obteto.local.profile.helper

import com.md.im.MDLog
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import service.routePath.openPage

class ProfileVoiceOpenHelper(
    var userViewModel: UserCenterViewModel,
    var jsonObject: JSONObject
) {
    val TAG = "ProfileVoiceOpenHelper"
    // Failures inside the scope are only logged
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            MDLog.d(TAG, "CoroutineExceptionHandler:$exception")
        })
    }

    /**
     * Returns at once, because the page is opened later on the IO dispatcher; repeated calls reuse
     * and overwrite the same jsonObject keys.
     */
    fun open(userId: String) {
        scope.launch {
            // Profile and image wall are fetched in parallel
            val userInfoRequest = async {
                userViewModel.getUserCenterProfile(userId, "")
            }
            val versionsRequest = async {
                userViewModel.fetchSoulmateProfileSuspend(userId)
            }
            // The page opens only after both fetches finish; if either throws, the handler logs it
            // and no page opens.
            val userInfo = userInfoRequest.await()
            val imgWall = versionsRequest.await()
            jsonObject.put("profile", userInfo?.toJson())
            // Unlike profile, a null image wall is stored as an empty string.
            jsonObject.put("image_wall", imgWall?.toJson() ?: "")
            openPage("profile_voiceroom_card",jsonObject)
        }


    }
}
