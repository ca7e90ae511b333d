/*
 * Shows a visitor log page with the total and today's visitor counts above a hosted container
 * fragment. onCreate makes the system bars transparent, initData asks the view model to fetch the
 * counts, and initListener collects the view model's success and error flows to fill the two text
 * views. Success also reports a page exposure through the analysis helper.
 */
package com.rallenia.obteto.business.visitor_log.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obteto.visitor.proto.api.ApiVisitorInfoGet
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.databinding.ActivityVisitorLogBinding
import com.rallenia.obteto.business.visitor_log.VisitorLogAnalysisHelper
import com.rallenia.obteto.business.visitor_log.VisitorLogViewModel
import com.rallenia.obteto.business.visitor_log.ui.fragment.VisitorLogContainerFragment
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.AppStateObservable

/**
 * 访客日志
 *
 */
class VisitorLogActivity : BaseViewBindActivity<ActivityVisitorLogBinding>() {

    /**
     * Scoped to this activity by viewModels(), so the fetched counts outlive configuration
     * changes.
     */
    private val viewModel: VisitorLogViewModel by viewModels()
    private var visitorContainer: VisitorLogContainerFragment? = null
    /**
     * Created on first use, the first successful response, with the page label for analytics.
     */
    private val analysisHelper by lazy { VisitorLogAnalysisHelper("PageVisitorsLog") }

    companion object {
        /**
         * Uses the current top activity as both launcher and Intent context, so callers need no
         * Context.
         */
        fun open() {
            AppStateObservable.topActivity
                .startActivity(
                    Intent(
                        AppStateObservable.topActivity,
                        VisitorLogActivity::class.java
                    )
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar content is drawn dark so it stays readable on the page's background.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The result arrives asynchronously through the flows collected in initListener.
        viewModel.fetchVisitorLogInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The layout must host this fragment type under this id, or the cast throws.
        visitorContainer = supportFragmentManager.findFragmentById(R.id.ftVisitorContainer) as VisitorLogContainerFragment
    }

    override fun initListener() {
        super.initListener()
        // 访客日志
        lifecycleScope.launch {
            // collectLatest abandons an unfinished update when a newer response arrives;
            // collection ends with the lifecycle scope.
            viewModel.visitorCountShared.collectLatest { response: ApiVisitorInfoGet.Response ->
                viewBind.tvVisitorCount.text = response.visitPvTotal.formatAbbreviated(1)
                viewBind.tvTodayVisitorCount.text = response.visitPvDay.format()
                // 埋点-PV
                analysisHelper.exposeVisitorLogPage(response.visitPvTotal, response.visitPvDay)
            }
        }
        lifecycleScope.launch {
            // On failure both counts fall back to "0" and a generic server error toast is shown.
            viewModel.visitorCountErrorShared.collectLatest {
                viewBind.tvVisitorCount.text = "0"
                viewBind.tvTodayVisitorCount.text = "0"
                ToastUtils.show(R.string.global_toast_server_popup_error.getStrRes())
            }
        }

        viewBind.back.setOnSafeClickListener {
            // Goes through the dispatcher so any registered back callbacks run first.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
