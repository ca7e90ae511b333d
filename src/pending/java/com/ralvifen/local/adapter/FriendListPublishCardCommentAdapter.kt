/*
 * Binds each comment row of a publish card. It builds a bold, colored name prefix whose names open
 * profile pages, appends the comment text, and folds long text to five lines behind a more button.
 * Tapping your own comment, or long-pressing one as the post author or the commenter, opens a
 * delete sheet, then a confirm dialog, then HttpClient.deleteComment; on success a
 * CommentChangeEvent is posted on the default EventBus. Tapping someone else's comment opens reply
 * input instead. setDocumentIds and setPublishModel must run first, because binding and the click
 * handlers read these lateinit fields.
 */
package com.ralvifen.local.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.BoundsSafeSpannableStringBuilder
import com.ralvifen.local.model.PublishModel
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.CommentChangeEvent
import unnamed.CommentInputHelper
import unnamed.HttpClient
import unnamed.PageRouter2
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class FriendListPublishCardCommentAdapter : BaseQuickAdapter<PublishModel.CommentModel, BaseViewHolder>(R.layout.item_friend_list_publish_card_comment) {
    /**
     * Read by every bind through the click handlers and by DeleteCommentCallback, so it throws if
     * setDocumentIds has not run before a row is tapped.
     */
    private lateinit var docId: String
    /**
     * Compared with the current user on long-press, so the post author can delete any comment in
     * the list.
     */
    private lateinit var authorId: String
    /**
     * Only the tracking payloads read this, and only when a dialog button is pressed or a reply is
     * sent.
     */
    private lateinit var publishModel: PublishModel

    fun setDocumentIds(docId: String, authorId: String) {
        this.docId = docId
        this.authorId = authorId
    }

    fun setPublishModel(publishModel: PublishModel) {
        this.publishModel = publishModel
    }

    /**
     * Comment ids containing the fixed marker return before any sheet is built, so those comments
     * get no actions. The sheet's one item, delete, leads to the confirm dialog.
     */
    private fun showCommentActions(docId: String, commentId: String, comment: PublishModel.CommentModel) {
        if (commentId.contains("truelyz")) {
            return
        }
        // The context is cast to FragmentActivity because the sheet needs a fragment manager, so
        // this adapter must be attached inside one.
        val actionSheetDialog: ActionSheetDialog = ActionSheetDialog.create((context as FragmentActivity).supportFragmentManager).addSheetItem(context.getString(R.string.delete_comment), R.color.color_main_content, ActionSheetDialog.OnSheetItemClickListener { pos ->
            showDeleteConfirm(commentId, comment)
        })

        actionSheetDialog.show(context);
    }

    /**
     * The delete request uses the adapter's docId field, not a value passed in. Both buttons log
     * the same card with action_id confirm or cancel; only confirm sends the request.
     */
    private fun showDeleteConfirm(commentId: String, comment: PublishModel.CommentModel) {

        SystemDialog.create((context as FragmentActivity).supportFragmentManager)
            .setTitle(context.getString(R.string.confirm_to_delete_comment))
            .showCancelView(false)
            .setPositive(context.getString(R.string.delete))
            .setNegative(context.getString(R.string.settings_setting_account_deletion_desc_popup_button1))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                        withParam("page", "PageFriend")
                        withParam("card", "comment_delete_popup_card")
                        withParam("author_id", publishModel.authorInfo?.userid ?: "")
                        withParam("doc_id", publishModel.collectionId)
                        withParam("sub_doc_id", publishModel.docid)
                        withParam("action_id", "confirm")
                        withParam("comment_user_id", comment.commentUserId)
                    }.toJson())
                    // The row is not removed here; on success the callback only posts the event.
                    HttpClient.deleteComment(docId, commentId, DeleteCommentCallback(this@FriendListPublishCardCommentAdapter, comment))
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                        withParam("page", "PageFriend")
                        withParam("card", "comment_delete_popup_card")
                        withParam("author_id", publishModel.authorInfo?.userid ?: "")
                        withParam("doc_id", publishModel.collectionId)
                        withParam("sub_doc_id", publishModel.docid)
                        withParam("action_id", "cancel")
                        withParam("comment_user_id", comment.commentUserId)
                    }.toJson())
                }
            })
            .show(context)
    }

    /**
     * A nested class rather than an inner one, so it holds the adapter through an explicit
     * reference. It reads adapter.docId when the reply arrives, not when the request is made.
     */
    private class DeleteCommentCallback(private val adapter: FriendListPublishCardCommentAdapter, private val comment: PublishModel.CommentModel) : ApiCallback<JSONObject?>() {
        override fun onSuccess(`object`: JSONObject?) {
            val eventBus: EventBus = EventBus.getDefault()
            // The false flag and the deleted comment go out together with the document id, and no
            // list data is changed here.
            eventBus.post(CommentChangeEvent(false, adapter.docId, comment))
        }

        override fun onFailure(s: String?) {
            // The server's failure message is shown as it is, even if it is null.
            ToastUtils.show(s)
        }
    }

    /**
     * This counts as truncated if the last laid-out line has ellipsized characters or there are
     * more lines than allowed; 7 lines with maxLines 5 gives true. textView.layout must already
     * exist, which is why convert calls this from a posted Runnable.
     */
    fun isTextTruncated(textView: TextView, maxLines: Int): Boolean {
        return textView.layout.getEllipsisCount(textView.getLineCount() - 1) >= 1 || textView.getLineCount() > maxLines
    }

    override fun convert(holder: BaseViewHolder, item: PublishModel.CommentModel) {
        val commentTextView: TextView = holder.getView(R.id.text_comment)

        val nickname: String = item.commentUserNickname
        var commentName: String
        var spannableString: BoundsSafeSpannableStringBuilder

        // A reply is a row whose replyToUserId is non-empty and not "0"; the same test comes back
        // at the styling and second-link steps.
        if (!TextUtils.isEmpty(item.replyToUserId) && item.replyToUserId != "0") {
            commentName = String.format(ResourceUtil.getString(R.string.reply), nickname, item.replyToUserName)
        } else {
            commentName = "$nickname: "
        }
        spannableString = BoundsSafeSpannableStringBuilder(commentName)
        if (!TextUtils.isEmpty(item.replyToUserId) && item.replyToUserId != "0") {
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#727EAE")), 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The reply-to span starts at nickname.length + 4, which assumes the reply format puts
            // exactly four characters between the two names. With nickname "Ann", it would run
            // from 7 to the end of the prefix.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#727EAE")), nickname.length + 4, commentName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), nickname.length + 4, commentName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Without a reply, the whole "nickname: " prefix is styled; for "Ann" that is 0..5,
            // while the profile link below covers only 0..3.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#727EAE")), 0, commentName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The profile link covers only the commenter's name, so a tap on the colon or the comment
        // text reaches the view's click listener.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageRouter2.open(context, "profile_page") { params ->
                    params.put("userid", item.commentUserId)
                    params.put("previousPage", "PageFriend")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // keeps the span's text without link styling
            }
        }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        commentTextView.setOnClickListener { v: View? ->
            // LinkMovementMethod keeps a selection on a tapped link, so that tap belongs to the link.
            if (commentTextView.selectionStart != -1 || commentTextView.selectionEnd != -1) return@setOnClickListener
            // Your own comment opens the delete sheet on tap; anyone else's opens reply input, and
            // the reply is logged only through its callback.
            if (item.commentUserId == UserInfoServiceManager.getCurrentUserId()) {
                showCommentActions(docId, item.commentId, item)
            } else {
                CommentInputHelper.showReplyInput(context as Activity, item.commentUserNickname, item.commentId, item.commentUserId, docId) {
                    LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                        withParam("page", "PageFriend")
                        withParam("card", "submit_card")
                        withParam("author_id", publishModel.authorInfo?.userid ?: "")
                        withParam("doc_id", publishModel.collectionId)
                        withParam("sub_doc_id", publishModel.docid)
                        withParam("action_id", "reply")
                        withParam("comment_user_id", item.commentUserId)
                    }.toJson())

                }
            }
        }
        // Returning true consumes the long-press, so the tap handler does not also run. Users who
        // are neither the author nor the commenter get nothing.
        commentTextView.setOnLongClickListener { v: View? ->
            val currentUserId = UserInfoServiceManager.getCurrentUserId()
            if (authorId == currentUserId || item.commentUserId == currentUserId) {
                showCommentActions(docId, item.commentId, item)
            }
            true
        }
        // The second link is added only for replies and opens the reply-to user's profile over the
        // same range styled earlier.
        if (!TextUtils.isEmpty(item.replyToUserId) && item.replyToUserId != "0") {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PageRouter2.open(context, "profile_page") { params ->
                        params.put("userid", item.replyToUserId)
                        params.put("previousPage", "PageFriend")
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // keeps the span's text without link styling
                }
            }, nickname.length + 4, commentName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The text is appended after the spans are set. Because the spans are EXCLUSIVE_EXCLUSIVE,
        // the comment text does not take the name styling or links.
        spannableString.append(item.comment)
        commentTextView.setText(spannableString)
        // Without LinkMovementMethod the ClickableSpans would not get taps.
        commentTextView.setMovementMethod(LinkMovementMethod.getInstance())
        if (item.expanded) {
            holder.getView<TextView>(R.id.btn_more).setVisibility(View.GONE)
            // An expanded row gets a limit of 100 lines and its more button is hidden for good,
            // since nothing here sets expanded back to false.
            commentTextView.setMaxLines(100)
        } else {
            commentTextView.setMaxLines(5)
            // The button changes the model and rebinds through notifyItemChanged, so the expanded
            // state survives recycling. indexOf finds the item by equality in the current data
            // list.
            holder.getView<TextView>(R.id.btn_more).setOnClickListener { v: View? ->
                item.expanded = true
                this@FriendListPublishCardCommentAdapter.notifyItemChanged(data.indexOf(item))
            }
            // The post delays the check until after layout, when the line count and ellipsis data
            // exist; the button shows only if the five-line limit actually cut text.
            commentTextView.post(Runnable {
                holder.getView<TextView>(R.id.btn_more).setVisibility(if (isTextTruncated(commentTextView, 5)) View.VISIBLE else View.GONE)
            })
        }
    }
}
