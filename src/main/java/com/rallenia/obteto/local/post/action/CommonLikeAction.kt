/*
 * Builds JSON payloads about comment and like outcomes and broadcasts them through XEventService
 * as XBaseEvent messages. Each function fills a fresh JSONObject with its arguments, turns it into
 * a string and posts it under a fixed event name, so listeners have to parse that string. The
 * failure function and the count function share the same event name and can be told apart only by
 * their keys: resultCode in one, the count and flag fields in the other.
 */
package com.rallenia.obteto.local.post.action

import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.XEventService

/**
 * 点赞相关频道消息
 */
object CommonLikeAction {

    /**
     * 评论成功通知
     * @param contentId String?
     * @param contentUserId String? 被点赞的ID
     * @param commentId String?
     * @param time Long?
     */
    fun addNewCommentSuccess(contentId : String?,contentUserId : String?,commentId : String?,time : Long?) {
        // With org.json, putting a null value removes the key, so a null argument leaves that
        // field out of the payload.
        val obj = JSONObject()
        obj.put("contentId", contentId)
        obj.put("contentUserId", contentUserId)
        obj.put("commentId", commentId)
        obj.put("createTime", time)
        XEventService.postEvent(
            XBaseEvent(
                "kContentAddNewCommentSuccessNotification",
                obj.toString()
            )
        )
    }

    /**
     * 评论失败通知
     * @param contentId String?
     * @param contentUserId String? 被点赞的ID
     * @param code Int?
     */
    fun addNewCommentFail(contentId : String?,contentUserId : String?,code : Int?) {
        val obj = JSONObject()
        obj.put("contentId", contentId)
        obj.put("contentUserId", contentUserId)
        // The code is sent as a string, and a null code becomes the text "null" instead of being
        // omitted.
        obj.put("resultCode", code.toString())
        XEventService.postEvent(
            XBaseEvent(
                "kContentAddNewCommentResultNotification",
                obj.toString()
            )
        )
    }

    /**
     * 评论通知
     * @param contentId String?
     * @param contentUserId String? 被点赞的ID
     * @param commentCount Int?
     * @param likeCount Int?
     */
    fun commentLikeCountNotification(contentId : String?,contentUserId : String?,commentCount : Int?, likeCount : Int?,from : String?="pop", notificationLikeFlag : Boolean?=false, likeFlag : Boolean?=false,buzzId:String="") {
        val obj = JSONObject()
        obj.put("contentId", contentId)
        obj.put("contentUserId", contentUserId)
        obj.put("commentCount", commentCount)
        obj.put("likeCount", likeCount)
        obj.put("from", from)
        obj.put("notificationLikeFlag", notificationLikeFlag)
        obj.put("likeFlag", likeFlag)
        XEventService.postEvent(
            XBaseEvent(
                "kContentAddNewCommentResultNotification",
                obj.toString()
            )
        )
    }


}
