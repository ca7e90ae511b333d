/*
 * Report menu screen. The title is set on the top bar, and both the bar's back button and the
 * system back press finish the hosting activity. One entry opens ReportActivity to report the chat
 * identified by the "groupId" argument. The other pushes LiveReportRoomFragment into flContent on
 * the back stack, with the same arguments.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.activity.addCallback
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentReportBinding
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class LiveReportFragment : BaseBindFragment<FragmentReportBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initListener() {
        super.initListener()

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //标题
        viewBind.stTopBar.setTitleText(getString(R.string.global_sheetbutton_general_bottom_report))
        viewBind.stTopBar.setBackClickListener {
            requireActivity().finish()
        }
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }

        viewBind.tvReportMsgs.setOnSafeClickListener {
            // A missing groupId is sent as an empty string, along with a fixed relationship value
            // of 2.
            ReportActivity.open(
                requireContext(), "REPORT_CHAT", "Report_Bonshow_Chat",
                arguments?.getString("groupId") ?: "", mapOf("relationship" to 2)
            )
        }

        viewBind.tvReportRoom.setOnSafeClickListener {
            // Uses add rather than replace, so this fragment stays underneath. The "report_room"
            // back-stack entry lets the room report be popped.
            parentFragmentManager
                .beginTransaction()
                .add(R.id.flContent, LiveReportRoomFragment().apply {
                    arguments = this@LiveReportFragment.arguments
                })
                .addToBackStack("report_room")
                .commitAllowingStateLoss()
        }
    }
}
