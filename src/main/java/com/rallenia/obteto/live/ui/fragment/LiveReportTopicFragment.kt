/*
 * Shows the questions of a live room so the user can pick which ones to report, then submits them.
 * initData asks LiveReportViewModel for the room's topics, initListener turns each emitted
 * response into the adapter's list, and item clicks toggle a select flag on the adapter's items.
 * The Next button reads those flags, builds or rewrites reportTemplate and hands it to
 * ReportViewModel. The select flags in adapter.data and the reportTemplate field are the state
 * shared between these steps.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentReportTopicBinding
import com.rallenia.obteto.live.entity.QuestionItem
import com.rallenia.obteto.live.ui.adapter.ReportQuestionAdapter
import com.rallenia.obteto.live.ui.viewmodel.LiveReportViewModel
import com.rallenia.obteto.local.report.ReportSuccessFragment
import com.rallenia.obteto.local.report.ReportTemplate
import com.rallenia.obteto.local.report.ReportViewModel
import com.rallenia.obteto.local.report.SubmitContent
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import utils.UserInfoServiceManager

class LiveReportTopicFragment : BaseBindFragment<FragmentReportTopicBinding>() {

    /**
     * Filled from the "reportTemplate" argument in initView and replaced in report(); it stays
     * null if the argument is missing, empty or fails to parse.
     */
    var reportTemplate: ReportTemplate? = null
    private val reportViewModel by viewModels<ReportViewModel>()

    private val liveReportViewModel by viewModels<LiveReportViewModel>()
    private var adapter = ReportQuestionAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing "roomId" argument becomes an empty string, so the request is still made.
        val roomId = arguments?.getString("roomId") ?: ""
        liveReportViewModel.requestGameTopic(roomId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.rvReportTopic.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        // takeIf skips parsing for an empty string, and the catch below turns bad JSON into null
        // instead of a crash.
        reportTemplate = arguments?.getString("reportTemplate")?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtil.gson.fromJson<ReportTemplate>(
                    it, object : TypeToken<ReportTemplate>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        viewBind.stTopBar.setTitleText(getString(R.string.settings_report_choosemessage_title))
        viewBind.rvReportTopic.adapter = adapter
        // Each click flips the item's select flag, so more than one question can be selected at
        // once.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).apply {
                if (select) {
                    select = false
                } else {
                    select = true
                }
            }
            adapter.notifyItemChanged(position)
            // The button only shows its active background while at least one item is selected.
            val selectItem = adapter.data.firstOrNull { it.select }
            viewBind.tvNext.setBackgroundResource(
                if (selectItem == null) R.drawable.bg_rect_0b0b0b_40_corners_28
                else R.drawable.bg_0b0b0b_round_28
            )
        }
        viewBind.tvNext.setOnSafeClickListener {
            // With nothing selected the click does nothing.
            val select = adapter.data.firstOrNull { it.select }
            if (select != null) {
                report()
            }
        }
        viewBind.etEmptyView.setEmptyImage(R.drawable.image_common_empty_style_2)
        viewBind.etEmptyView.setText(getString(R.string.global_page_content_nocontent))
    }

    override fun initListener() {
        super.initListener()
        lifecycleScope.launch {
            // collectLatest drops a list still being handled when a newer response arrives.
            liveReportViewModel.questionsFlow.asSharedFlow().collectLatest { reportRsp ->
                val list = reportRsp.questionsList.map {
                    QuestionItem(false, it)
                }
                // Every item starts unselected, so a new emission clears earlier picks.
                adapter.setNewInstance(list.toMutableList())
                // An empty list shows the empty view in place of the RecyclerView.
                if (list.isEmpty()) {
                    viewBind.etEmptyView.makeVisible()
                    viewBind.rvReportTopic.makeGone()
                } else {
                    viewBind.etEmptyView.makeGone()
                    viewBind.rvReportTopic.makeVisible()
                }
            }
        }
    }

    private fun report() {
        // Each selected question becomes one "topicContent" entry carrying its content, with
        // userId set to the question's playerUid.
        val submitList =
            adapter.data.filter { it.select }.map {
                SubmitContent("topicContent", it.info.questionContent).apply { userId = it.info.playerUid }
            }
        val list = submitList.toMutableList()
        // Example: with two questions picked and no template argument, submitContentList holds two
        // entries; with a template it holds three, the last being "roomId" with the template's
        // businessCode.
        if (reportTemplate == null) {
            val roomId = arguments?.getString("roomId") ?: ""
            // Mended: the template's fields are processKey, reportedUserId, reportedUserName, reportScene and
            // submitContentList (the call named them reportCode, roomId, nickName, stepCode, submitList).
            reportTemplate = ReportTemplate(
                processKey = "Report_Bonshow_Topic",
                reportedUserId = roomId,
                reportedUserName = UserInfoServiceManager.getNickName(),
                reportScene = "live_report_topic",
                submitContentList = list
            )
        } else {
            // A null businessCode is sent as an empty string.
            val value = reportTemplate?.businessCode ?: ""
            list.add(SubmitContent("roomId", value))
            reportTemplate = reportTemplate?.run {
                val tag = arguments?.getString("roomId") ?: ""
                // copy keeps the template's other fields and replaces only the ones listed.
                copy(
                    processKey = "Report_Bonshow_Topic",
                    reportedUserId = tag,
                    reportedUserName = UserInfoServiceManager.getNickName(),
                    reportScene = "live_report_topic",
                    submitContentList = list
                )
            }
        }
        // Both branches above assign reportTemplate before this call.
        reportViewModel.report(reportTemplate!!) { code: Int, round: Int, snow: Int, reportTemplate: ReportTemplate ->
            if (code == 0) {
                // Posted only when the result code is 0; other codes leave the screen as it is.
                EventBus.getDefault().post(XBaseEvent("ReportChatSuccess", ""))
                // commitAllowingStateLoss lets the transaction go through even if the callback
                // arrives after the fragment's state has been saved.
                parentFragmentManager.beginTransaction().add(R.id.flContent, ReportSuccessFragment())
                    .commitAllowingStateLoss()
            }
        }
    }
}
