/*
 * Shows a bottle's comment thread, with the first row laid out as the main comment and every later
 * row as a reply. updateComments replaces the whole list and stores the bottle id and unread flag
 * that binding and deleting read later. When a row is bound, the current user's own comments get a
 * long-press delete path (popup, then confirm dialog, then HTTP delete) and other users' comments
 * get a tap that passes reply ids to the owner. After a successful delete, the listener is told
 * which row went, and the list is either emptied or shortened by one row.
 */
package com.ralvifen.local.floating.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.BottleCommentBean
import com.ralvifen.track.LocalTrack
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.DeleteConfirmDialog
import unnamed.DeletePopupWindow
import unnamed.DrawableUtil
import unnamed.HttpClient
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.AppStateObservable
import utils.UserInfoServiceManager

class FloatingCommentDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backs every position. updateComments refills it wholesale, clearComments empties it, and the
     * delete success path removes single rows from it.
     */
    private val dataList = CopyOnWriteArrayList<BottleCommentBean.CommentInfoBean>()
    /**
     * Read once on first access, so a later change of the current user does not affect this
     * adapter's ownership checks.
     */
    private val userId by lazy { UserInfoServiceManager.currentUserId() }
    /**
     * Only the first row reads this, to show or hide its unread icon.
     */
    private var unread: Boolean = false
    /**
     * These three are built for whichever activity is current when each is first used, and then
     * reused for every row.
     */
    private val loadingDialog by lazy {
        LoadingDialog(
            AppStateObservable
                .currentActivity()
        )
    }
    private val deleteDialog by lazy {
        DeleteConfirmDialog(
            AppStateObservable
                .currentActivity()
        )
    }
    private val deletePopupWindow by lazy {
        DeletePopupWindow(AppStateObservable.currentActivity())
    }
    /**
     * Sent as bottle_id in the delete request. It stays empty until updateComments has run.
     */
    private var bottleId: String = ""
    /**
     * Receives isFirst and the row index. For a reply that can no longer be found, the index is
     * -1.
     */
    private var deleteResultCallback: ((Boolean, Int) -> Unit)? = null
    private var replyCallback: ((commentId: String, masterCommendId: String, replyToUserId: String) -> Unit)? =
        null

    fun setDeleteResultListener(deleteResult: (isFirst: Boolean, position: Int) -> Unit) {
        this.deleteResultCallback = deleteResult
    }

    fun setReplyResultListener(replyResult: (commentId: String, masterCommendId: String, replyToUserId: String) -> Unit) {
        replyCallback = replyResult
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateComments(bottleId: String, newData: BottleCommentBean) {
        // Stored before the rows are refreshed, so a delete started from any bound row targets
        // this bottle.
        this.bottleId = bottleId
        unread = newData.unread
        dataList.clear()
        // A null docList leaves the list empty.
        newData.docList?.let {
            dataList.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun clearUnread() {
        unread = false
        // Only row 0 shows the unread icon, so only that row is rebound.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds ViewHolder, so the cast
        // holds.
        holder as ViewHolder
        val item = dataList[position]
        holder.bind(position, unread, item)
        val commendId = item.commentId
        val masterCommendId = item.masterCommentId
        // Each branch clears the other branch's listener because holders are recycled, and a stale
        // listener could otherwise delete or reply on the wrong comment.
        if (userId == item.userId) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener {
                // The popup is shared by all rows, so its delete action is reassigned on each long
                // press to this row's ids.
                deletePopupWindow.setOnDeleteListener {
                    // Row 0 is the main comment, and deleting it is reported as isFirst. The
                    // position passed here is the one captured when the row was bound.
                    if (position == 0) {
                        showDeleteConfirm(true, commendId, masterCommendId, position)
                    } else {
                        showDeleteConfirm(false, commendId, masterCommendId, position)
                    }
                    trackDeleteCardView()
                }
                // Posted so the text view's measured width and height are used. With a 300px-wide,
                // 60px-tall text where 60dp is 180px and 57dp is 171px, offsetX is 150-180 = -30
                // and offsetY is -(60+171) = -231, which puts the popup above the text.
                holder.contentText.post {
                    // 将删除弹窗显示在内容文本上方
                    val anchorView = holder.contentText
                    val offsetX =
                        (holder.contentText.width.toFloat() / 2 - DensityUtil.dp2px(60f)).toInt()
                    val offsetY = -(holder.contentText.height + DensityUtil.dp2px(57f))

                    deletePopupWindow.showAt(anchorView, offsetX, offsetY)
                }
                // Returning true consumes the long press.
                true
            }
        } else {
            holder.itemView.setOnLongClickListener(null)
            holder.itemView.setOnClickListener {
                replyCallback?.invoke(item.commentId, item.masterCommentId, item.userId)
            }
        }
    }

    /**
     * Type 0 is used only for position 0 and selects the first-comment layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ViewHolder(
                ViewHolderUtil.createItemView(
                    parent,
                    R.layout.item_floating_comment_first
                )
            )
        } else {
            ViewHolder(
                ViewHolderUtil.createItemView(
                    parent,
                    R.layout.item_floating_comment_other
                )
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearComments() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps its own lazily read user id, separate from the adapter's, to style the current user's
     * comments.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userId by lazy { UserInfoServiceManager.currentUserId() }
        val contentText = itemView.findViewById<TextView>(R.id.tv_content)
        val avatar = itemView.findViewById<RoundedImageView>(R.id.iv_profile)

        fun bind(
            position: Int,
            unread: Boolean,
            commentInfo: BottleCommentBean.CommentInfoBean
        ) {
            // Only the first-comment layout is looked up for iv_unread, so other rows never touch
            // it.
            if (position == 0) {
                val ivUnread = itemView.findViewById<AppCompatImageView>(R.id.iv_unread)
                if (unread) {
                    ivUnread.visibility = View.VISIBLE
                } else {
                    ivUnread.visibility = View.GONE
                }
            }
            Glide.with(itemView.context).load(commentInfo.profile).into(avatar)
            // The current user's comments get the self avatar background and the 60 text color.
            // All other comments get the plain pair.
            if (userId == commentInfo.userId) {
                avatar.background = DrawableUtil.getDrawable(
                    itemView.context,
                    R.drawable.floating_reply_self_head_radius_bg
                )
                contentText.setTextColor(
                    DrawableUtil.getColor(
                        itemView.context,
                        R.color.color_0b0b0b_60
                    )
                )
            } else {
                avatar.background = DrawableUtil.getDrawable(
                    itemView.context,
                    R.drawable.floating_reply_head_radius_bg
                )
                contentText.setTextColor(
                    DrawableUtil.getColor(
                        itemView.context,
                        R.color.color_0b0b0b
                    )
                )
            }
            contentText.text = commentInfo.content
        }
    }

    /**
     * Opens the confirm dialog for one comment. Only a "confirm" result sends the delete request
     * with the bottle, comment and master comment ids.
     */
    fun showDeleteConfirm(
        isFirst: Boolean,
        commendId: String,
        masterCommendId: String,
        position: Int
    ) {
        deleteDialog.setContent(
            ResourceUtil.getString
            (
                R.string.world_floating_floatingbottle_popup_whetherdeletefloatingbottlereply
            )
        ) {
            // Any other dialog result just closes without a request, but every result is still
            // reported at the end of the callback.
            if (it == "confirm") {
                loadingDialog.show()
                val param = HashMap<String, Any>()
                param["bottle_id"] = bottleId
                param["comment_id"] = commendId
                param["master_comment_id"] = masterCommendId
                HttpClient.deleteBottleComment(param, object : ApiCallback<JSONObject>() {
                    override fun onSuccess(result: JSONObject) {
                        // Looks the reply up by its id, since rows above it may have been
                        // removed after this row was bound.
                        val index = if (isFirst) position else dataList.indexOfFirst { it.commentId == commendId }
                        // Called before the list changes, so the listener sees the list with the
                        // comment still in it. For a first-row delete, the index is the bound
                        // position, which is 0.
                        deleteResultCallback?.invoke(isFirst, index)
                        loadingDialog.dismiss()
                        if (isFirst) {
                            // Removing the main comment empties the whole thread.
                            clearComments()
                        } else {
                            // Skipped when the reply has already left the list, which avoids
                            // removing at -1.
                            if (index >= 0) {
                                dataList.removeAt(index) // 从数据源中移除
                                notifyItemRemoved(index) // 通知 UI 移除该项
                            }
                        }
                        ToastUtils.show(
                            ResourceUtil.getString
                            (
                                R.string.world_floating_floatingbottle_toast_deletefloatingbottlereplysuccess
                            )
                        )
                    }

                    override fun onFailure(
                        code: Int,
                        message: String?,
                        errorMessage: String?
                    ) {
                        super.onFailure(code, message, errorMessage)
                        // The loading dialog is closed on failure as well, so it never stays up
                        // after the request ends.
                        loadingDialog.dismiss()
                        ToastUtils.show(errorMessage)
                    }
                })
            }
            // Runs as soon as the user picks an action, before any delete request returns.
            trackDeletePopupClick(it)
        }
        deleteDialog.show()
    }

    /**
     * 上报删除流浪瓶子评论弹窗事件
     */
    fun trackDeletePopupClick(popupType: String) {
        // Records which action the user chose in the delete confirm dialog.
        val params = LocalTrack.PageParams()
        params.withParam("card", "bottle_comment_delete_popup_card")
        params.withParam("action_id", popupType)
        LocalTrack.clickDialog(params.toJson())
    }

    /**
     * 上报cardView
     */
    fun trackDeleteCardView() {
        // Records that the delete popup's delete action was tapped on the bottle detail page.
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageBottleDetail")
        params.withParam("card", "comment_delete_card")
        LocalTrack.clickWidgetLogged(params.toJson())
    }
}
