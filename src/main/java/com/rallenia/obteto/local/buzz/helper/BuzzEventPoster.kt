/*
 * Builds JSON bodies for buzz changes and broadcasts them as XBaseEvent through XEventService,
 * using the shared names that BuzzEventHandler dispatches on. Each public method fills keys that
 * the matching handler branch reads, so renaming a key on one side needs the same change on the
 * other.
 */
package com.rallenia.obteto.local.buzz.helper

import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import zap.XEventService

object BuzzEventPoster {

    /**
     * A null likeFlag makes JSONObject.put drop the like_flag key, so receivers see the flag as
     * absent rather than false.
     */
    fun postThumbUpEvent(
        bonIndexId: String,
        bonIndexUserId: String,
        bonIndexType: Int,
        likeCount: Int,
        likeFlag: Boolean?
    ) {
        val body = JSONObject().apply {
            put("bon_index_type", bonIndexType)
            put("bon_index_id", bonIndexId)
            put("bon_index_userid", bonIndexUserId)
            put("like_count", likeCount)
            put("like_flag", likeFlag)
        }
        postEvent(kBuzzLikeNotification, body)
    }

    fun postBuzzDeleteEvent(buzzId: String) {
        val body = JSONObject().apply {
            put("buzz_id", buzzId)
        }
        postEvent(kBuzzDeleteNotification, body)
    }

    fun postBuzzPrivacyEvent(buzzId: String, privacyStatus: Int) {
        val body = JSONObject().apply {
            put("buzz_id", buzzId)
            put("privacy_status", privacyStatus)
        }
        postEvent(kBuzzUpdatePrivacyNotification, body)
    }

    /**
     * 内容通用属性改变回调
     *
     * contentId: 内容id
     * contentUserId: 内容发布者id
     * contentBizType: 内容类型
     * newCommentCount: 新的评论数
     * status: 状态
     */
    fun postContentCommonEvent(
        contentId: String,
        contentUserId: String,
        contentBizType: Int,
        newCommentCount: Int,
        status: Int
    ) {
        val body = JSONObject().apply {
            put("content_id", contentId)
            put("content_user_id", contentUserId)
            put("content_biz_type", contentBizType)
            put("new_comment_count", newCommentCount)
            // The status is stored as an Int, which handleCommentEvent reads with optInt.
            put("status", status)
        }
        postEvent(kBuzzCommentNotification, body)
    }

    /**
     * 内容点赞改变回调
     *
     * contentId: 内容id
     * contentUserId: 内容发布者id
     * contentBizType: 内容类型
     * likeCount: 点赞数
     * likeFlag: 点赞状态
     */
    fun postContentLikeEvent(
        contentId: String,
        contentUserId: String,
        contentBizType: Int,
        likeCount: Int,
        likeFlag: Boolean?
    ) {
        val body = JSONObject().apply {
            put("content_id", contentId)
            put("content_user_id", contentUserId)
            put("content_biz_type", contentBizType)
            put("like_count", likeCount)
            // This has the same effect as putting null, written out: the key is only added when
            // the flag is known, which handleThumbUpEvent detects with has.
            if (likeFlag != null) put("like_flag", likeFlag)
        }
        postEvent(kBuzzLikeNotification, body)
    }

    /**
     * Wraps the name and body in one XBaseEvent. The body is nullable, but every caller here
     * passes a JSONObject, which the handler requires through its as? cast.
     */
    private fun postEvent(name: String, body: Any?) {
        val event = XBaseEvent(name, body)
        XEventService.postEvent(event)
    }

}
