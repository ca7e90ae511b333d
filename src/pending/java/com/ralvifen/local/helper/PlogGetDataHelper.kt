/*
 * Loads a doc's comments and likes over HttpClient into two MutableLiveData holders, which screens
 * read through read-only getters, and deletes comments. Comment loads and deletes share one lazily
 * created LoadingDialog: it is shown before the request and dismissed in every callback. A
 * successful delete then broadcasts a CommentChangeEvent on the default EventBus. Two mapping
 * methods copy comments between CommentModel and CommentsDTO and rename the reply fields on the
 * way.
 */
package com.ralvifen.local.helper

import android.content.Context
import androidx.lifecycle.LiveData
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.CommentsDTO
import com.ralvifen.local.model.DocCommentListModel
import com.ralvifen.local.model.DocLikeListModel
import com.ralvifen.local.model.PublishModel
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.CommentChangeEvent
import unnamed.HttpClient
import androidx.lifecycle.MutableLiveData
import unnamed.ResourceUtil
import unnamed.ToastUtils

class PlogGetDataHelper(mContext: Context) {

    /**
     * Read when the loading dialog is first created; reassigning it afterwards does not affect the
     * existing dialog.
     */
    var context: Context = mContext
    var isLoaded = false;

    fun toCommentsDto(data: PublishModel.CommentModel): CommentsDTO {
        var dto = CommentsDTO()
        dto.comment = data.comment
        dto.commentId = data.commentId
        dto.docAuthor = data.docAuthor
        val c = data.createTime
        // A null creation time becomes an empty string; every other field is copied as is.
        dto.createTime = if (c == null) "" else c
        dto.commentUserId = data.commentUserId
        dto.commentUserProfile = data.commentUserProfile
        dto.commentUserNickname = data.commentUserNickname
        // replyToId, replyToUserId and replyToUserName map to replyCommentId, replyUserId and
        // replyUserNickname; toCommentModel reverses this.
        dto.replyCommentId = data.replyToId
        dto.replyUserId = data.replyToUserId
        dto.replyUserNickname = data.replyToUserName
        return dto
    }

    fun toCommentModel(data: CommentsDTO): PublishModel.CommentModel {
        var dto = PublishModel.CommentModel()
        dto.comment = data.comment
        dto.commentId = data.commentId
        dto.docAuthor = data.docAuthor
        // There is no null handling here, so a comment that went through toCommentsDto comes back
        // with an empty string where it had a null creation time.
        dto.createTime = data.createTime
        dto.commentUserId = data.commentUserId
        dto.commentUserProfile = data.commentUserProfile
        dto.commentUserNickname = data.commentUserNickname
        dto.replyToId = data.replyCommentId
        dto.replyToUserId = data.replyUserId
        dto.replyToUserName = data.replyUserNickname
        return dto
    }

    fun deleteComment(docId: String, data: CommentsDTO) {
        // Shown before the request; both callbacks dismiss it.
        getLoadingDialog().show()
        HttpClient.deleteComment(
            docId,
            data.commentId,
            object : ApiCallback<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    getLoadingDialog().dismiss()
                    ToastUtils.show(ResourceUtil.getString(R.string.delete_success))
                    // Subscribers receive docId and the deleted comment converted back to a
                    // CommentModel, with false as the first argument.
                    EventBus.getDefault().post(CommentChangeEvent(false, docId, toCommentModel(data)))
                }

                override fun onFailure(errorMessage: String?) {
                    getLoadingDialog().dismiss()
                    // The server's message is shown as is. No event is posted, so subscribers keep
                    // the comment.
                    ToastUtils.show(errorMessage)
                }
            }
        )
    }

    val commentListData: MutableLiveData<DocCommentListModel> =
        MutableLiveData<DocCommentListModel>()

    val likeListData: MutableLiveData<DocLikeListModel> = MutableLiveData<DocLikeListModel>()

    /**
     * Loads the comment list of the given doc.
     *
     * @param docId doc id.
     */
    fun loadComments(docId: String, force: Boolean = true) {
        // With force false no dialog is shown, though both callbacks still call dismiss.
        force.let {
            if (it) {
                getLoadingDialog().show()
            }
        }
        HttpClient.getDocCommentList(
            docId,
            object : ApiCallback<DocCommentListModel>() {
                override fun onSuccess(result: DocCommentListModel?) {
                    getLoadingDialog().dismiss()
                    // A null result leaves the previous list in the LiveData, so observers are not
                    // notified.
                    result?.let {
                        commentListData.setData(it)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    // Only this exact timeout text is replaced by the localized retry message. Any
                    // other text, including null, is passed to ToastUtils unchanged.
                    if (errorMessage == "Oops, connection timeout, please try again later") {
                        ToastUtils.show(ResourceUtil.getString(R.string.network_error_please_retry))
                    } else {
                        ToastUtils.show(errorMessage)
                    }
                    getLoadingDialog().dismiss()
                }
            }
        )
    }

    fun getCommentLiveData(): LiveData<DocCommentListModel> {
        return commentListData
    }

    fun getLikeLiveData(): LiveData<DocLikeListModel> {
        return likeListData
    }

    /**
     * Loads the users who liked the given doc.
     * @param docId doc id
     */
    fun loadLikes(docId: String) {
        // Unlike loadComments, this request shows no loading dialog.
        HttpClient.getDocLikeList(
            docId,
            1,
            "localside",
            object : ApiCallback<DocLikeListModel>() {
                override fun onSuccess(result: DocLikeListModel?) {
                    // A null result leaves likeListData unchanged.
                    result?.let {
                        likeListData.setData(it)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    if (errorMessage == "Oops, connection timeout, please try again later") {
                        ToastUtils.show(ResourceUtil.getString(R.string.network_error_please_retry))
                    } else {
                        ToastUtils.show(errorMessage)
                    }
                }
            }
        )
    }

    /**
     * Created on the first getLoadingDialog call with the context held at that moment, then reused
     * by every later show and dismiss on this helper.
     */
    private val loadingDialogLazy: Lazy<LoadingDialog> = lazy {
        LoadingDialog(context)
    }

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialogLazy.value
    }

}
