/*
 * Binds a list of comments to rows that show an avatar, a nickname, an optional reply target, a
 * time, and text that collapses to five lines with an expand link. Taps become profile navigation,
 * a reply or a delete flow. setCommentData should run before interaction, because it fills the ids
 * that the tracking, reply and delete calls read. A tap on one's own comment, or a long press that
 * passes its check, opens showDeleteSheet. Its confirm dialog reports to PositiveListener and
 * NegativeListener, which log through trackDeleteAction; on confirm, the comment goes to
 * dataHelper.deleteComment.
 */
package com.ralvifen.local.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.helper.PlogGetDataHelper
import com.ralvifen.local.model.CommentsDTO
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GlideRoundTransform
import com.rallenia.obteto.R
import unnamed.ActivityHelper
import unnamed.ImageLoader
import unnamed.ItemChildClickListener
import unnamed.ItemClickListener
import unnamed.ItemLongClickListener
import unnamed.PageRouter2
import unnamed.ReplyHelper
import unnamed.TimeFormatter
import utils.UserInfoServiceManager

class PLogCommentAdapter(
    val fm: FragmentManager,
    val dataHelper: PlogGetDataHelper,
    val pageName:String,
) :
    BaseQuickAdapter<CommentsDTO, BaseViewHolder>(layoutResId = R.layout.item_plog_comment_list),
    ItemClickListener, ItemLongClickListener, ItemChildClickListener {

    /**
     * Set by setCommentData from its mDocid argument. It is passed to the reply and delete calls,
     * with an empty string used while it is still null.
     */
    var subDocId:String?=null
    var authorId:String?=null
    /**
     * Filled from setCommentData's mCollectionId, not from mDocid, and read only as the doc_id
     * tracking parameter.
     */
    var docId:String?=null
    /**
     * Sent only as previous_page in the reply tracking event.
     */
    var previousPage:String=""
    /**
     * Registering these child view ids is what routes taps on the avatar and both nicknames to
     * onItemChildClick instead of onItemClick.
     */
    init {
        setOnItemLongClickListener(this)
        setOnItemChildClickListener(this)
        setOnItemClickListener(this)
        addChildClickViewIds(
            R.id.tv_comment_name_font,
            R.id.tv_comment_name_back,
            R.id.userImage
        )
    }
    /**
     * Returns true when the last laid-out line has any ellipsized characters or the line count
     * exceeds maxInt. Before layout, textView.layout is null and the count falls back to 0, so the
     * result then rests on lineCount alone; callers should run it after layout.
     */
    fun isTextEllipsized(textView: TextView, maxInt: Int): Boolean {
        val layout: Layout? = textView.layout

        val totalEllipsisCount = layout?.getEllipsisCount(textView.lineCount - 1) ?: 0

        return totalEllipsisCount >= 1 || textView.lineCount > maxInt

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: CommentsDTO) {
        // Stores the bound row position on the item itself, so it is overwritten on every rebind.
        item.itemPosition = holder.layoutPosition
        val commentContent = holder.getView<TextView>(R.id.tv_comment_content)
        commentContent.text = item.comment
        val userImage = holder.getView<ImageView>(R.id.userImage)
        val bottomLine = holder.getView<View>(R.id.bottom_line)
        // The divider is hidden only for the row at itemCount - 1, e.g. the third row of three,
        // and shown on all others.
        if (holder.layoutPosition == itemCount - 1) {
            bottomLine.visibility = View.GONE
        } else {
            bottomLine.visibility = View.VISIBLE
        }
        // Avatar loading is skipped unless ActivityHelper.isActive accepts the row's context.
        if (ActivityHelper.isActive(userImage.context)) {
            ImageLoader.with(userImage.context)
                .load(item.commentUserProfile)
                .apply(
                    RequestOptions()
                        .transform(
                            GlideRoundTransform(
                                20
                            )
                        )
                )
                .into(userImage)
        }


        // A null or empty replyUserId means a plain comment, so the connector and the reply
        // target's nickname are hidden. Otherwise both are shown, and that nickname becomes its
        // own tap target.
        if (TextUtils.isEmpty(item.replyUserId)) {
            holder.setVisible(R.id.tv_comment_mid, false)
            holder.setVisible(R.id.tv_comment_name_back, false)
        } else {
            holder.setVisible(R.id.tv_comment_mid, true)
            holder.setVisible(R.id.tv_comment_name_back, true)
            holder.setText(
                R.id.tv_comment_name_back,
                item.replyUserNickname
            )
        }
        holder.setText(
            R.id.tv_comment_name_font, item.commentUserNickname
        )
        // A null createTime shows an empty string instead of a formatted time.
        holder.setText(
            R.id.tv_comment_time,
            item.createTime?.let { TimeFormatter.format(it) } ?: ""
        )
        val moreLl = holder.getView<LinearLayout>(R.id.ll_open)
        // The tag keeps the position this row was bound at; the expand click reads it to refresh
        // just this row.
        moreLl.tag = holder.layoutPosition
        // isTextMore lives on the item, so the expanded state survives recycling and scrolling.
        // Expanded rows allow up to 100 lines and hide the expand link.
        if (item.isTextMore) {
            moreLl.visibility = View.GONE
            commentContent.maxLines = 100
        } else {
            commentContent.maxLines = 5
            commentContent.ellipsize = TextUtils.TruncateAt.END
            // Clicking expand sets isTextMore and rebinds the row, which sends it through the
            // expanded branch above.
            moreLl.setOnClickListener {
                item.isTextMore = true
                notifyItemChanged(moreLl.tag as Int)
            }
            // Posted so the check runs after the TextView is laid out with five lines. For
            // example, text that would wrap to seven lines is cut at line five; that last line
            // reports an ellipsis, so the expand link shows.
            commentContent.post {
                val view = holder.getView<LinearLayout>(R.id.ll_open)
                view.visibility =
                    if (isTextEllipsized(
                            commentContent,
                            5
                        )
                    ) View.VISIBLE else View.GONE
            }
        }


    }

    /**
     * Logs a click on the delete confirmation card with the page name and the ids stored by
     * setCommentData. action_id is "confirm" or "cancel", as passed by the dialog listeners.
     */
    fun trackDeleteAction(action_id: String, comment_user_id: String) {
        LocalTrack.clickWidgetLogged(
                LocalTrack.PageParams().withParam(
                    "page",
                    pageName
                )
                .withParam(
                    "card",
                    "comment_delete_popup_card"
                )
                .withParam(
                    "author_id",
                    authorId
                )
                .withParam(
                    "doc_id",
                    docId
                )
                .withParam(
                    "sub_doc_id",
                    subDocId
                )
                .withParam(
                    "action_id",
                    action_id
                )
                .withParam(
                    "comment_user_id",
                    comment_user_id
                ).toJson()
        )
    }


    /**
     * Stores the ids used by later tracking and deletion. It also writes hasMore into
     * dataHelper.isLoaded, the flag onItemLongClick checks before offering deletion.
     */
    fun setCommentData(data:List<CommentsDTO>, mDocid:String,hasMore:Boolean, mAuthorId:String, mCollectionId:String,previousPage:String) {
        this.subDocId = mDocid
        dataHelper.isLoaded=hasMore
        this.authorId = mAuthorId
        this.docId = mCollectionId
        J0(data)
        this.previousPage =previousPage
    }

    fun showDeleteSheet(dto: CommentsDTO, context: Context) {
        // Comments whose id contains this marker get no sheet at all.
        if (dto.commentId.contains("truelyz")){
           return
        }
        // Deletion takes two steps: the action sheet offers delete, and picking it opens a
        // confirmation dialog whose buttons report to the listener classes below.
        ActionSheetDialog.create(fm)
            .addSheetItem(
                context.resources.getString(R.string.delete_comment),
                R.color.color_main_content
            ) {
                SystemDialog.create(fm)
                    .setTitle(
                        context.getString(R.string.whether_delete_comments)
                    )
                    .showCancelView(true)
                    .setPositive(context.getString(R.string.delete))
                    .setNegative(
                        context.getString(R.string.settings_setting_account_deletion_desc_popup_button1)
                    )
                    .showCancelView(false)
                    .setRequestCode(1)
                    .setListener(
                        PositiveListener(this, dto)
                    )
                    .setListener(
                        NegativeListener(this, dto)
                    )
                    .show(context)

            }
            .show(context)
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val dto = getItem(position)
        // A long press offers deletion only when dataHelper.isLoaded is true or the comment's
        // docAuthor is 1. It returns true in every case, consuming the press.
        if (dataHelper.isLoaded||dto.docAuthor==1) {
            showDeleteSheet(dto, view.context)
        }
        return true

    }
    /**
     * Logs the confirm action, then asks dataHelper to delete the comment under subDocId, or under
     * an empty string if setCommentData has not run.
     */
    class PositiveListener(private val adapter:PLogCommentAdapter,private val dto: CommentsDTO):
        OnDialogPositiveListener{
        override fun onPositiveButtonClicked(which: Int) {
        adapter.trackDeleteAction(
            "confirm", dto.commentUserId
        )
         adapter.  dataHelper.deleteComment(adapter.subDocId?:"",dto)


        }
    }
    /**
     * Only logs the cancel action; nothing is removed.
     */
    class NegativeListener(private val adapter:PLogCommentAdapter,private val dto: CommentsDTO):
        OnDialogNegativeListener{
        override fun onNegativeButtonClicked(which: Int) {
           adapter. trackDeleteAction(
                "cancel", dto.commentUserId
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentsDTO = adapter.getItem(position) as CommentsDTO
        // The user's own comments open the delete flow instead of a reply. For other comments, the
        // reply screen receives the target's nickname, comment id, user id and subDocId, and its
        // callback logs a reply event.
        if (UserInfoServiceManager.currentUserId() == commentsDTO.commentUserId) {
            showDeleteSheet(commentsDTO, view.context)
        } else {
            ReplyHelper.openReply((context as Activity),commentsDTO.commentUserNickname,commentsDTO.commentId,commentsDTO.commentUserId, this.subDocId?:""){
                LocalTrack.clickWidgetLogged(
                    LocalTrack.PageParams()
                        .withParam(
                            key = "page",
                            value = pageName
                        )
                        .withParam(key = "card", value = "submit_card")
                        .withParam(key = "author_id", value = authorId)
                        .withParam(key = "doc_id", value = docId)
                        .withParam(key = "sub_doc_id", value = subDocId)
                        .withParam(key = "action_id", value = "reply")
                        .withParam(key = "previous_page", value =previousPage)
                        .withParam(key = "comment_user_id", value = commentsDTO.commentUserId)
                        .toJson()
                )
            }
        }
    }

    /**
     * The avatar and the first nickname both open the commenter's profile, while the second
     * nickname opens the replied-to user's profile. Each navigation passes the same fixed
     * previousPage value.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.userImage->{
                val dto=adapter.getItem(position) as CommentsDTO
                val map= mutableMapOf<String, String?>()
                map["userid"] = dto.commentUserId
                map["previousPage"] = "PageSubDoc"
                PageRouter2.navigate(
                    view.context,
                    "profile_page",
                    map
                )
            }
            R.id.tv_comment_name_font->{
                val dto=adapter.getItem(position) as CommentsDTO
                val map= mutableMapOf<String, String?>()
                map["userid"] = dto.commentUserId
                map["previousPage"] = "PageSubDoc"
                PageRouter2.navigate(
                    view.context,
                    "profile_page",
                    map
                )
            }
            R.id.tv_comment_name_back->{
                val dto=adapter.getItem(position) as CommentsDTO
                val map= mutableMapOf<String, String?>()
                map["userid"] = dto.replyUserId
                map["previousPage"] = "PageSubDoc"
                PageRouter2.navigate(
                    view.context,
                    "profile_page",
                    map
                )
            }
        }
    }
}
