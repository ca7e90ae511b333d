/*
 * Shows a paged list of recommended matches that the user can browse, open as profiles or greet.
 * Auto-refresh at start calls onRefresh, which asks the view model for a batch. The view model
 * answers through four flows: a list flow that appends rows, an empty flow, an error flow and a
 * no-more flow, each adjusting the refresh layout and adapter. Refresh and load-more call the same
 * fetch, so after the first batch only load-more is left enabled.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivitySoulmateRecommandListBinding
import com.rallenia.obteto.local.chat.ui.bean.MatchBean
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateRecommandViewModel
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.track.LocalTrack
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import service.banner.SoulmateBannerView
import service.routePath.openConversation
import service.routePath.openPage

class SoulmateRecommandListActivity : BaseViewBindActivity<ActivitySoulmateRecommandListBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Built with its constructor on first use and held as a field, so its state lasts only as long
     * as this activity instance.
     */
    private val viewModel: SoulmateRecommandViewModel by lazy { SoulmateRecommandViewModel() }
    private val adapter: SoulmateRecommandListAdapter by lazy { SoulmateRecommandListAdapter() }
    /**
     * Inflated once with no root and reused, so it must be detached from any old parent before it
     * is added again as a footer.
     */
    private val footerLoadMoreEndView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_soulmate_recommand_list_foot_class, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status and navigation bars transparent with dark status-bar icons.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(true).init()
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //初始自动刷新
        viewBind.srlLayout.autoRefresh()
    }

    /**
     * 初始化事件监听器
     */
    override fun initListener() {
        super.initListener()

        viewBind.back.setOnSafeClickListener { finish() }

        //空布局
        lifecycleScope.launch {
            // Stops both indicators and turns off both gestures, so an empty result leaves no way
            // to reload from this screen. A new empty view is built on each emission.
            viewModel.soulmateRecommandEmpty.collectLatest {
                viewBind.srlLayout.finishRefresh()
                viewBind.srlLayout.finishLoadMore()
                viewBind.srlLayout.setEnableRefresh(false)
                viewBind.srlLayout.setEnableLoadMore(false)
                val emptyView = CommonEmptyView(this@SoulmateRecommandListActivity).apply {
                    setText(getStrRes(com.rallenia.obteto.local.chat.R.string.cupid_chatpage_recently_recommended_explain))
                    setEmptyImage(com.rallenia.obteto.local.chat.R.drawable.image_common_empty_style_2)
                }
                adapter.setEmptyView(emptyView)
            }
        }

        //异常布局
        lifecycleScope.launch {
            // Only stops the indicators. The overlay is added only when no rows are loaded yet, so
            // a failed later page leaves the loaded list in place.
            viewModel.soulmateRecommandError.collectLatest {
                viewBind.srlLayout.finishRefresh()
                viewBind.srlLayout.finishLoadMore()
                if (adapter.data.isEmpty()) {
                    val errorView = CommonNetworkErrorView(this@SoulmateRecommandListActivity)
                    errorView.setRetryClickListener {
                        // Removes this overlay before refreshing so it no longer covers the list.
                        // A later failure adds a new one.
                        if (errorView.parent is ViewGroup) (errorView.parent as ViewGroup).removeView(errorView)
                        viewBind.srlLayout.autoRefresh()
                    }
                    errorView.setBackgroundColor(Color.TRANSPARENT)
                    // Negative one for both sizes means match parent, so the overlay covers the
                    // whole root.
                    viewBind.root.addView(errorView, ConstraintLayout.LayoutParams(-1, -1))
                }
            }
        }

        //没有更多了
        lifecycleScope.launch {
            // Acts only on true. Clearing all footers first means the end footer appears at most
            // once.
            viewModel.soulmateRecommandNoMore.collectLatest {
                if (it) {
                    adapter.removeAllFooterView()
                    if (footerLoadMoreEndView.parent is ViewGroup) (footerLoadMoreEndView.parent as ViewGroup).removeView(
                        footerLoadMoreEndView
                    )
                    adapter.addFooterView(footerLoadMoreEndView)
                    // Marks the footer as finished with no more data, then disables load-more so
                    // no further fetch is triggered.
                    viewBind.srlLayout.finishLoadMoreWithNoMoreData()
                    viewBind.srlLayout.setEnableLoadMore(false)
                }
            }
        }

        //追加
        lifecycleScope.launch {
            // Rows are always appended, never replaced. Refresh uses the same fetch, so refresh is
            // switched off after the first batch and a pull cannot append a repeat of the list.
            viewModel.soulmateRecommandList.collectLatest {
                viewBind.srlLayout.finishRefresh()
                viewBind.srlLayout.finishLoadMore()
                viewBind.srlLayout.setEnableRefresh(false)
                // Hands the adapter its own mutable copy rather than the emitted list.
                adapter.addData(it.toMutableList())
            }
        }
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.srlLayout.setOnRefreshListener(this)
        viewBind.srlLayout.setOnLoadMoreListener(this)
        viewBind.srlLayout.setEnableLoadMore(true)
        viewBind.srlLayout.setEnableRefresh(true)
        // Gives the load-more footer a fixed height of 136.
        viewBind.srlLayout.setFooterHeight(136F)
        viewBind.rvList.adapter = adapter
    }

    /**
     * 数据加载
     * @param refreshLayout RefreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Calls the same method as onRefresh with no page argument, so nothing here tells a first
        // page from a later one.
        viewModel.fetchSoulmateRecommandList()
    }

    /**
     * 数据刷新
     * @param refreshLayout RefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.fetchSoulmateRecommandList()
    }

    /**
     * 列表适配器
     *
     */
    inner class SoulmateRecommandListAdapter :
        BaseQuickAdapter<MatchBean, BaseViewHolder>(R.layout.item_soulmate_recommand) {

        /**
         * Taps on the avatar or nickname go to the child listener and open the profile. Other taps
         * on the row open a conversation. Each one logs a click event with the page name, an
         * action id and the friend's user id before navigating.
         */
        init {
            addChildClickViewIds(R.id.profile, R.id.tvNickName)
            setOnItemChildClickListener { adapter, view, position ->
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PageQupidRecommend")
                        .addParams("action_id", "head_image")
                        .addParams("friend_id", getItem(position).userId)
                        .build()
                }
                openPage("profile_page") {
                    // The profile page gets the row's user id under the key userid.
                    put("userid", getItem(position).userId)
                }
            }
            setOnItemClickListener { adapter, view, position ->
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PageQupidRecommend")
                        .addParams("action_id", "greet")
                        .addParams("friend_id", getItem(position).userId)
                        .build()
                }
                // Opens the chat with the row's user id, nickname and avatar.
                openConversation(
                    getItem(position).userId,
                    getItem(position).nickName,
                    getItem(position).profile
                )
            }

        }

        /**
         * Binds the avatar with its online dot and the nickname. The description line is a 24 by
         * 24 icon, then the cupid name plus a colon in a muted color, then the match result in the
         * main content color.
         */
        override fun convert(holder: BaseViewHolder, item: MatchBean) {
            holder.getView<UserOnlineStatusHeaderView>(R.id.profile).apply {
                loadImage(item.profile)
                setOnlineStatus(item.onlineStatus.isOnline())
            }
            holder.setText(R.id.tvNickName, item.nickName)
            holder.setText(R.id.tvDesc,SoulmateBannerView.buildTwoStrsWithIcon(
                    context,
                    R.mipmap.soulmate_avatar,
                    24,
                    24,
                    context.getString(R.string.global_world_cupid_name) + PunctuationRules.format(PunctuationType.COLON),
                    context.getColor(R.color.content_4_p40),
                    item.matchResult,
                    context.getColor(R.color.content_1_p100)
                ))
        }
    }
}
