/*
 * Shows the report screen for a live room. The top bar's back button and the system back press
 * both pop this fragment off the parent back stack. Each of the two rows opens ReportActivity with
 * room data taken from the fragment arguments. The room-name row is hidden when the isOwner
 * argument is true, and missing string arguments fall back to empty strings.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.activity.addCallback
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentReportRoomBinding
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

/**
 * 直播间举报界面
 */
class LiveReportRoomFragment : BaseBindFragment<FragmentReportRoomBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The callback is registered with this fragment as its lifecycle owner, so it only
        // intercepts back presses while the fragment is active, and it pops the fragment instead
        // of finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this){
            parentFragmentManager.popBackStack()
        }
        viewBind.stTopBar.setTitleText(getString(R.string.settings_details_report_category_room))
        viewBind.stTopBar.setBackClickListener {
            parentFragmentManager.popBackStack()
        }
        viewBind.tvReportName.setOnSafeClickListener {
            val roomId = arguments?.getString("roomId") ?: ""
            val roomName = arguments?.getString("roomName") ?: ""
            val map = mapOf(
                "roomName" to roomName,
                "roomId" to (arguments?.getString("roomId") ?: "")
            )
            val title = getStrRes("settings_details_report_category_roomname")
            val userId = arguments?.getString("userId") ?: ""
            // The room id is passed twice, once inside the map and once as its own positional
            // argument, with an empty string in the slot before it and the user id as the reported
            // party.
            ReportActivity.open(
                requireContext(),
                "REPORT_CONTENT",
                "Report_Bonshow_Room_Name",
                userId,
                map,
                "",
                roomId,
                title)
        }
        // Only an explicit true hides the row; a missing isOwner flag or a null arguments bundle
        // leaves it visible.
        if (arguments?.getBoolean("isOwner") == true) {
            viewBind.tvReportName.makeGone()
        }
        viewBind.tvReportTopic.setOnSafeClickListener {
            val roomId = arguments?.getString("roomId") ?: ""
            val reportedId = arguments?.getString("roomId") ?: ""
           // Both the reported id and the business code are read from the roomId argument, and the
           // other parameters take ReportActivity.open defaults.
           ReportActivity.open(requireContext(), "REPORT_LIVE_TOPIC",
                "Report_Bonshow_Room_Name",
                reportedId,
                businessCode = roomId) // mended: ReportActivity.open names it businessCode (the call said reportId)
        }

    }
}
