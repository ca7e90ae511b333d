package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.profile.helper.ProfileFlowManager

/**
 * The user's posts at the bottom of the profile page: a list that [ProfileFlowManager] fills page
 * by page. The first page loads once both the analysis helper and the profile are set; the view
 * must sit in a FragmentActivity, whose lifecycle scope runs the requests.
 */
class ProfileContentFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), IProfileView {

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
    }
    private var analysisHelper: ProfileAnalysisHelper? = null
    private var flowManager: ProfileFlowManager? = null
    private var onProfileLoadSuccess: (() -> Unit)? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    /** Runs after every first-page load, on the request thread. */
    fun setOnProfileLoadSuccessListener(listener: () -> Unit) {
        onProfileLoadSuccess = listener
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    /** The first call with a user starts the list for that user; later calls reload its first page. */
    override fun setProfileModel(profileModel: ProfileModel?) {
        val userId = profileModel?.userInfo?.userid ?: return
        val helper = analysisHelper ?: return
        val activity = context as? FragmentActivity ?: return
        val manager = flowManager ?: ProfileFlowManager(
            activity, recyclerView, userId, activity.lifecycleScope, helper
        ).also { flowManager = it }
        manager.getProfileFlow(isRefresh = true, success = { onProfileLoadSuccess?.invoke() }, failed = {})
    }

    fun insertFirst(bean: FeedStreamBean) {
        flowManager?.insertFirst(bean)
    }

    fun updateDarkMode(mode: Mode) {
        flowManager?.updateDarkMode(mode)
    }
}
