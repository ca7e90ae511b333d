package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ProfileTaskReviewViewBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.post.view.RoundRectLayout
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.profile.bean.ProfileTask
import com.rallenia.obteto.local.profile.bean.ProfileTaskModel
import com.rallenia.obteto.local.profile.helper.ProfileTaskHelper

/**
 * The task card of one's own profile: how many profile tasks are done, the pending reward, and a
 * row per task whose button leads to the place where the task is done (see [ProfileTaskHelper]).
 */
class ProfileTaskReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RoundRectLayout(ContextThemeWrapper(context, R.style.profile_card_style), attrs), IProfileView {

    private val binding: ProfileTaskReviewViewBinding
    private var profileModel: ProfileModel? = null
    private var analysisHelper: ProfileAnalysisHelper? = null
    private var spaceElementClick: ((View?) -> Unit)? = null
    private val taskAdapter = TaskAdapter()

    init {
        binding = ProfileTaskReviewViewBinding.inflate(LayoutInflater.from(context), this)
        val padding = 12.dpToPx
        setPadding(padding, padding, padding, padding)
        setRadius(16f.dpToPx, 16f.dpToPx, 16f.dpToPx, 16f.dpToPx)
        binding.rvTaskList.layoutManager = LinearLayoutManager(context)
        binding.rvTaskList.adapter = taskAdapter
    }

    /** The click that a task needing the personal space (decoration, photo wall) hands the view to. */
    fun setOnSpaceElementClick(click: ((View?) -> Unit)?) {
        spaceElementClick = click
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    /** Call after setProfileModel and setAnalysisHelper: the task buttons use both. */
    fun setTaskData(taskModel: ProfileTaskModel) {
        binding.tvRewardProgress.text = "${taskModel.taskFinishCount}/${taskModel.taskTotal}"
        binding.ivRewardIcon.isVisible = taskModel.pendingRewardIcon.isNotEmpty()
        if (taskModel.pendingRewardIcon.isNotEmpty()) {
            GlideModule.withView(binding.ivRewardIcon).loadUrl(taskModel.pendingRewardIcon).into(binding.ivRewardIcon)
        }
        binding.tvFeatureCase.isVisible = taskModel.featuredCaseUid.isNotEmpty()
        taskAdapter.helper = ProfileTaskHelper(context, profileModel, analysisHelper, spaceElementClick)
        taskAdapter.setList(taskModel.taskCard)
    }

    private class TaskAdapter : BaseQuickAdapter<ProfileTask, BaseViewHolder>(R.layout.item_profile_task_1_labels) {
        var helper: ProfileTaskHelper? = null

        override fun convert(holder: BaseViewHolder, item: ProfileTask) {
            holder.setText(R.id.tvTaskTitle, item.titleI18NKey.getStrRes())
            val (label, icon, action) = helper?.actionText(item) ?: return
            holder.setImageResource(R.id.ivTaskReview, icon)
            holder.setText(R.id.tvTaskAction, label)
            holder.getView<View>(R.id.tvTaskAction).setOnSafeClickListener { action() }
        }
    }
}
