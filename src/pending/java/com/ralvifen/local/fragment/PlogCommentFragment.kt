/*
 * Shows the comment list for one document, with an empty view in its place when there are no
 * comments and an entry that opens a comment dialog. The list is filled in three ways: the caller
 * passes it through showComments, dataHelper's LiveData replaces it, and EventBus
 * CommentChangeEvent events add or remove single items. Views, dataHelper and commentAdapter are
 * all set in onViewCreated, so showComments and event handling need that method to have run first.
 * The fragment registers on the event bus in onViewCreated and unregisters in onDestroyView, which
 * keeps one registration per view.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.adapter.PLogCommentAdapter
import com.ralvifen.local.helper.PlogGetDataHelper
import com.ralvifen.local.model.CommentsDTO
import com.ralvifen.local.widget.AutoPageErrorView
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GlideRoundTransform
import com.rallenia.obteto.R
import org.greenrobot.eventbus.Subscribe
import unnamed.CommentChangeEvent
import unnamed.CommentDialogHelper
import unnamed.EventBusManager
import unnamed.ImageLoader
import utils.UserInfoServiceManager

class PlogCommentFragment : BaseFragment(R.layout.fragment_plog_detail_comment) {
    private lateinit var listCommentView: RecyclerView
    lateinit var commentAdapter: PLogCommentAdapter
    private lateinit var emptyCommitContent: AutoPageErrorView
    private lateinit var dataHelper: PlogGetDataHelper
    lateinit var userProfile: ImageView
    /**
     * Null until showComments runs; while it is null, tapping the add-comment entry does nothing.
     */
    private var docId: String? = null
    private var authorId: String? = null
    private var collectionId: String? = null
    /**
     * Written only by showComments, and read by the tracking call in the comment dialog callback.
     */
    var previousPage: String = ""
        private set

    /**
     * Needs onViewCreated to have run, since dataHelper, commentAdapter and both views are
     * lateinit.
     */
    fun showComments(
        docCommentList: List<CommentsDTO>,
        mDocId: String,
        hasMoreComment: Boolean,
        mAuthorId: String,
        mCollectionId: String,
        previousPage: String
    ) {
        docId = mDocId
        // Passes the has-more flag to the helper as well as to the adapter below.
        dataHelper.setLoaded(hasMoreComment)
        authorId = mAuthorId
        collectionId = mCollectionId
        commentAdapter.setCommentData(
            docCommentList,
            mDocId,
            hasMoreComment,
            mAuthorId,
            mCollectionId,
            previousPage
        )
        this.previousPage = previousPage
        // Chooses list or empty view from the incoming list: an empty list hides the RecyclerView
        // and shows the empty view.
        if (docCommentList.isNotEmpty()) {
            listCommentView.visibility = View.VISIBLE
            emptyCommitContent.visibility = View.GONE
        } else {
            listCommentView.visibility = View.GONE
            emptyCommitContent.visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun onCommentChange(event: CommentChangeEvent) {
        // On a removal, the loop deletes only the first comment whose id matches. It breaks right
        // after removeAt so the iterator is never advanced over the changed list, which would
        // throw ConcurrentModificationException.
        if (!event.isAdd()) {
            for (i in commentAdapter.getComments().withIndex()) {
                if (i.value.getCommentId() == event.comment.commentId) {
                    commentAdapter.getComments().removeAt(i.index)
                    commentAdapter.notifyDataSetChanged()
                    listCommentView.itemAnimator = null
                    break
                }
            }
            // Visibility is recomputed even when no comment matched; removing the only comment
            // leaves itemCount at 0, so the empty view is shown.
            if (commentAdapter.itemCount > 0) {
                listCommentView.visibility = View.VISIBLE
                emptyCommitContent.visibility = View.GONE
            } else {
                listCommentView.visibility = View.GONE
                emptyCommitContent.visibility = View.VISIBLE
            }
        } else {
            val list = commentAdapter.getComments()
            // The new comment is converted by dataHelper and appended at the end, so it becomes
            // the last row.
            list.add(dataHelper.toCommentsDto(event.comment))
            commentAdapter.notifyDataSetChanged()
            // Scrolls to the last index, e.g. with 5 items it scrolls to position 4.
            listCommentView.scrollToPosition(commentAdapter.itemCount - 1)
            listCommentView.visibility = View.VISIBLE
            emptyCommitContent.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated.
        EventBusManager.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusManager.getInstance().register(this)
        listCommentView = view.findViewById(R.id.list_comment)
        emptyCommitContent = view.findViewById(R.id.empty_commit_content)
        userProfile = view.findViewById(R.id.user_profile)
        view.findViewById<TextView>(R.id.tv_add_comment)
            .setOnClickListener {
                docId?.let { currentDocId ->
                    CommentDialogHelper.showCommentDialog(
                        requireActivity(), "", "", "", currentDocId
                    ) {
                        // Logged once the dialog's callback runs; doc_id carries collectionId and
                        // sub_doc_id carries docId.
                        LocalTrack.clickWidgetLogged(
                            LocalTrack.PageParams().apply {
                                withParam("page", "PageDoc")
                                withParam("card", "submit_card")
                                withParam("author_id", authorId)
                                withParam("doc_id", collectionId)
                                withParam("sub_doc_id", docId)
                                withParam("action_id", "comment")
                                withParam("previous_page", previousPage)
                            }.toJson()
                        )
                    }
                }
            }
        // Loads the current user's avatar with GlideRoundTransform(20) into the profile image.
        ImageLoader.with(this)
            .load(UserInfoServiceManager.avatarUrl())
            .apply(RequestOptions().transform(GlideRoundTransform(20)))
            .into(userProfile)

        // Created here, so any call to showComments before onViewCreated would fail on this
        // lateinit field.
        dataHelper = PlogGetDataHelper(requireContext())
        commentAdapter = PLogCommentAdapter(childFragmentManager, dataHelper, "PageDoc")
        listCommentView.layoutManager = LinearLayoutManager(context)
        listCommentView.adapter = commentAdapter
        // The observer is bound to the view lifecycle, so it stops with the view; a null value or
        // a null comment list leaves the adapter unchanged.
        dataHelper.getCommentLiveData().observe(viewLifecycleOwner) {
            if (it != null && it.getComments() != null) {
                commentAdapter.setComments(it.getComments())
                listCommentView.scrollToPosition(commentAdapter.itemCount)
            }
        }
    }

}
