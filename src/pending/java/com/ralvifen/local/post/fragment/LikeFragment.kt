/*
 * Shows a paged list of likes for the content in commentBean inside a refreshable RecyclerView,
 * with an error view inflated on demand from a ViewStub. initView wires the binding's views and
 * adapter, then setupListBehavior routes further loads to initContent(false). initContent(true)
 * starts again from an empty cursor, while later calls continue from previousPage, the lastId of
 * the last page received. addLiveItem and removeLiveItem edit the list in place, move
 * likeCountLiveData by one and report the change through LikeStatsReporter. Both count holders
 * come from setCommentLiveData, and until it is called every count update is skipped.
 */
package com.ralvifen.local.post.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.post.adapter.CommentLikeItemAdapter
import com.ralvifen.local.post.bean.CommentBean
import com.ralvifen.local.post.bean.LiveBean
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentCommentLivePageLayoutBinding
import unnamed.LikeStatsReporter
import unnamed.ToastUtils
import unnamed.uh

class LikeFragment : BaseCommentLikeFragment<LiveBean, FragmentCommentLivePageLayoutBinding>(),
    CommentLikeItemAdapter.ItemActionListener {

    /**
     * Assigned only in initView, so showErrorLayout and the request callbacks must not run before
     * initView.
     */
    private lateinit var networkErrorStub: ViewStub
    /**
     * Null until setCommentLiveData is called; every use goes through ?. so nothing is updated or
     * reported before then.
     */
    private var commentTotalLiveData: uh<Int>? = null
    private var likeCountLiveData: uh<Int>? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // No adapter is created while the fragment has no context, and every later adapter call is
        // null-safe.
        adapter = context?.let {
            CommentLikeItemAdapter(this)
        }
        viewBind.rv.layoutManager = layoutManager
        viewBind.rv.adapter = adapter

        // These inherited fields must be set before setupListBehavior, which works on
        // refreshLayout.
        refreshLayout = viewBind.refreshLayout
        recyclerView = viewBind.rv

        networkErrorStub = viewBind.vsNetworkError
        viewBind.llComment.makeGone()

        setupListBehavior()
    }

    override fun initContent(refresh: Boolean) {
        // Without a commentBean there is nothing to request, so the error layout replaces the
        // list.
        if (commentBean == null) {
            refreshLayout.a()
            refreshLayout.makeGone()
            showErrorLayout()
            return
        }
        if (refresh) {
            // An empty cursor makes the request start from the first page.
            previousPage = ""
            viewModel.requestLikes(commentBean!!.content_id, commentBean!!.content_userid, previousPage, commentBean?.bonIndexType, commentBean?.bonIndexId, commentBean?.bonIndexUserId,
                { liveListBean ->
                    refreshLayout.makeVisible()
                    networkErrorStub.makeGone()
                    adapter?.v0()
                    refreshLayout.a()
                    // A blank lastId takes the terminal branch, and a non-blank one is kept in
                    // previousPage for the next load.
                    if (liveListBean != null && liveListBean.likes.isNotEmpty()) {
                        likeCountLiveData?.o(liveListBean.total)
                        previousPage = liveListBean.lastId
                        adapter?.J0(liveListBean.likes)
                        if (liveListBean.lastId.isBlank()) {
                            refreshLayout.q()
                            refreshLayout.E(false)
                        } else {
                            refreshLayout.B()
                            refreshLayout.E(true)
                        }
                    } else {
                        // A null or empty response sets the count to 0 and shows the empty view.
                        likeCountLiveData?.o(0)
                        adapter?.showEmptyView()
                        refreshLayout.E(false)
                    }
                }, { msg ->
                    ToastUtils.show(msg)
                    refreshLayout.a()
                    refreshLayout.makeGone()
                    showErrorLayout()
                })
        } else {
            // Continues from previousPage. An empty response leaves previousPage unchanged, so the
            // next load asks for the same cursor again.
            viewModel.requestLikes(commentBean!!.content_id, commentBean!!.content_userid, previousPage, commentBean?.bonIndexType, commentBean?.bonIndexId, commentBean?.bonIndexUserId,
                { liveListBean ->
                    adapter?.v0()
                    refreshLayout.c()
                    if (liveListBean != null && liveListBean.likes.isNotEmpty()) {
                        previousPage = liveListBean.lastId
                        adapter?.z(liveListBean.likes)
                        if (liveListBean.lastId.isBlank()) {
                            refreshLayout.q()
                            refreshLayout.E(false)
                        }
                    }
                }, { msg ->
                    refreshLayout.c()
                    ToastUtils.show(msg)
                })
        }
    }

    override fun onItemClick(v: View, position: Int, bean: CommentBean?) {

    }

    override fun onItemLongClick(v: View, position: Int, bean: CommentBean?) {

    }

    override fun onUserClick(userId: String) {
        openProfile(userId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addLiveItem(bean: LiveBean) {
        adapter?.let {
            // On an empty list the count is set to 1 instead of incremented, so a stale value
            // cannot carry over.
            if (it.P().isEmpty()) {
                it.J0(mutableListOf(bean))
                likeCountLiveData?.o(1)
                adapter?.y0()
            } else {
                it.x(0, bean)
                // For example, 5 becomes 6. If the holder's value is null, plus yields null and
                // null is passed on.
                likeCountLiveData?.o(likeCountLiveData?.f()?.plus(1))
            }
            LikeStatsReporter.report(
                commentBean?.content_id,
                commentBean?.content_userid,
                commentTotalLiveData?.f(),
                likeCountLiveData?.f(),
                isLike = true,
                isAdd = true
            )
        }
    }

    fun removeLiveItem(bean: LiveBean) {
        adapter?.let {
            if (!it.P().isEmpty()) {
                val item =
                    it.P().firstOrNull { i -> i.userid == bean.userid } ?: return
                it.u0(item)
                likeCountLiveData?.o(likeCountLiveData?.f()?.minus(1))
                // For example, a count of 1 drops to 0 and the empty view appears. With no
                // likeCountLiveData the check is false.
                if (likeCountLiveData?.f() == 0) {
                    it.showEmptyView()
                }
                LikeStatsReporter.report(
                    commentBean?.content_id,
                    commentBean?.content_userid,
                    commentTotalLiveData?.f(),
                    likeCountLiveData?.f(),
                    isLike = true,
                    isAdd = false
                )
            }
        }
    }

    private fun showErrorLayout() {
        try {
            // On the first call the view is centered and given a top padding of 160dp converted to
            // pixels, but only when the activity and its application context exist.
            val inflatedView = networkErrorStub.inflate()
            inflatedView.findViewById<LinearLayout>(R.id.error_layout).gravity =
                Gravity.CENTER_HORIZONTAL
            activity?.let { a ->
                a.applicationContext?.let {
                    inflatedView.findViewById<LinearLayout>(R.id.error_layout)
                        .setPadding(0, ScreenUtils.dp2px(it, 160f), 0, 0)
                }
            }
            // Only the first, inflating call resets the count, because later calls go to the catch
            // branch.
            likeCountLiveData?.o(0)
        } catch (throwable: Exception) {
            // Inflating fails once the stub has been replaced; then just show it again.
            networkErrorStub.makeVisible()
        }
    }

    /**
     * Must be called for count updates and reports to carry values. likeCountLiveData may stay
     * null.
     */
    fun setCommentLiveData(
        commentTotalLiveData: uh<Int>,
        likeCountLiveData: uh<Int>?
    ) {
        this.commentTotalLiveData = commentTotalLiveData
        this.likeCountLiveData = likeCountLiveData
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommentLivePageLayoutBinding {
        return FragmentCommentLivePageLayoutBinding.inflate(inflater, container, false)
    }

    private fun setupListBehavior() {
        refreshLayout.setNestedScrollingEnabled(false)
        refreshLayout.C(true)
        refreshLayout.G(false)
        refreshLayout.E(true)
        // Every further load continues from previousPage.
        refreshLayout.J {
            initContent(false)
        }

    }
}
