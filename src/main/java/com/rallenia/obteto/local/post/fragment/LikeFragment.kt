/*
 * Shows the users who liked one piece of content and pages them in from the shared view model. It
 * keeps the list in step with the current user's own like toggle. initView binds the adapter,
 * layout manager and refresh layout into base-class fields, and initRefresh then turns on
 * load-more only. requestStatusStream fetches the first page or the next page after lastId.
 * Emissions from likeFlagFlow call addLike or removeLike, which edit the list locally and send a
 * like-count notification. On every scroll and resume, the fragment stores in the view model under
 * "like" whether the list sits at its very top.
 */
package com.rallenia.obteto.local.post.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FragmentCommentLivePageLayoutBinding
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.post.action.CommonLikeAction
import com.rallenia.obteto.local.post.adapter.CommentLikeItemAdapter
import com.rallenia.obteto.local.post.bean.CommentBean
import com.rallenia.obteto.local.post.bean.LiveBean
import com.rallenia.obteto.news.util.ToastUtils
import utils.UserInfoServiceManager
import utils.myInfo

class LikeFragment : BaseCommentLikeFragment<LiveBean, FragmentCommentLivePageLayoutBinding>(),
    CommentLikeItemAdapter.Click {

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommentLivePageLayoutBinding {
        return FragmentCommentLivePageLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Top state is true only when the first visible item is position 0 and its view's top edge is
     * exactly 0. A first item scrolled so its top is -20 gives false. The call also marks "like"
     * as the current tab.
     */
    private fun refreshListToTop() {
        // The cast needs the layout manager set in initView to be a LinearLayoutManager, or it
        // throws ClassCastException.
        val layoutManager = viewBind.rv.layoutManager as LinearLayoutManager
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstCompletelyVisibleItemView = layoutManager.findViewByPosition(firstCompletelyVisibleItemPosition)
        val top = if (firstCompletelyVisibleItemPosition == 0 && firstCompletelyVisibleItemView != null
            && firstCompletelyVisibleItemView.top == 0) {
            true
        } else false
        viewModel.childListToTops["like"] = top
        viewModel.currentTab = "like"
    }

    /**
     * Inflates the "no more" footer with no parent and adds it to the adapter. It is used when
     * paging ends or when the first like lands in an empty list.
     */
    private fun showBottomView() {
        context?.let {
            LayoutInflater.from(it).inflate(
                R.layout.layout_comment_like_bottom,
                null
            ).let { footerView ->
                adapter?.setFooterView(footerView)
            }
        } ?: LogUtils.e("LikeFragment", "Context is null, cannot show bottom view")
        // 如果 Context 为空就不展示了
    }

    /**
     * Both gestures are disabled so the error state cannot be pulled. A tap on the error view goes
     * through the view model, which runs the lambda stored under "like" and restarts the
     * first-page request. isNetError is true for any failure code other than -1.
     */
    private fun showErrorView(isNetError: Boolean) {
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        adapter?.showEmptyErrorView("like", isNetError)  { _ ->
            viewModel.callPageErrorRefreshInvoke()
        }
        viewModel.pageErrorRefreshInvoke["like"] = {
            requestStatusStream(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addLike(bean: LiveBean) {
        adapter?.let { adapter ->
            if (adapter.data.isEmpty()) {
                // An empty list is showing the empty placeholder, so the list is replaced and that
                // view removed instead of inserting at index 0.
                adapter.setNewInstance(mutableListOf(bean))
                // 添加底部尾巴,只有空数据的状态才能添加
                showBottomView()
                this.adapter?.removeEmptyView()
            } else {
                adapter.addData(0, bean)
            }
            CommonLikeAction.commentLikeCountNotification(
                mCommemtLiveBean?.content_id,
                mCommemtLiveBean?.content_userid,
                viewModel.commentTotalCount,
                viewModel.likeTotalCount,
                notificationLikeFlag = true,
                likeFlag = true
            )
        }
    }

    /**
     * Matches by userid only, so the bean needs nothing else set. Only the first match is removed,
     * and the count notification is sent only when a match was found.
     */
    fun removeLike(bean: LiveBean) {
        adapter?.let { adapter ->
            if (adapter.data.isNotEmpty()) {
                adapter.data.find { it.userid == bean.userid }?.let { likeInfo ->
                    adapter.remove(likeInfo)
                    CommonLikeAction.commentLikeCountNotification(
                        mCommemtLiveBean?.content_id,
                        mCommemtLiveBean?.content_userid,
                        viewModel.commentTotalCount,
                        viewModel.likeTotalCount,
                        notificationLikeFlag = true,
                        likeFlag = false
                    )
                }
            }
            // Runs even when the list was already empty, so the empty placeholder is shown and any
            // footer dropped either way.
            if (adapter.data.isEmpty()) {
                this.adapter?.showEmptyList("like")
                this.adapter?.removeAllFooterView()
            }
        }
    }

    override fun onCommendContentClick(view: View, position: Int, bean: CommentBean?) {
    }

    override fun onUserClick(userId: String) {
        openHomePage(userId)
    }

    override fun onCommentItemThumbUpClick(
        item: CommentBean,
        position: Int,
        failed: () -> Unit
    ) {
    }

    override fun onCommentLongAction(action: String, view: View, position: Int, bean: CommentBean?) {
    }

    override fun requestStatusStream(isRefresh: Boolean) {
        // With no content bean there is nothing to query, so only the refresh spinner is stopped.
        if (mCommemtLiveBean == null) {
            refreshLayout.finishRefresh()
            return
        }
        // Drops the stored retry so an old error callback cannot fire after a new request starts.
        viewModel.pageErrorRefreshInvoke.remove("like")
        if (isRefresh) {
            // A refresh restarts paging from an empty cursor and passes topupLikeUserId. Load-more
            // passes an empty string for that argument.
            lastId = ""
            viewModel.requestLiveList(
                mCommemtLiveBean!!.content_id,
                mCommemtLiveBean!!.content_userid,
                mCommemtLiveBean!!.contentType,
                lastId,
                mCommemtLiveBean?.topupLikeUserId,
                onSuccess = {
                    refreshLayout.makeVisible()
                    adapter?.removeAllFooterView()
                    refreshLayout.finishRefresh()
                    if (it.likes.isEmpty()) {
                        // An empty first page zeroes the like total, clears likeFlag and stops
                        // paging.
                        viewModel.likeTotalCount = 0
                        viewModel.likeFlag = false
                        adapter?.showEmptyList("like")
                        adapter?.removeAllFooterView()
                        refreshLayout.setEnableLoadMore(false)
                    } else {
                        viewModel.likeTotalCount = it.total
                        viewModel.likeFlag = it.myLike
                        lastId = it.lastId
                        adapter?.setNewInstance(it.likes)

                        // A blank lastId marks the last page, so the footer is shown and load-more
                        // is closed.
                        if (it.lastId.isBlank()) {
                            showBottomView()
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            // Re-arms load-more in case an earlier page had ended paging.
                            refreshLayout.resetNoMoreData()
                            refreshLayout.setEnableLoadMore(true)
                        }
                    }
                },
                onFail = { code, _ ->
                    refreshLayout.finishRefresh()
                    showErrorView(code != -1)
                }
            )
        } else {
            viewModel.requestLiveList(
                mCommemtLiveBean!!.content_id,
                mCommemtLiveBean!!.content_userid,
                mCommemtLiveBean!!.contentType,
                lastId,
                "",
                onSuccess = {
                    adapter?.removeAllFooterView()
                    refreshLayout.finishLoadMore()
                    if (it.likes.isNotEmpty()) {
                        lastId = it.lastId
                        adapter?.addData(it.likes)
                        if (it.lastId.isBlank()) {
                            showBottomView()
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            refreshLayout.setEnableLoadMore(false)
                        }
                    }
                },
                onFail = { _, msg ->
                    refreshLayout.finishLoadMore()
                    ToastUtils.show(msg)
                }
            )
        }
    }

    /**
     * Pull-to-refresh stays off and only load-more is enabled. Each load-more gesture fetches the
     * next page.
     */
    fun initRefresh() {
        refreshLayout.apply {
            setNestedScrollingEnabled(false)
            setEnableAutoLoadMore(true)
            setEnableRefresh(false)
            setEnableLoadMore(true)
            //默认开启加载更多的时候不能刷新
            setOnLoadMoreListener {
                requestStatusStream(
                    false
                )
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // A true flag adds a row for the current user, with the current time in milliseconds as a
        // string for the first argument. A false flag removes that user's row by userid.
        collectShareFlow(viewModel.likeFlagFlow) {
            if (it) {
                addLike(LiveBean(System.currentTimeMillis().toString(), UserInfoServiceManager.getNickName(), UserInfoServiceManager.getUserId(), UserInfoServiceManager.getProfile(), UserInfoServiceManager.vipType(), myInfo.userType))
            } else {
                removeLike(LiveBean().apply {
                    userid = UserInfoServiceManager.getUserId()
                })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without a context the adapter stays null, and every adapter?. call in this class then
        // does nothing.
        adapter = context?.let { CommentLikeItemAdapter(this) }
        viewBind.rv.run {
            // Uses the layout manager field inherited from the base class, which refreshListToTop
            // casts to LinearLayoutManager.
            layoutManager = this@LikeFragment.layoutManager
            adapter = this@LikeFragment.adapter
        }
        // These base-class fields must be assigned before initRefresh runs below, since it
        // configures refreshLayout.
        refreshLayout = viewBind.refreshLayout
        rvContent = viewBind.rv
        rvContent.addOnScrollListener(object: RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                refreshListToTop()
            }
        })
        // The llComment view is hidden on this tab.
        viewBind.llComment.makeGone()
        initRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reports the top state again on return, because no scroll event fires while the fragment
        // is away.
        refreshListToTop()
    }
}
