/*
 * Shows a pull-to-refresh list of profile tasks and lets the user claim rewards for finished ones.
 * A refresh asks ProfileTaskRewardViewModel to fetch, and the result comes back through
 * profileTaskRewardSharedFlow: null adds a retryable network error view, otherwise the list and a
 * progress subtitle are built. Tapping a row button claims the reward through the view model for
 * status 2, or hands the task to itemChildClickListener. A successful claim refetches, opens a
 * reward page with the latest counts and posts a refresh event, while a failed claim shows a
 * toast.
 */
package com.rallenia.obteto.local.profile.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.applyTo
import com.rallenia.obteto.common.utils.lcbb
import com.rallenia.obteto.common.utils.lctb
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentProfileTaskReviewListBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.profile.bean.ProfileTask
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import org.json.JSONObject
import service.routePath.openPage
import zap.post

/**
 * Profile 领取奖励弹窗
 *
 */

class ProfileTaskReviewListFragment :
    BaseBindFragment<FragmentProfileTaskReviewListBinding>(),
    OnRefreshListener {

    /** 点击 Item Button 回调函数 */
    var itemChildClickListener: ((profileTask: ProfileTask) -> Unit)? = null

    /**
     * Obtained with viewModels(), so the view model is scoped to this fragment and keeps its flows
     * across configuration changes.
     */
    private val viewModel: ProfileTaskRewardViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // autoRefresh plays the refresh animation and calls the registered OnRefreshListener, so
        // the first load goes through onRefresh like a manual pull.
        viewBind.srlLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        // 刷新奖励数据
        collectShareFlow(viewModel.profileTaskRewardSharedFlow) {
            // Every result, success or null, ends the refresh and turns off pulling, so the list
            // cannot be pulled again; only the error view's click turns refresh back on.
            viewBind.srlLayout.finishRefresh()
            viewBind.srlLayout.setEnableRefresh(false)
            viewBind.srlLayout.setEnableLoadMore(false)
            if (it == null) {
                // A new error view is added for each null result; its click re-enables refresh,
                // starts a new load and removes the view from its parent so it does not stack on
                // the next try.
                viewBind.root.addView(CommonNetworkErrorView(requireContext()).apply {
                    this.setBackgroundColor(getColorRes(R.color.transparent))
                    this.setOnSafeClickListener {
                        viewBind.srlLayout.setEnableRefresh(true)
                        viewBind.srlLayout.autoRefresh()
                        (this.parent as? ViewGroup)?.removeView(this)
                    }
                })
                // Places the view with id view_common_network_error against tvMyReward through
                // lctb.
                viewBind.root.applyTo {
                    lctb(
                        R.id.view_common_network_error,
                        R.id.tvMyReward,
                    )
                }
            } else {
                // A fresh adapter is built for each non-null result, replacing the previous
                // adapter and its click listener on the RecyclerView.
                val adapter = RewardAdapter()
                // Only tvTaskAction is registered as a child click view, so this fires just for
                // the row button, and status 3 buttons are disabled in convert. When
                // itemChildClickListener is null nothing happens for other statuses, but the
                // tracking below is still sent, with "go_receive" for status 2 and "goto_complete"
                // otherwise.
                adapter.setOnItemChildClickListener { _, _, position ->
                    val model = adapter.getItem(position)
                    // 根据状态区分 Button Action
                    if (model.status == 2) {
                        viewModel.claimReward(model)
                    } else {
                        itemChildClickListener?.invoke(model)
                    }

                    // 追踪埋点
                    LocalTrack.clickDialog {
                        LocalTrack.Builder()
                            .setPage("PageProfileHost")
                            .setCard("host_task")
                            .setActionId(
                                if (model.status == 2) "go_receive" else "goto_complete"
                            )
                            .build()
                    }
                }
                viewBind.rvRewardList.adapter = adapter
                adapter.setList(it.taskCard)
                viewBind.tvRewardProgressSubTitle.apply {
                    // For example, taskFinishCount 2 and taskTotal 5 fill the string's two
                    // placeholders in that order.
                    text = String.format(
                        getStrRes(R.string.mine_proflie_popup_progress_content),
                        it.taskFinishCount, it.taskTotal
                    )
                    visibility = View.VISIBLE
                }
            }
        }

        // 领取奖励成功
        collectShareFlow(viewModel.rewardSuccessSharedFlow) { model ->
            viewModel.fetchProfileTasksRewardList()
            // 从 ViewModel 的列表 Flow 获取最新的 Task Count
            viewModel.profileTaskRewardSharedFlow.take(1).collectLatest { profileTaskRewardModel ->
                // 领取奖励成功，跳转 Popup Page
                val launchParams = JSONObject()
                // The fetch above also reaches the main list collector and rebuilds the list,
                // while take(1) here stops after a single value. If that value is null, both
                // counts are sent as 0.
                launchParams.put("rewardUrl", model.rewardBackgroundIcon)
                launchParams.put("taskFinishCount", profileTaskRewardModel?.taskFinishCount ?: 0)
                launchParams.put("taskTotal", profileTaskRewardModel?.taskTotal ?: 0)
                // The route receives the claimed task's background icon and both counts, then an
                // XBaseEvent is posted so other profile task views refresh.
                openPage("profile_task_reward_page", launchParams)
                // 通知刷新 Profile Task
                zap.post(XBaseEvent("kRefreshProfileTaskMessage", null))

            }
        }

        // 领取奖励失败
        collectShareFlow(viewModel.rewardFailSharedFlow) {
            // The failure value is shown as it is, with no extra text.
            ToastUtils.show(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.srlLayout.run {
            // Registering this fragment makes both manual pulls and autoRefresh call onRefresh.
            setOnRefreshListener(this@ProfileTaskReviewListFragment)
            setEnableRefresh(true)
        }
    }

    /**
     * Only starts the fetch; the refresh is finished in the collector in initListener when the
     * result arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.fetchProfileTasksRewardList()
    }

    /**
     * Binds each ProfileTask to the item_profile_task_reward layout.
     */
    inner class RewardAdapter :
        BaseQuickAdapter<ProfileTask, BaseViewHolder>(R.layout.item_profile_task_reward) {

        init {
            // Without this registration, button taps would not reach setOnItemChildClickListener.
            this.addChildClickViewIds(
                R.id.tvTaskAction
            )
        }

        /**
         * Called on every bind, including recycled holders, so the shadow, background, image,
         * button text, colour and enabled state are all set each time instead of only in some
         * branches.
         */
        public override fun convert(holder: BaseViewHolder, item: ProfileTask) {
            // 默认隐藏阴影
            holder.getView<View>(R.id.ivShadow).makeGone()
            // 背景图
            val ivRewardIcon = holder.getView<ShapeableImageView>(R.id.ivRewardIcon)
            if (item.status == 3) {
                ivRewardIcon.setBackgroundColor(getColorRes(R.color.bg_alpha_6_inverse_p5))
            } else {
                ivRewardIcon.setBackgroundColor(getColorRes(R.color.utility_brand_100))
            }
            val defaultLogo = R.drawable.icon_logo
            // Cancels the load stored on this image view by an earlier bind, so a recycled row
            // cannot later receive the previous item's image. The tag key reuses the view's own
            // id.
            Glide.with(ivRewardIcon.context).clear(ivRewardIcon.getTag(R.id.ivRewardIcon) as? CustomTarget<*>)
            val target = Glide.with(ivRewardIcon.context)
                .load(item.rewardBackgroundIcon)
                .placeholder(defaultLogo)
                .error(defaultLogo)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The shadow appears only after a real image arrives. The placeholder and
                        // error drawables go to onLoadStarted and onLoadFailed, which this target
                        // does not override, so the shadow stays hidden for them.
                        ivRewardIcon.setImageDrawable(resource)
                        // Icon 加载出来后才显示阴影
                        holder.getView<View>(R.id.ivShadow).makeVisible()
                    }

                    // Leaves the current drawable in place when the request is cleared, including
                    // the clear at the start of the next bind.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // do nothing
                    }
                })
            // Kept so the next convert on this holder can clear this request.
            ivRewardIcon.setTag(R.id.ivRewardIcon, target)

            // 任务状态按钮
            val taskStatusButton = holder.getView<TextView>(R.id.tvTaskAction)
            // Maps status to the button look: 2 shows the claim text, 3 shows the claimed text
            // with no background, and every other value, including unknown ones, shows the
            // complete text. Enabled is later set false only for status 3.
            when (item.status) {
                2 -> {  // 已完成
                    taskStatusButton.text = getStrRes(R.string.mine_proflie_popup_progress_button_get)
                    taskStatusButton.setTextColor(getColorRes(R.color.content_1_p100))
                    taskStatusButton.background = AppCompatResources.getDrawable(
                        taskStatusButton.context, R.drawable.shape_profile_tag_unselected
                    )
                }

                3 -> {  // 已领取
                    taskStatusButton.text = getStrRes(R.string.mine_proflie_popup_progress_button_claimed)
                    taskStatusButton.setTextColor(getColorRes(R.color.content_5_p20))
                    taskStatusButton.background = null
                }

                else -> {  // 未完成
                    taskStatusButton.text = getStrRes(R.string.mine_proflie_popup_progress_button_complete)
                    taskStatusButton.setTextColor(getColorRes(R.color.content_1_inverse_p100))
                    taskStatusButton.background = AppCompatResources.getDrawable(
                        taskStatusButton.context,
                        R.drawable.profile_mbti_setting_button_bg
                    )
                }
            }
            // 设置点击事件是否生效
            taskStatusButton.isEnabled = item.status != 3

            val tvRewardTitle = holder.getView<TextView>(R.id.tvRewardTitle)
            // Title and subtitle are resource lookups from the task's i18n keys.
            tvRewardTitle.text = getStrRes(item.titleI18NKey)
            val tvRewardSubTitle = holder.getView<TextView>(R.id.tvRewardSubTitle)
            // 只展示第一条描述
            val description = item.descI18NKey.firstOrNull()
            // An empty description list gives null, which clears the subtitle text.
            tvRewardSubTitle.text = description?.run { getStrRes(this) }
            (holder.itemView as ConstraintLayout).applyTo {
                // 标题与副标题总行数较少时，副标题底部对齐图标底部
                if (tvRewardTitle.lineCount + tvRewardSubTitle.lineCount < 4) {
                    // For example, a 2-line title plus a 1-line subtitle makes 3, so this branch
                    // runs; 2 plus 2 makes 4 and takes the View.NO_ID branch.
                    lcbb(R.id.tvRewardSubTitle, R.id.ivRewardIcon)
                } else {
                    lcbb(R.id.tvRewardSubTitle, View.NO_ID)
                }
            }

        }
    }


}
