/*
 * Shows a report menu for the soulmate chat with two entries that open ReportActivity. One reports
 * the chat against the fixed SOULMATE_ID with relationship 2; the other reports the current user's
 * social DNA content. The screen finishes its activity on a back click, or when a
 * ReportNotification or ReportChatSuccess event arrives through EventBus.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.SoulmateReportBinding
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.UserInfoServiceManager

class SoulmateReportFragment : BaseBindFragment<SoulmateReportBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //导航栏校正
        val params = viewBind.stSoulmateBar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the bar down by top_bar_margin_top; the cast assumes the bar's parent gives it
        // margin layout params.
        params.topMargin = resources.getDimensionPixelSize(R.dimen.top_bar_margin_top)
        viewBind.stSoulmateBar.setCenterText(getStrRes("global_sheetbutton_general_bottom_report"))
        viewBind.stSoulmateBar.setLeftClick {
            requireActivity().finish()
        }
        viewBind.tvReportChat.text = getStrRes("cupid_report_chat_button")
        viewBind.tvReportDNA.text = getStrRes("cupid_report_social_dna_button")

        viewBind.flReportChat.setOnSafeClickListener {
            ReportActivity.open(
                requireContext(),
                "REPORT_CHAT",
                "IM_Report",
                SoulmateQAActivity.SOULMATE_ID,
                mapOf("relationship" to 2),
                title = getStrRes("cupid_report_chat_button")
            )
        }

        // Reports content keyed by the signed-in user's id, with no extra params.
        viewBind.flReportDNA.setOnSafeClickListener {
            ReportActivity.open(
                requireActivity(), "REPORT_CONTENT",
                "Report_Qupid_Dna", UserInfoServiceManager.getUserId(), emptyMap(),
                title = getStrRes("cupid_report_social_dna_button")
            )
        }

        // Registration goes through registerEventBusWithLifecycle so that onEvent below can
        // receive events.
        registerEventBusWithLifecycle(this)
    }

    //======================================================================================
    //                                EventBus订阅
    //======================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // Either report result closes the host activity; every other XBaseEvent name is ignored.
        if (event.name == "ReportNotification" || event.name == "ReportChatSuccess") {
            requireActivity().finish()
        }
    }
}
