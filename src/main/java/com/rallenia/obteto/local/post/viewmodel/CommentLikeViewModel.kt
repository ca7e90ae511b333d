/*
 * Backs a content item's comment and like panel. It holds the like count, the viewer's like flag
 * and the comment count, and republishes every change to flows that the UI collects. It also wraps
 * NetworkManager calls for liking, commenting, deleting, listing comments and likers, loading
 * detail and changing privacy. Each call builds a HashMap of request parameters and hands
 * NetworkManager a BaseObserver whose callbacks mostly return early once viewModelScope is no
 * longer active, which stops them running after the ViewModel is cleared. Like, comment and list
 * results go through sendCommentLikeNotifyEvent to post BuzzEventPoster events, and
 * commentLiveBean must be set before the short operateLike and operateItemLike overloads are used.
 */
package com.rallenia.obteto.local.post.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.buzz.helper.BuzzEventPoster
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.post.action.CommonLikeAction
import com.rallenia.obteto.local.post.bean.ComentLisBean
import com.rallenia.obteto.local.post.bean.CommentBean
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.LiveListBean
import com.rallenia.obteto.local.post.bean.OperateLikeBean
import com.rallenia.obteto.local.spaceprop.utils.DialogStatusListener
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.StreamGuideManager
import utils.UserInfoServiceManager

class CommentLikeViewModel : ViewModel() {

    /**
     * Negative values are clamped, so assigning -1 stores and emits 0. Every assignment emits,
     * even an unchanged value, and likeTotalFlow has no replay, so only collectors subscribed at
     * that moment see it.
     */
    var likeTotalCount: Int = 0
        set(value) {
            if (value < 0) {
                field = 0
            } else {
                field = value
            }
            postData(likeTotalFlow, field)
        }

    /**
     * Every assignment emits, including reassigning the same value, which the failure path of
     * operateLike relies on to push the current state again.
     */
    var likeFlag = false
        set(value) {
            field = value
            postData(likeFlagFlow, field)
        }

    /**
     * Clamped like likeTotalCount. Unlike the like count, this one goes to a StateFlow, so
     * reassigning an equal value does not reach collectors again.
     */
    var commentTotalCount: Int = 0
        set(value) {
            if (value < 0) {
                field = 0
            } else {
                field = value
            }
            postData(commentTotalFlow, field)
        }

    var commentLiveBean: CommentLiveBean? = null
    /**
     * Starts from commentTotalCount's initial 0. The property initializer sets the backing field
     * directly, so the setter, and with it postData, does not run during construction.
     */
    val commentTotalFlow = kotlinx.coroutines.flow.MutableStateFlow(commentTotalCount)
    /**
     * Both shared flows are created with no replay and no buffer, so emit suspends until current
     * collectors take the value. That is why postData emits from a launched coroutine instead of
     * from the setter itself.
     */
    val likeTotalFlow = kotlinx.coroutines.flow.MutableSharedFlow<Int>()
    val likeFlagFlow = kotlinx.coroutines.flow.MutableSharedFlow<Boolean>()

    var canHandleItem = true

    /**
     * Filled by addDialogStatusListener and emptied by removeDialogStatusListener. The two
     * onNotify methods call the listeners in the order they were added.
     */
    private var dialogStatusListeners = ArrayList<DialogStatusListener>()

    companion object {
        const val SCENEAR = "2"
        const val SCENESPACE = "1"
        const val SCENECONTENTDETAILTYPE = "4"
        const val SCENEFLOWTYPE = "3"
    }

    /**
     * Launching one coroutine per value lets the non-suspending setters return at once, and the
     * emission is dropped if the ViewModel has already been cleared.
     */
    private fun <T> postData(flow: MutableSharedFlow<T>, t: T) {
        viewModelScope.launch {
            flow.emit(t)
        }
    }

    /**
     * Overload for StateFlow. Its emit only sets the value and does not suspend, but it goes
     * through the same launch path for consistency with the setters.
     */
    private fun <T> postData(flow: MutableStateFlow<T>, t: T) {
        viewModelScope.launch {
            flow.emit(t)
        }
    }

    //contentid,content_userid,content_biz_type,status,like_total_count,scene,poi_space_id

    fun operateLike(
        status: Int, scene: String = "", item: CommentBean? = null,
        onSuccess: ((OperateLikeBean) -> Unit)? = null,
        onFail: ((Int, String?) -> Unit)? = null
    ) {
        // The local val snapshots the property so it can be smart-cast. When the bean is null,
        // onFail gets -1 and the call returns. The trailing Unit keeps the early return valid when
        // onFail itself is null.
        val commentLiveBean = commentLiveBean ?: return onFail?.invoke(-1, "commentLiveBean is null") ?: kotlin.Unit

        // Passes the current likeTotalCount so the event posted on success carries the updated
        // count.
        operateLike(
            commentLiveBean.content_id ?: "",
            commentLiveBean.content_userid ?: "",
            commentLiveBean.contentType ?: 0,
            status,
            likeTotalCount,
            scene,
            commentLiveBean.poiSpaceId,
            item?.masterCommentId ?: "",
            item?.commentId ?: "",
            {
                // Status 1 is treated as like and anything else as unlike. With a count of 5,
                // status 1 gives flag true and 6, and status 0 gives 4. Unliking at 0 computes -1,
                // which the setter clamps to 0.
                likeFlag = status == 1
                likeTotalCount = if (status == 1) {
                    likeTotalCount + 1
                } else {
                    likeTotalCount - 1
                }

                onSuccess?.invoke(it)
            }, { code, errorMsg ->
                likeFlag = likeFlag//刷新屏幕
                likeTotalCount = likeTotalCount
                onFail?.invoke(code, errorMsg)
            }
        )
    }

    /**
     * poi_space_id is only sent when it is non-null. The comment ids default to empty strings, and
     * that is what marks a like on the content itself rather than on a comment.
     */
    fun operateLike(
        contentId: String,
        contentUserId: String,
        contentBizType: Int,
        status: Int,
        likeTotalCount: Int = 0,
        scene: String = "",
        poiSpaceId: String? = null,
        masterCommentId: String = "",
        commentId: String = "",
        onSuccess: ((OperateLikeBean) -> Unit)? = null,
        onFail: ((Int, String?) -> Unit)? = null
    ) {
        val params = HashMap<String, Any>().apply {
            put("content_id", contentId)
            put("content_userid", contentUserId)
            put("content_biz_type", contentBizType)
            put("status", status)
            put("scene", scene)
            if (poiSpaceId != null) {
                put("poi_space_id", poiSpaceId)
            }
            put("master_comment_id", masterCommentId)
            put("comment_id", commentId)
        }
        // markClickLike runs before the request is sent, and only when
        // UserInfoServiceManager.isSelf accepts contentUserId, whatever the request's outcome.
        if (UserInfoServiceManager.isSelf(contentUserId)) {
            StreamGuideManager.markClickLike()
        }
        NetworkManager.publishLike(params, object : BaseObserver<OperateLikeBean>(this) {
            override fun onSuccess(result: OperateLikeBean) {
                if (!viewModelScope.isActive) return
                // Only content-level likes, where both comment ids are empty, are broadcast. The
                // new count comes from the likeTotalCount parameter and is not clamped, so 5 with
                // status 1 posts 6, and 0 with status 0 posts -1.
                if (masterCommentId.isEmpty() && commentId.isEmpty()) {
                    sendCommentLikeNotifyEvent(
                        contentId, contentUserId, contentBizType, newLikeCount = if (status == 1) likeTotalCount + 1 else likeTotalCount - 1, newLikeFlag = status == 1
                    )
                }
                onSuccess?.invoke(result)
                // Runs after the caller's onSuccess. It sets hadLikeFeed and asks
                // InAppReviewsManager whether to show its review dialog.
                InAppReviewsManager.apply {//设置标识并尝试唤起
                    hadLikeFeed = true
                    checkAndShowReviewsDialog("")
                }
            }

            // The third callback argument, reason, is what reaches onFail, not errorMessage.
            override fun onFailure(code: Int, errorMessage: String?, reason: String?) {
                if (!viewModelScope.isActive) return
                onFail?.invoke(code, reason)
            }
        })
    }


    var childListToTops: HashMap<String, Boolean>

    /**
     * Both the comment and like keys start as true, and currentTab starts on the comment key.
     */
    init {
        childListToTops = HashMap()
        childListToTops["comment"] = true
        childListToTops["like"] = true
    }

    var currentTab: String = "comment"

    /**
     * Named callbacks run together by callPageErrorRefreshInvoke. Putting a callback under an
     * existing key replaces the earlier one.
     */
    val pageErrorRefreshInvoke = HashMap<String, () -> Unit>()

    /**
     * Same request as operateLike, but success leaves likeFlag and likeTotalCount untouched, and
     * failure shows the error as a toast before calling onFail. When item supplies comment ids, no
     * notify event is posted.
     */
    fun operateItemLike(
        status: Int, scene: String = "", item: CommentBean? = null,
        onSuccess: ((OperateLikeBean) -> Unit)? = null,
        onFail: ((Int, String?) -> Unit)? = null
    ) {
        val commentLiveBean = commentLiveBean ?: return onFail?.invoke(-1, "commentLiveBean is null") ?: kotlin.Unit

        operateLike(
            commentLiveBean.content_id ?: "",
            commentLiveBean.content_userid ?: "",
            commentLiveBean.contentType ?: 0,
            status,
            likeTotalCount,
            scene,
            commentLiveBean.poiSpaceId,
            item?.masterCommentId ?: "",
            item?.commentId ?: "",
            {
                onSuccess?.invoke(it)
            }, { code, errorMsg ->
                ToastUtils.show(errorMsg)
                onFail?.invoke(code, errorMsg)
            }
        )
    }

    /**
     * Each non-null count posts its own events. A comment count goes to postContentCommonEvent. A
     * like count is posted twice with the same values, once as a thumb-up event and once as a
     * content-like event.
     */
    private fun sendCommentLikeNotifyEvent(
        content_id: String,
        content_userid: String,
        content_biz_type: Int,
        newCommentCount: Int? = null,
        newLikeCount: Int? = null,
        newLikeFlag: Boolean? = null,
    ) {
        newCommentCount?.let {
            BuzzEventPoster.postContentCommonEvent(
                content_id,
                content_userid,
                content_biz_type,
                newCommentCount,
                1
            )
        }
        newLikeCount?.let {
            BuzzEventPoster.postThumbUpEvent(
                content_id,
                content_userid,
                content_biz_type,
                it,
                newLikeFlag,
            )
            BuzzEventPoster.postContentLikeEvent(
                content_id,
                content_userid,
                content_biz_type,
                it,
                newLikeFlag,
            )
        }
    }

    /**
     * Null arguments stay in the map as null values, and comment_type is always 1.
     */
    fun addComment(
        poiSpaceId: String,
        contentId: String?,
        contentUserid: String?,
        commentCount: Int,
        userid: String?,
        replyUserid: String?,
        replyCommentId: String?,
        content: String?,
        scene: String?,
        contentBizType: Int,
        onSuccess: (commentId: String?, createTime: Long?) -> Unit,
        onFail: (code: Int, errMsg: String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["poi_space_id"] = poiSpaceId
        postParams["content_id"] = contentId
        postParams["userid"] = userid
        postParams["content_userid"] = contentUserid
        postParams["reply_userid"] = replyUserid
        postParams["reply_comment_id"] = replyCommentId
        postParams["content"] = content
        postParams["scene"] = scene
        postParams["content_biz_type"] = contentBizType
        postParams["comment_type"] = 1
        NetworkManager.publishComment(postParams, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                if (!viewModelScope.isActive) return
                // optString and optLong yield an empty string and 0 when the keys are absent. The
                // event then carries commentCount + 1, so 3 becomes 4.
                onSuccess.invoke(result?.optString("comment_id"), result?.optLong("create_time"))
                sendCommentLikeNotifyEvent(
                    contentId ?: "",
                    contentUserid ?: "",
                    contentBizType,
                    newCommentCount = commentCount + 1,
                )
            }

            // Here the third argument, msg, is the one forwarded to onFail.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                if (!viewModelScope.isActive) return
                onFail.invoke(code, msg)
            }
        })
    }


    fun addDialogStatusListener(listener: DialogStatusListener) {
        dialogStatusListeners.add(listener)
    }


    fun callPageErrorRefreshInvoke() {
        // Iterating over a copy lets a callback add or remove entries in pageErrorRefreshInvoke
        // without breaking the loop.
        pageErrorRefreshInvoke.values.toList().forEach {
            it.invoke()
        }
    }

    /**
     * The bon_index fields identify the parent content for the event posted on success.
     * bon_index_type is sent as an Int, with null or non-numeric text becoming 0.
     */
    fun deleteComment(
        commentId: String?,
        userid: String?,
        bon_index_type: String?,
        bon_index_id: String?,
        bon_index_userid: String?,
        master_comment_id: String?,
        commentCount: Int,
        onSuccess: () -> Unit,
        onFail: (errMsg: String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["comment_id"] = commentId
        postParams["userid"] = userid
        postParams["bon_index_type"] = bon_index_type?.toIntOrNull() ?: 0
        postParams["bon_index_id"] = bon_index_id
        postParams["bon_index_userid"] = bon_index_userid
        postParams["master_comment_id"] = master_comment_id
        NetworkManager.deleteComment(postParams, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                if (!viewModelScope.isActive) return
                onSuccess.invoke()
                // The event carries commentCount - 1, so 4 becomes 3. CommonLikeAction then
                // receives this ViewModel's current commentTotalCount and likeTotalCount, not the
                // decremented value.
                sendCommentLikeNotifyEvent(
                    bon_index_id ?: "",
                    bon_index_userid ?: "",
                    bon_index_type?.toIntOrNull() ?: 0,
                    newCommentCount = commentCount - 1,
                )
                CommonLikeAction.commentLikeCountNotification(
                    bon_index_id,
                    bon_index_userid,
                    commentTotalCount,
                    likeTotalCount,
                )
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                if (!viewModelScope.isActive) return
                onFail.invoke(msg)
            }
        })
    }

    fun deleteContent(
        contentId: String?,
        stateId: String?,
        onSuccess: () -> Unit,
        onFail: (errMsg: String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["content_id"] = contentId
        postParams["state_id"] = stateId
        // This observer overrides the single-argument onFailure, which forwards the message
        // without checking viewModelScope.
        NetworkManager.deleteMoments(postParams, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                if (!viewModelScope.isActive) return
                onSuccess.invoke()
            }

            override fun onFailure(errorMessage: String?) {
                onFail.invoke(errorMessage)
            }
        })
    }

    /**
     * Tells each registered listener, in the order they were added, that the dialog was raised.
     */
    fun onNotifyDialogRaisedHeight() {
        dialogStatusListeners.forEach { it.dialogRaisedHeight() }
    }

    fun onNotifyDialogRestoreHeight() {
        dialogStatusListeners.forEach { it.dialogRestoreHeight() }
    }

    fun removeDialogStatusListener(listener: DialogStatusListener) {
        dialogStatusListeners.remove(listener)
    }

    /**
     * comment_id and master_comment_id are only added when non-null. The map carries
     * content_biz_type as given, including null.
     */
    fun requestCommentList(
        contentId: String?, contentUserid: String?, contentBizType: Int?, lastId: String?,
        topupCommentId: String? = null, masterCommentId: String? = null,
        onSuccess: (ComentLisBean) -> Unit,
        onFail: (Int, String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["content_id"] = contentId
        postParams["content_userid"] = contentUserid
        postParams["content_biz_type"] = contentBizType
        postParams["last_id"] = lastId
        if (topupCommentId != null) {
            postParams["comment_id"] = topupCommentId
        }
        if (masterCommentId != null) {
            postParams["master_comment_id"] = masterCommentId
        }
        NetworkManager.getCommentList(postParams, object : BaseObserver<ComentLisBean>(this) {
            override fun onSuccess(it: ComentLisBean) {
                // The base handler runs before the isActive check, so it runs even after the
                // ViewModel is cleared. On success, the list's total is broadcast as the new
                // comment count.
                super.onSuccess(it)
                if (!viewModelScope.isActive) return
                it?.let { it1 ->
                    onSuccess.invoke(it1)
                    sendCommentLikeNotifyEvent(
                        contentId ?: "",
                        contentUserid ?: "",
                        contentBizType ?: 0,
                        newCommentCount = it1.total,
                    )
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                if (!viewModelScope.isActive) return
                onFail.invoke(code, msg)
            }
        })
    }

    /**
     * topuserid is sent as like_userid, and content_biz_type falls back to 0 when null.
     */
    fun requestLiveList(
        contentId: String?,
        contentUserid: String?,
        contentBizType: Int?,
        lastId: String?,
        topuserid: String?,
        onSuccess: (LiveListBean) -> Unit,
        onFail: (Int, String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["content_id"] = contentId
        postParams["content_userid"] = contentUserid
        postParams["content_biz_type"] = contentBizType ?: 0
        postParams["last_id"] = lastId
        postParams["like_userid"] = topuserid
        NetworkManager.getLikeList(
            postParams,
            object : BaseObserver<LiveListBean>(this@CommentLikeViewModel) {
                override fun onSuccess(it: LiveListBean) {
                    super.onSuccess(it)
                    if (!viewModelScope.isActive) return
                    it?.let {
                        onSuccess.invoke(it)
                        // The toast appears only when a like user id was given and the response
                        // sets likeCancel. The list's total and myLike are then broadcast as the
                        // new like count and flag.
                        if (!TextUtils.isEmpty(topuserid) && it.likeCancel) {
                            ToastUtils.show(R.string.content_view_contentdetails_like_toast_not_unlike)
                        }
                        sendCommentLikeNotifyEvent(
                            contentId ?: "",
                            contentUserid ?: "",
                            contentBizType ?: 0,
                            newLikeCount = it.total,
                            newLikeFlag = it.myLike
                        )
                    }
                }

                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    if (!viewModelScope.isActive) return
                    onFail.invoke(code, msg)
                }
            })
    }

    /**
     * Forwards the ContentItemBean unchanged. Like deleteContent, its single-argument onFailure
     * calls onFail without the isActive check.
     */
    fun requestUserStateDetail(
        friendId: String?,
        contentId: String?,
        onSuccess: (ContentItemBean) -> Unit,
        onFail: (errMsg: String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["friend_id"] = friendId
        postParams["content_id"] = contentId
        NetworkManager.getContentDetail(postParams, object : BaseObserver<ContentItemBean>() {
            override fun onSuccess(it: ContentItemBean) {
                if (!viewModelScope.isActive) return
                onSuccess.invoke(it)
            }

            override fun onFailure(errorMessage: String?) {
                onFail.invoke(errorMessage)
            }
        })
    }

    /**
     * Sends privacy_status as given, null included. On failure, msg is what reaches onFail.
     */
    fun updatePrivacyStatus(
        contentId: String?,
        privacyStatus: Int?,
        onSuccess: () -> Unit,
        onFail: (errMsg: String?) -> Unit
    ) {
        val postParams = HashMap<String, Any?>()
        postParams["content_id"] = contentId
        postParams["privacy_status"] = privacyStatus
        NetworkManager.updateContentPrivacy(postParams, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                if (!viewModelScope.isActive) return
                onSuccess.invoke()
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                if (!viewModelScope.isActive) return
                onFail.invoke(msg)
            }
        })
    }

}
