/*
 * Applies buzz notifications to local storage and reports what changed. handleEvent runs on the IO
 * dispatcher inside the given lifecycle scope, picks a private handler by event name, and lets
 * that handler update BuzzRepo and fill a shared result map. It then switches to Main to pass the
 * map to the callback and log it. Names with no branch leave the map empty, so the callback still
 * runs, with an empty map.
 */
package com.rallenia.obteto.local.buzz.helper

import androidx.lifecycle.LifecycleCoroutineScope
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.repo.BuzzRepo
import com.rallenia.obteto.local.buzz.repo.BuzzRepoManager
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.UserInfoServiceManager

internal object BuzzEventHandler {

    fun handleEvent(
        lifecycleScope: LifecycleCoroutineScope,
        event: XBaseEvent,
        callback: ((Map<String, Any>) -> Unit)? = null
    ) {
        // The work is tied to the lifecycle scope, so it is cancelled with its owner and the
        // callback may then never run.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = mutableMapOf<String, Any>()
            when (event.name) {
                kBuzzCommentNotification -> handleCommentEvent(event, result)
                kBuzzUpdatePrivacyNotification -> handlePrivacyEvent(event, result)
                kBuzzLikeNotification -> handleThumbUpEvent(event, result)
                kEventBuzzPostCompleted -> handlePostCompletedEvent(event, result)
                kBuzzDeleteNotification -> handleDeleteEvent(event, result)
            }
            // The callback runs on Main, so callers can touch UI from it, and it receives the same
            // map the handler branch wrote into.
            withContext(Dispatchers.Main) {
                callback?.invoke(result)
                LogUtils.d(
                    "BuzzEventHandler", """
                        event: ${event.name}
                        result: $result
                    """.trimIndent()
                )
            }
        }
    }

    private fun handleCommentEvent(
        event: XBaseEvent,
        result: MutableMap<String, Any>
    ) {
        // The body must be a JSONObject; any other type or null makes this branch a no-op. Missing
        // keys fall back to the optString and optInt defaults, and status becomes true for any
        // nonzero value, e.g. status 2 gives true.
        val body = event.body as? JSONObject
        if (body != null) {
            val buzzId = body.optString("content_id")
            val newCommentCount = body.optInt("new_comment_count")
            val status = body.optInt("status") != 0
            BuzzRepo.updateCommentCount(buzzId, newCommentCount)
            result["comment_count"] = newCommentCount
            result["status"] = status
        }
    }

    private fun handleThumbUpEvent(
        event: XBaseEvent,
        result: MutableMap<String, Any>
    ) {
        val body = event.body as? JSONObject
        if (body != null) {
            val buzzId = body.optString("content_id")
            val likeCount = body.optInt("like_count")
            // The flag is only reported when the event carries it
            val likeFlag = if (body.has("like_flag")) body.optBoolean("like_flag", false) else null
            // An absent flag counts as not liked: a body of {"like_count":5} updates the repo with
            // flag 0 and count 5, while the result holds only like_count 5.
            BuzzRepo.updateThumbUp(buzzId, if (likeFlag == true) 1 else 0, likeCount)
            result["like_count"] = likeCount
            if (likeFlag != null) {
                result["like_flag"] = likeFlag
            }
        }
    }

    /**
     * Ignores the event body and refreshes the current user's profile buzz list through a new
     * BuzzRepoManager, so the result map stays empty.
     */
    private fun handlePostCompletedEvent(
        event: XBaseEvent,
        result: MutableMap<String, Any>
    ) {
        val userId = UserInfoServiceManager.getUserId()
        // The query result is ignored
        BuzzRepoManager().queryByIdentifier(
            BuzzType.ProfileBuzz(
                target_userid = userId,
                last_id = "",
                refresh = true
            )
        ) { }
    }

    /**
     * Reads buzz_id and privacy_status, the keys postBuzzPrivacyEvent writes, and echoes both back
     * in the result.
     */
    private fun handlePrivacyEvent(
        event: XBaseEvent,
        result: MutableMap<String, Any>
    ) {
        val body = event.body as? JSONObject
        if (body != null) {
            val buzzId = body.optString("buzz_id")
            val privacyStatus = body.optInt("privacy_status")
            BuzzRepo.updatePrivacy(buzzId, privacyStatus)
            result["buzz_id"] = buzzId
            result["privacy_status"] = privacyStatus
        }
    }

    /**
     * Removes the buzz from BuzzRepo and sets delete_item to true in the result. The body keys
     * match postBuzzDeleteEvent.
     */
    private fun handleDeleteEvent(
        event: XBaseEvent,
        result: MutableMap<String, Any>
    ) {
        val body = event.body as? JSONObject
        if (body != null) {
            val buzzId = body.optString("buzz_id")
            BuzzRepo.deleteBuzz(buzzId)
            result["buzz_id"] = buzzId
            result["delete_item"] = true
        }
    }

}
