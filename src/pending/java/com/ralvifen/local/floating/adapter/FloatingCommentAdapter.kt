/*
 * Keeps a list of top-level comments and shows each one in a row whose inner list, driven by
 * FloatingCommentDetailsAdapter, displays that comment's replies. updateComments replaces the
 * whole list and stores the bottle id that is passed to every row when it is bound. addReply
 * builds a reply from the current user's profile, appends it to one comment's docList and redraws
 * that row. Each bind registers new reply and delete listeners on the inner adapter; these capture
 * the row position and pass replies on through the callback set by setReplyCallback.
 */
package com.ralvifen.local.floating.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.model.BottleCommentBean
import com.rallenia.obteto.R
import java.util.concurrent.CopyOnWriteArrayList
import utils.UserInfoServiceManager

/**
 * 描述： 悬浮窗外盒评论列表 adapter
 */
class FloatingCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Writes to a CopyOnWriteArrayList copy the backing array, so a removal made inside a listener
     * does not disturb an iteration already in progress.
     */
    private val dataList by lazy { CopyOnWriteArrayList<BottleCommentBean>() }

    /**
     * Takes replyCommentId, masterCommentId, replyUserId and the outer row position; while it is
     * null, reply events are dropped.
     */
    private var replyCallback: ((String, String, String, Int) -> Unit)? = null

    /**
     * Stays empty until updateComments runs.
     */
    private var bottleId: String = ""

    override fun getItemCount(): Int {
        return getDataList().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewHolder) {
            val curComment = getDataList()[position]
            bindComments(bottleId, curComment)
            // Listeners are replaced on every bind, so a recycled holder reports the position of
            // the row it was bound to most recently.
            getDetailsAdapter().setReplyResultListener { replyCommentId, masterCommentId, replyUserId ->
                replyCallback?.invoke(replyCommentId, masterCommentId, replyUserId, position)
            }
            getDetailsAdapter().setDeleteResultListener { isOutbox, innerPosition ->
                if (isOutbox) {
                    // When isOutbox is true, the whole top-level comment is removed at the
                    // position captured at bind time.
                    getDataList().removeAt(position)
                } else {
                    // Removes the reply at innerPosition if it exists; out-of-range positions remove nothing
                    curComment.docList?.remove(curComment.docList?.getOrNull(innerPosition))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.item_floating_comment))
    }

    fun getDataList(): CopyOnWriteArrayList<BottleCommentBean> {
        return dataList
    }

    fun setReplyCallback(replyResult: (String, String, String, Int) -> Unit) {
        replyCallback = replyResult
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateComments(bottleId: String, newDataList: ArrayList<BottleCommentBean>?) {
        this.bottleId = bottleId
        // A null list keeps the current comments but still updates bottleId.
        if (newDataList != null) {
            getDataList().clear()
            getDataList().addAll(newDataList)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearComments() {
        getDataList().clear()
        notifyDataSetChanged()
    }

    fun addReply(
        position: Int,
        commentContent: String,
        commentId: String,
        replyCommentId: String,
        masterCommentId: String
    ) {
        // An out-of-range position gives null, so nothing is added, though notifyItemChanged still
        // runs for that position.
        val curComment = getDataList().getOrNull(position)
        val outComment = BottleCommentBean.CommentInfoBean().also { insetComment ->
            insetComment.userId = UserInfoServiceManager.getUserId()
            insetComment.nickname = UserInfoServiceManager.getNickname()
            insetComment.profile = UserInfoServiceManager.getProfile()
            insetComment.content = commentContent
            insetComment.commentId = commentId
            insetComment.replyCommentId = replyCommentId
            insetComment.masterCommentId = masterCommentId
        }
        curComment?.docList?.add(outComment)
        notifyItemChanged(position)
    }

    fun markCommentRead(position: Int) {
        // Only the flag changes; the row keeps its old look until it is bound again.
        getDataList().getOrNull(position)?.unread = false
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * One inner adapter lives as long as the holder and is reused for every row the holder is
         * recycled into.
         */
        private val detailsAdapter by lazy { FloatingCommentDetailsAdapter() }

        private val commentView: RecyclerView = itemView.findViewById(R.id.rv_comment)

        fun getDetailsAdapter(): FloatingCommentDetailsAdapter {
            return detailsAdapter
        }

        fun bindComments(bottleId: String, comments: BottleCommentBean) {
            commentView.layoutManager = LinearLayoutManager(itemView.context)
            commentView.adapter = detailsAdapter
            detailsAdapter.updateComments(bottleId, comments)
        }
    }
}
