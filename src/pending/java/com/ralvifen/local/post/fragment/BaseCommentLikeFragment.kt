/*
 * Base for list fragments that show comment or like items. It pulls a CommentLiveBean from the
 * fragment arguments and holds the list's adapter, RecyclerView, refresh layout, vertical layout
 * manager and view model for subclasses. After the base data setup it asks the subclass to fill
 * the list through initContent. Tapping a user can route to the profile page through openProfile.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.post.adapter.CommentLikeItemAdapter
import com.ralvifen.local.post.bean.CommentLiveBean
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.AdapterItem
import unnamed.CommentLikeViewModel
import unnamed.LayoutBinding
import unnamed.PageRouter2

/*
 * 点赞和评论列表的基类
 */
abstract class BaseCommentLikeFragment<T : AdapterItem, VB : LayoutBinding> : BaseBindFragment<VB>() {

    /**
     * Null when the argument is absent or holds another type, since the cast is a safe one.
     */
    protected var commentBean: CommentLiveBean? = null
    protected var adapter: CommentLikeItemAdapter<T>? = null
    /**
     * Subclasses must assign this and refreshLayout before use; reading either earlier throws.
     */
    protected lateinit var rvContent: RecyclerView
    protected lateinit var refreshLayout: SmartRefreshLayout
    protected var previousPage = ""
    protected val viewModel: CommentLikeViewModel by viewModels()

    protected val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
            isSmoothScrollbarEnabled = true
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The first load always passes true.
        initContent(true)
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)

        commentBean = arguments?.getSerializable("Comment_Live_bean") as? CommentLiveBean

    }

    abstract fun initContent(loadMore: Boolean)

    protected fun openProfile(userId: String) {
        val param = mutableMapOf(
            "userid" to userId,
            "previousPage" to ""
        )
        context?.let { PageRouter2.openPage(it, "profile_page", param) }
    }

}
