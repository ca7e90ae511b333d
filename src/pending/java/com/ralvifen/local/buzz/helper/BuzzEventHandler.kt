/*
 * Dispatches buzz event messages by id to a handler that either updates BuzzStatusCache or starts
 * a repository re-query, then reports what changed to an optional callback. handleEvent runs the
 * chosen handler on the IO dispatcher inside the given lifecycle scope. Each handler writes its
 * fields into one shared mutable map. That map goes to the callback on the main dispatcher, and a
 * debug log of the event id and result follows. Handlers act only when the event value is a
 * JSONObject; for any other value, and for unrecognized ids, the callback still receives an empty
 * map.
 */
package com.ralvifen.local.buzz.helper

import androidx.lifecycle.LifecycleCoroutineScope
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.buzz.repo.BuzzRepoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.BuzzStatusCache
import unnamed.BuzzType
import unnamed.EventMessage
import utils.UserInfoServiceManager

//处理buzz的event 更改状态，更新ui等
object BuzzEventHandler {
    fun handleEvent(
        lifecycleScope: LifecycleCoroutineScope,
        event: EventMessage,
        processEventHandlerFinished: ((Map<String, Any>) -> Unit)?
    ) {
        // Launching in lifecycleScope ties the work to the owning lifecycle, so if that lifecycle
        // ends first the coroutine is cancelled and the callback may never run.
        lifecycleScope.launch(Dispatchers.IO) {
            val res = mutableMapOf<String, Any>()
            // An id that matches none of the branches falls through with res left empty.
            when (event.id) {
                "kEventBuzzPostCompleted" -> {
                    //处理发buzz成功
                    handlePostCompletedEvent(event, res)
                }
                "kBuzzDeleteNotification" -> {
                    //处理删除buzz
                    handleDelete(event, res)
                }
                "kBuzzUpdatePrivacyNotification" -> {
                    //处理更新buzz的可见性
                    handlePrivacy(event, res)
                }
                "kBuzzLikeNotification" -> {
                    handleLike(event, res)
                }
                "kBuzzCommentNotification" -> {
                    handleComment(event, res)
                }
            }

            // Switching to Main before invoking the callback lets it touch UI, and it runs only
            // after the handler has returned.
            withContext(Dispatchers.Main) {
                processEventHandlerFinished?.invoke(res)
                LogUtils.d(
                    "BuzzEventHandler",
                    """
                        event: ${event.id}
                        result: $res
                    """.trimIndent()
                )
            }

        }
    }
    /**
     * Fires a fresh query for the viewed user's buzz list with a no-op receiver, so result stays
     * empty for this event.
     */
    private fun handlePostCompletedEvent(event: EventMessage, result: MutableMap<String, Any>) {
        // 重新查询当前用户的buzz，查询结果不在这里使用
        BuzzRepoManager().queryByIdentifier(BuzzType.UserBuzz(UserInfoServiceManager.view_userId, "", true)) {}
    }



    private fun handleDelete(event: EventMessage, result: MutableMap<String, Any>) {
        val eventData = event.value
        if(eventData is JSONObject){
            val buzzId = eventData.optString("buzz_id")
            BuzzStatusCache.removeBuzz(buzzId)

            result["buzz_id"] = buzzId
            result["delete_item"] = true
        }
    }

    private fun handlePrivacy(event: EventMessage, result: MutableMap<String, Any>) {
        val eventData = event.value
        if(eventData is JSONObject){
            val buzzId = eventData.optString("buzz_id")
            // A missing privacy_status reads as 0 through optInt and is still written to both the
            // cache and the result.
            val privacyStatus = eventData.optInt("privacy_status")
            BuzzStatusCache.updatePrivacy(buzzId,privacyStatus)

            result["buzz_id"] = buzzId
            result["privacy_status"] = privacyStatus
        }

    }

    private fun handleLike(event: EventMessage, result: MutableMap<String, Any>) {
        val eventData = event.value
        if(eventData is JSONObject){
            val buzzId = eventData.optString("buzz_id")
            val likeCount = eventData.optInt("likeCount")
            // Stays null when the key is absent, so the result can tell "not sent" apart from
            // false.
            var likeFlag :Boolean? = null
            if(eventData.has("likeFlag")){
                likeFlag = eventData.optBoolean("likeFlag")
            }

            // Example: likeFlag true with likeCount 5 calls updateLike(id, 1, 5), while an absent
            // or false flag passes 0.
            val like = if (likeFlag == true) 1 else 0
            BuzzStatusCache.updateLike(buzzId,like,likeCount)

            // Unlike the delete and privacy handlers, this one adds no buzz_id to the result.
            result["likeCount"] = likeCount
            likeFlag?.let {
                result["likeFlag"] = likeFlag
            }
        }
    }

    private fun handleComment(event: EventMessage, result: MutableMap<String, Any>) {
        val eventData = event.value
        if(eventData is JSONObject){
            val buzzId = eventData.optString("buzz_id")
            val commentCount = eventData.optInt("comment_count")
            // status is only reported in the result and is not passed to the cache; an absent key
            // reads as false.
            val status = eventData.optBoolean("status")

            BuzzStatusCache.updateCommentCount(buzzId,commentCount)

            result["comment_count"] = commentCount
            result["status"] = status
        }
    }
}
