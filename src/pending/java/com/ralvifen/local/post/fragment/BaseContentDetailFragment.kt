/*
 * Base for content detail fragments: it reads the content item, comment, previous page,
 * native-origin flag and comment id to locate from the arguments, then in initView tags the
 * tracking node and binds the screen. Binding fills the shared header (status image, user name,
 * publish time, delete icon) and then hands the item to the subclass's bindDetailContent. Deletion
 * runs from a confirm dialog. Confirming calls the view model; on success it toasts, either posts
 * a deletion event or refreshes the author's friend info depending on fromNative, and finishes the
 * activity, and on failure it toasts the returned message.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.refreshVisible
import com.ralvifen.local.post.bean.CommentListBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.R
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.ContentDetailViewModel
import unnamed.EventMessage
import unnamed.ImageLoader
import unnamed.LayoutBinding
import unnamed.ToastUtils
import unnamed.TrackHelper
import zap.XEventService

abstract class BaseContentDetailFragment<VB : LayoutBinding> : BaseBindFragment<VB>() {

    protected var contentBean: ContentItemBean? = null
    protected var commentBean: CommentListBean? = null
    protected var previousPage: String? = null
    protected var fromNative = false
    protected var locateCommentId: String? = null
    protected val viewModel: ContentDetailViewModel by viewModels()

    protected abstract fun getScrollView(): NestedScrollView?

    protected open fun isCommentEnabled(): Boolean = true

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // Each argument uses a safe cast, so a missing or mistyped value leaves the field null.
        contentBean = arguments?.getSerializable("detail_bean") as? ContentItemBean
        commentBean = arguments?.getParcelable("comment_bean")
        previousPage = arguments?.getSerializable("previous_page") as? String
        // False unless the stored value is a Boolean true; null or any other type gives false.
        fromNative = arguments?.getSerializable("from_native") as? Boolean == true
        locateCommentId = arguments?.getSerializable("locate_comment_id") as? String
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // With no content bean, neither tracking nor binding happens.
        contentBean?.let {
            // A null track node skips the whole chain; the content type is sent as its string
            // form.
            TrackHelper.getTrackNode(this)
                ?.withPreviousPage(previousPage)
                ?.putParam("friend_id", it.userId)
                ?.putParam("doc_id", it.contentId)
                ?.putParam("doc_type", "${it.contentType}")
            bindContent(it)
        }
    }

    private fun bindStatusAndUser() {
        val bean = contentBean ?: return
        val statusIcon = viewBind.root.findViewById<ImageView>(R.id.iv_status_icon)
        val userName = viewBind.root.findViewById<TextView>(R.id.tv_user_name)

        // Both views must exist in the subclass layout; if either is missing, neither is filled.
        if (statusIcon != null && userName != null) {
            // The image load runs only for a non-null URL, showing the placeholder until it
            // arrives and center-cropping the result.
            bean.stateData?.stateImageUrl?.let { url ->
                ImageLoader.with(this)
                    .load(url)
                    .apply(RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop())
                    .into(statusIcon)
            }
            // Falls back to an empty name when user info or nickname is null.
            userName.text = bean.userInfo?.showNickName ?: ""
        }
    }

    private fun bindTimeAndDelete() {
        val bean = contentBean ?: return
        val tvTime = viewBind.root.findViewById<TextView>(R.id.iv_status_time)
        val ivDelete = viewBind.root.findViewById<ImageView>(R.id.iv_delete)
        if (tvTime != null && ivDelete != null) {
            tvTime.text = bean.publishTime
            // Delete icon visibility is driven by isSelf.
            ivDelete.refreshVisible(bean.isSelf)
        }
    }

    protected fun showConfirmDeleteDialog(statusItem: ContentItemBean) {
        // Built on the host activity's fragment manager with request code 10; the cancel view is
        // hidden, and the confirm and cancel listeners are attached in turn.
        val dialog = SystemDialog.create(activity?.supportFragmentManager)
        dialog.setTitle(getString(R.string.content_view_contentstream_deletepopup_title))
            .showCancelView(false)
            .setPositive(getString(R.string.content_view_contentstream_deletepopup_confirm))
            .setNegative(getString(R.string.content_view_contentstream_deletepopup_cancel))
            .setRequestCode(10)
            .setListener(DeleteConfirmListener(dialog, statusItem))
            .setListener(DeleteCancelListener(dialog))
            .show(activity)
    }

    private fun refreshFriendInfo(uid: String) {
        AudioCommand("FriendService").apply {
            setMethod("refreshFriendInfo")
            setParams(JSONObject().apply {
                // The user id goes in as a one-element array, with type 3.
                put("userIds", JSONArray().put(uid))
                put("type", 3)
            })
            call()
        }
    }

    private inner class DeleteCancelListener(private val dialog: SystemDialog) : OnDialogNegativeListener {
        override fun onNegativeButtonClicked(requestCode: Int) {
            dialog.dismiss()
        }
    }

    private inner class DeleteConfirmListener(
        private val dialog: SystemDialog,
        private val statusItem: ContentItemBean
    ) : OnDialogPositiveListener {
        override fun onPositiveButtonClicked(requestCode: Int) {
            dialog.dismiss()

            // The first lambda runs on success; the second receives the failure message.
            viewModel.deleteContent(statusItem.contentId, statusItem.contentId, {
                ToastUtils.show(getString(R.string.content_view_contentstream_deletecommenttoast_deleted))
                // A native caller learns of the deletion through an event carrying the content id;
                // otherwise the author's friend info is refreshed.
                if (fromNative) {
                    XEventService.postEvent(EventMessage("eventContentDeleteSuccessNotification", JSONObject().apply {
                        put("contentId", statusItem.contentId)
                    }))
                } else {
                    refreshFriendInfo(statusItem.userId)
                }
                // Finishing happens on every success path; with no attached activity nothing is
                // closed.
                activity?.finish()
            }, { msg ->
                ToastUtils.show(msg)
            })
        }
    }

    abstract fun bindDetailContent(bean: ContentItemBean)

    protected fun bindContent(bean: ContentItemBean) {
        // Returns without binding when isDestroy reports true for the activity.
        if (isDestroy(activity)) return
        // Shared header fields are bound before the subclass gets the item.
        bindStatusAndUser()
        bindTimeAndDelete()
        bindDetailContent(bean)
    }

}
