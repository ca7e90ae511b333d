package com.ralvifen.local.post.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.chat.activity.UserInteractiveActivity
import com.ralvifen.local.helper.RedBadgeHelper
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityInteractionBinding
import unnamed.InteractionAdapter
import unnamed.InteractionListBean
import unnamed.InteractionViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.RefreshLayout
import unnamed.ToastUtils
import utils.UserInfoServiceManager

@Deprecated("2023/07/20 Deprecated", ReplaceWith("UserInteractiveActivity"))
class InteractionActivity : BaseActivity() {
    companion object {
        private var pageTypeKey = "pageType"
        fun launch(activity: Activity, pageType: String) {
            // The intent targets UserInteractiveActivity, not this class, so the "pageType" extra
            // is read there.
            val intent = Intent(activity, UserInteractiveActivity::class.java)
            intent.putExtra(pageTypeKey, pageType)
            activity.startActivity(intent)
        }
    }

    private lateinit var adapter: InteractionAdapter
    private val viewModel: InteractionViewModel by viewModels()
    private val binding: ActivityInteractionBinding by lazy {
        ActivityInteractionBinding.inflate(layoutInflater)
    }

    private var pageType = "history"
    private var page: Int = 1

    private fun getInteractionData() {
        viewModel.getInteractionData(UserInfoServiceManager.instance.getUserId(), pageType, page, 10, {
            binding.newInteractionRefresh.c()
            it?.let { data ->
                if (data.total.toInt() <= page) {
                    // 已无更多页
                    binding.newInteractionRefresh.E(false)
                } else {
                    // The page number moves on only while total is above it. With total 3, pages 1
                    // and 2 advance, and page 3 stops further loading without moving on.
                    page++
                }
                // Results are appended and the list is never cleared here, so each response adds
                // its items after the ones already shown.
                adapter.getDataList().addAll(data.getList())
                adapter.notifyDataSetChanged()
            }
        }, { msg ->
            ToastUtils.show(msg)
        })
    }

    private fun initView() {
        // A missing extra falls back to "history"; only "unread" changes the title, and any other
        // value keeps the default one.
        pageType = intent.getStringExtra(pageTypeKey) ?: "history"
        if (pageType == "unread") {
            binding.tvNewInteractionTitle.text =
                getString(R.string.content_view_newinteractionlist_top_title)
        }
        adapter = InteractionAdapter()
        adapter.setItemClickListener(object : InteractionAdapter.OnInteractionClickListener {
            override fun onCommentClick(data: InteractionListBean.Item, position: Int) {
                // An item whose comment status is already 2 skips the server check and opens its
                // content without jumping to the comment.
                if (data.getCommentStatus() == null || data.getCommentStatus() != 2) {
                    // Deleted items, or items whose content status is not 0, get no check and
                    // nothing happens on click.
                    if (!data.isDelete && data.getContentStatus() == 0) {
                        viewModel.checkComment(data.contentId, data.commentId, {
                            // Server status 1 marks the item with status 2 and the invisible tip,
                            // so later clicks take the direct path.
                            if (it?.getStatus() == 1) {
                                data.setCommentTip(getString(R.string.content_view_newinteractionlist_toast_commentinvisible))
                                data.setCommentStatus(2)
                                adapter.notifyItemChanged(position)
                                ToastUtils.show(getString(R.string.content_view_newinteractionlist_toast_commentinvisible))
                            } else if (it?.getStatus() == 3 || it?.getDeleted() == true) {
                                data.setCommentTip(getString(R.string.content_view_newinteractionlist_toast_commentdeleted))
                                data.setCommentStatus(1)
                                adapter.notifyItemChanged(position)
                                ToastUtils.show(getString(R.string.content_view_newinteractionlist_toast_commentdeleted))
                            } else if (it?.getStatus() == 0) {
                                // The outer check already ruled out status 2 when the request was
                                // sent, so this normally opens the detail located at the comment.
                                if (data.getCommentStatus() == null || data.getCommentStatus() != 2) {
                                    onContentClick(data, position, true)
                                } else {
                                    onContentClick(data, position)
                                }
                            }
                        }, { msg ->
                            ToastUtils.show(msg)
                        })
                    }
                } else {
                    onContentClick(data, position)
                }

            }

            override fun onContentClick(data: InteractionListBean.Item, position: Int, needLocate: Boolean) {
                // When needLocate is true, the comment id is passed along so the detail page can
                // locate that comment.
                viewModel.getContentDetail(data.getAuthor().getId(), data.contentId, { result ->
                    result?.let {
                        // 需要定位时带上评论 id
                        if (needLocate) SingleContentDetailActivity.launcher.start(
                            this@InteractionActivity,
                            result,
                            "PageCommentList",
                            true,
                            data.commentId
                        )
                        else SingleContentDetailActivity.launcher.start(
                            this@InteractionActivity,
                            result,
                            "PageCommentList",
                            true
                        )
                    }
                }, { errorMsg ->
                    if (errorMsg != null) {
                        // A failure message is stored on the item and its row is redrawn. A null
                        // message changes nothing and shows no toast.
                        data.setContentTip(errorMsg)
                        adapter.notifyItemChanged(position)
                        ToastUtils.show(errorMsg)
                    }
                })
            }
        })
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.newInteractionRefresh.E(true)
        binding.newInteractionRefresh.G(false)
        binding.newInteractionRefresh.J {
            onRefresh(it)
        }
        binding.newInteractionRecycler.layoutManager = LinearLayoutManager(this)
        binding.newInteractionRecycler.adapter = adapter
    }

    fun onBackClick(view: View){
        onBackPressed()
    }

    fun onRefresh(it: RefreshLayout) {
        // 请求数据
        getInteractionData()
    }

    private fun clearRedBadge() {
        RedBadgeHelper.instance.clearFriendFeedUnread()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.D0(this).run {
            s0(R.color.transparent)
            u0(true)
            M()
        }

        // initView must run first because it assigns the lateinit adapter that the data callback
        // uses.
        initView()
        getInteractionData()

        // 延迟0.5秒清除红点
        binding.root.postDelayed(::clearRedBadge, 500)
    }
}
