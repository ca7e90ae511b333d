/*
 * Sends post actions (likes, comments, comment deletion, post deletion and privacy changes) to
 * NetworkManager, each by building a map of snake_case keys and passing an anonymous BaseObserver
 * that forwards the outcome to the caller's lambdas. No state is kept between calls, and results
 * arrive only through the callbacks. A successful like through either map-building overload also
 * sets InAppReviewsManager.hadLikeFeed and asks it to check whether to show the review dialog. The
 * companion holds the string codes for the scene parameter.
 */
package com.rallenia.obteto.local.post.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.post.bean.OperateLikeBean
import org.json.JSONObject

/**
 * 帖子相关操作 点赞评论等
 */
open class SingleContentDetailViewModel : StatusDetailViewModel() {

    /**
     * 点赞
     * @param contentId     内容id
     * @param userid        用户userid
     * @param status        0点赞1取消点赞
     * @param onSuccess     成功回调
     * @param onFail        失败回调
     **/
    fun operateLike(
        contentId: String?,
        userid: String?,
        status: Int,
        contentUserid: String?,
        onSuccess: (OperateLikeBean) -> Unit,
        onFail: (status: Int, msg: String) -> Unit
    ) {
        // Delegates to the ten-argument overload with empty strings for the scene and the three
        // bon_index values.
        operateLike(contentId, userid, status, contentUserid, "", "", "", "", onSuccess, onFail)
    }

    /**
     * onSuccess or onFail is invoked with the outcome; a success also updates the
     * in-app review state.
     */
    fun operateLike(
        poiSpaceId: String,
        postId: String,
        postUserId: String,
        bizType: Int,
        likeFlag: Boolean,
        scene: String,
        onSuccess: (OperateLikeBean) -> Unit,
        onFail: (status: Int, msg: String) -> Unit
    ) {
        // This overload identifies the post by space id and business type as well as its id and
        // owner.
        val paramsMap: MutableMap<String?, Any?> = HashMap()
        paramsMap["poi_space_id"] = poiSpaceId
        // Inverts the flag into the server's status code: likeFlag true sends 0 (like), false
        // sends 1 (cancel), matching the 0/1 meaning documented on the first overload.
        paramsMap["status"]  = if (likeFlag) 0 else 1
        paramsMap["content_id"] = postId
        paramsMap["content_userid"] = postUserId
        paramsMap["content_biz_type"] = bizType
        paramsMap["scene"] = scene
        NetworkManager.publishLike(paramsMap, object : BaseObserver<OperateLikeBean>() {
            override fun onSuccess(result: OperateLikeBean) {
                // The caller's callback runs before the review flag is set and the dialog check
                // starts.
                onSuccess.invoke(result)
                InAppReviewsManager.hadLikeFeed = true
                InAppReviewsManager.checkAndShowReviewsDialog("")
            }

            override fun onFailure(code: Int, reason: String, msg: String) {
                // Runs the base failure handling before passing the code and msg to onFail; the
                // ten-argument overload below skips that base call.
                super.onFailure(code, reason, msg)
                onFail.invoke(code, msg)
            }
        })
    }

    fun operateLike(
        contentId: String?,
        userid: String?,
        status: Int,
        contentUserid: String?,
        scene: String?,
        bon_index_type: String?,
        bon_index_id: String?,
        bon_index_userid: String?,
        onSuccess: (OperateLikeBean) -> Unit,
        onFail: (status: Int, msg: String) -> Unit
    ) {
        // Unlike the overload above, this map carries userid and the raw status int and has no
        // poi_space_id or content_biz_type.
        val paramsMap: MutableMap<String?, Any?> = HashMap()
        paramsMap["content_id"] = contentId
        paramsMap["userid"] = userid
        paramsMap["content_userid"] = contentUserid
        paramsMap["status"] = status
        paramsMap["scene"] = scene
        NetworkManager.publishLike(paramsMap, object : BaseObserver<OperateLikeBean>() {
            override fun onSuccess(result: OperateLikeBean) {
                onSuccess.invoke(result)
                InAppReviewsManager.hadLikeFeed = true
                InAppReviewsManager.checkAndShowReviewsDialog("")
            }

            override fun onFailure(code: Int, reason: String, msg: String) {
                // Failures go straight to onFail with the code and msg; reason is not passed on.
                onFail.invoke(code, msg)
            }
        })
    }

    /**
     * 评论
     * @param contentId       内容id
     * @param contentUserid   内容发布者userid
     * @param userid          评论者userid
     * @param replyUserid     被回复人的userid
     * @param replyCommentId  被回复的评论id
     * @param content         内容
     * @param scene           场景
     * @param onSuccess       成功回调
     * @param onFail          失败回调
     **/
    fun addComment(
        poiSpaceId:String,
        contentId: String?,
        contentUserid: String?,
        userid: String?,
        replyUserid: String?,
        replyCommentId: String?,
        content: String?,
        scene: String?,
        contentBizType:Int,
        onSuccess: (commentId: String?, createTime: Long?) -> Unit,
        onFail: (status: Int, msg: String) -> Unit
    ) {
        val paramsMap = mutableMapOf<String?, Any?>()
        paramsMap["poi_space_id"] = poiSpaceId
        paramsMap["content_id"] = contentId
        paramsMap["userid"] = userid
        paramsMap["content_userid"] = contentUserid
        paramsMap["reply_userid"] = replyUserid
        paramsMap["reply_comment_id"] = replyCommentId
        paramsMap["content"] = content
        paramsMap["scene"] = scene
        paramsMap["content_biz_type"] = contentBizType
        // comment_type is always 1 here, whatever the other arguments.
        paramsMap["comment_type"] = 1
        // The response is parsed as a plain JSONObject, and only comment_id and create_time are
        // read from it.
        NetworkManager.publishComment(paramsMap, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                // optString and optLong return "" and 0 when a key is missing, and a null result
                // gives the callback two nulls.
                onSuccess.invoke(result?.optString("comment_id"), result?.optLong("create_time"))
            }

            override fun onFailure(code: Int, reason: String, msg: String) {
                onFail.invoke(code, msg)
            }
        })
    }

    /**
     * 删除评论、回复
     * @param commentId     评论id
     * @param userid        评论者userid
     * @param onSuccess     成功回调
     * @param onFail        失败回调
     **/
    fun deleteComment(
        commentId: String?,
        userid: String?,
        bon_index_type: String?,
        bon_index_id: String?,
        bon_index_userid: String?,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        val paramsMap = mutableMapOf<String?, Any?>()
        paramsMap["comment_id"] = commentId
        paramsMap["userid"] = userid
        // A missing or non-numeric type falls back to 0, e.g. "3" sends 3 while "abc" or null
        // sends 0.
        var bonIndexByteType: Int = bon_index_type?.toIntOrNull()?:0
        paramsMap["bon_index_type"] = bonIndexByteType
        paramsMap["bon_index_id"] = bon_index_id
        paramsMap["bon_index_userid"] = bon_index_userid
        NetworkManager.deleteComment(paramsMap, object : BaseObserver<JSONObject>() {
            // The response body is not read; the callback takes no arguments.
            override fun onSuccess(result: JSONObject?) {
                onSuccess.invoke()
            }

            override fun onFailure(code: Int, reason: String, msg: String) {
                // Only msg reaches the caller; code and reason are dropped.
                onFail.invoke(msg)
            }
        })
    }

    /**
     * 删除帖子
     * @param contentId     内容id
     * @param stateId       状态id
     * @param onSuccess     成功回调
     * @param onFail        失败回调
     **/
    fun deleteContent(contentId: String?, stateId: String?, onSuccess: () -> Unit, onFail: (errorMsg: String) -> Unit) {
        val paramsMap = mutableMapOf<String?, Any?>()
        paramsMap["content_id"] = contentId
        paramsMap["state_id"] = stateId
        NetworkManager.deleteMoments(paramsMap, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                onSuccess.invoke()
            }

            // This method overrides the single-string onFailure, unlike the others, which override
            // the code/reason/msg variant.
            override fun onFailure(errorMessage: String) {
                onFail.invoke(errorMessage)
            }
        })
    }

    /**
     * 变更帖子隐私状态
     * @param contentId             内容id
     * @param privacyStatus         隐私状态
     * @param onSuccess     成功回调
     * @param onFail        失败回调
     **/
    fun updatePrivacyStatus(
        contentId: String?,
        privacyStatus: Int?,
        onSuccess: () -> Unit,
        onFail: (errorMsg: String) -> Unit
    ) {
        val paramsMap = mutableMapOf<String?, Any?>()
        paramsMap["content_id"] = contentId
        // A null privacyStatus is still put into the map under privacy_status.
        paramsMap["privacy_status"] = privacyStatus
        NetworkManager.updateContentPrivacy(paramsMap, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                onSuccess.invoke()
            }

            override fun onFailure(code: Int, reason: String, msg: String) {
                onFail.invoke(msg)
            }
        })
    }

    /**
     * Values for the scene parameter of operateLike and addComment, one per screen the action
     * comes from.
     */
    companion object {
        const val SCENESPACE: String = "1" //空间页
        const val SCENEAR: String = "2" //AR
        const val SCENEFLOWTYPE: String = "3" //feed流
        const val SCENECONTENTDETAILTYPE: String = "4" //帖子详情页
    }
}
