/*
 * Base fragment for a content detail screen that reads its content item and options from the
 * fragment arguments, then fills the shared header views and hands the item to the subclass.
 * initParams stores the argument values in fields. initView then depends on those fields: it tags
 * the page tracking node and calls bindContent, which refreshes the status icon, user name,
 * publish time and delete icon before calling commonSetting. Deletion runs through a confirmation
 * dialog and the view model. On success it either posts an event or refreshes friend info, then
 * finishes the activity.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.RequestOptions
import com.example.zhouwei.library.CustomPopWindow
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.refreshVisible
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.post.bean.CommentListBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.viewmodel.SingleContentDetailViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONArray
import org.json.JSONObject
import zap.XEventService
import zap.ZapTicket

/**
 * Subclasses choose the binding type and supply the scroll view and commonSetting.
 */
abstract class BaseContentDetailFragment<VB : ViewBinding> : BaseBindFragment<VB>() {


    companion object {
        /**
         * Argument keys read in initParams. The comment bean is read with getParcelable and the
         * rest with getSerializable, so callers must store each value with the matching type.
         */
        const val DETAIL_BEAN_KEY = "detail_bean"
        const val COMMENT_BEAN_KEY = "comment_bean"
        const val PREVIOUS_PAGE_KEY = "previous_page"
        const val FROM_NATIVE_KEY = "from_native"
        const val LOCATE_COMMENT_ID_KEY = "locate_comment_id"
    }

    private var deleteContentPopWindow: CustomPopWindow? = null
    private var deleteCommentPopWindow: CustomPopWindow? = null
    /**
     * Stays null when the arguments carry no bean; then initView binds nothing and both refresh
     * methods return at once.
     */
    var mDetailBean: ContentItemBean? = null

    /**
     * Runs last in bindContent, after the shared header views are filled.
     */
    abstract fun commonSetting(item: ContentItemBean)

    private var commentBean: CommentListBean? = null

    var previousPage: String? = null

    var isUserUpdateLike: Boolean = false

    var fromNative: Boolean = false

    abstract val rootNestedScrollView: NestedScrollView

    val viewModel: SingleContentDetailViewModel by viewModels()

    private var locateCommentId: String? = null

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // The safe casts give null for a missing or wrongly typed value instead of throwing.
        mDetailBean = arguments?.getSerializable(DETAIL_BEAN_KEY) as? ContentItemBean
        commentBean = arguments?.getParcelable(COMMENT_BEAN_KEY)
        previousPage = arguments?.getSerializable(PREVIOUS_PAGE_KEY) as? String
        // A missing or non-Boolean value becomes false, so a successful delete refreshes friend
        // info instead of posting the event.
        fromNative = arguments?.getSerializable(FROM_NATIVE_KEY) as? Boolean ?: false
        locateCommentId = arguments?.getSerializable(LOCATE_COMMENT_ID_KEY) as? String
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDetailBean?.let {
            // If no tracking node is found, the safe-call chain skips every parameter; the content
            // type is sent as a string.
            PageTrackHelper.findTrackNode(this)?.putPreviousPage(previousPage)?.run {
                addParam("friend_id", it.userId)?.addParam("doc_id", it.contentId)
                    ?.addParam("doc_type", it.contentType.toString())
            }
            bindContent(it)
        }
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun isBackPressed(): Boolean {
        return true
    }

    fun refreshTimeAndDelete() {
        val item = mDetailBean ?: return
        // Views are looked up by id because the layout comes from the subclass binding. If either
        // view is absent, the method changes nothing.
        val iv_status_time = viewBind.root.findViewById<TextView>(R.id.iv_status_time)
        val iv_delete = viewBind.root.findViewById<ImageView>(R.id.iv_delete)
        if (iv_status_time == null || iv_delete == null) return
        iv_status_time.text = item.getPublishTime()
        // The delete icon is visible only when the item belongs to the current user.
        iv_delete.refreshVisible(item.isSelf())
    }

    fun refreshStatusAndUser() {
        val item = mDetailBean ?: return
        val iv_status_icon = viewBind.root.findViewById<ImageView>(R.id.iv_status_icon)
        val tv_user_name = viewBind.root.findViewById<TextView>(R.id.tv_user_name)
        if (iv_status_icon == null || tv_user_name == null) return
        // The icon is loaded only when a state image URL exists; otherwise it keeps whatever it
        // showed before.
        item.stateData?.stateImageUrl?.let {
            GlideModule.withFragment(this@BaseContentDetailFragment)
                .loadUrl(it)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop()
                )
                .into(iv_status_icon)
        }
        // Shows an empty name when user info or the nickname is null.
        tv_user_name.text = item.userInfo?.getShowNickName() ?: ""
    }

    fun bindContent(bean: ContentItemBean) {
        // Skips all binding once the hosting activity is destroyed, so no views are touched or
        // images loaded for a dead screen.
        if (activity.isDestroy) return
        refreshStatusAndUser()
        refreshTimeAndDelete()
        commonSetting(bean)
    }

    fun refreshFriendInfo(userId: String) {
        // Sends a one-element userIds array with type 3 to the friend service.
        ZapTicket("FriendService").withAction("refreshFriendInfo").withServiceParams(
            JSONObject()
                .also {
                    it.put("userIds", JSONArray().put(userId))
                    it.put("type", 3)
                }
        ).ship()
    }

    fun openHomePage(userId: String) {
        // Opens the profile page with an empty previousPage value.
        NavigatorManager.push(requireContext(),
            "profile_page", mutableMapOf(
                "userid" to userId,
                "previousPage" to ""
            )
        )
    }

    fun showConfirmDeleteDialog(statusItem: ContentItemBean) {
        val dialog: SystemDialog =
            SystemDialog.create(activity?.supportFragmentManager)
        dialog
            .setTitle(getString(R.string.content_view_contentstream_deletepopup_title))
            .showCancelView(false)
            .setPositive(getString(R.string.content_view_contentstream_deletepopup_confirm))
            .setNegative(getString(R.string.global_popupbutton_general_center_cancel))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // The dialog closes before the request starts, so a failure leaves the user on
                    // the detail screen with only a toast.
                    dialog.dismissAllowingStateLoss()
                    // The same contentId fills both of the first two parameters.
                    viewModel.deleteContent(
                        statusItem.contentId,
                        statusItem.contentId,
                        onSuccess = {
                            ToastUtils.show(
                                getString(R.string.global_toast_content_deleted)
                            )
                            if (fromNative) {
                                XEventService.postEvent(
                                    XBaseEvent(
                                        "eventContentDeleteSuccessNotification",
                                        JSONObject().also {
                                            it.put("contentId", statusItem.contentId)
                                        }
                                    )
                                )
                            } else {
                                refreshFriendInfo(statusItem.userId)
                            }
                            activity?.finish()
                        },
                        onFail = {
                            ToastUtils.show(it)
                        }
                    )
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    dialog.dismissAllowingStateLoss()
                }
            })
            .show(activity)
    }
}
