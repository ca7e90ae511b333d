/*
 * Shows the report reasons for the template held in ReportRepo, lets the user pick one and toggle
 * blocking, and then sends the report on. initData asks the hosting ReportActivity for reasons and
 * fills the adapter; tapping a row marks it selected and enables Next. Next routes by reportType:
 * chat and live-topic reports ship a ZapTicket with a copy of the template carrying the chosen
 * reason id, while every other type writes the reason into the shared template and opens
 * ReportDescriptionImageFragment on top of this one. ReportRepo.reportTemplate must be set before
 * the view is created.
 */
package com.rallenia.obteto.local.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.FragmentReportReasonListBinding
import com.rallenia.obteto.local.utils.checkNetwork
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import org.json.JSONObject
import service.config.ReportTextConfig
import zap.ZapTicket

class ReportReasonListFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView always hands back the same root view.
     */
    private val binding by lazy { FragmentReportReasonListBinding.inflate(layoutInflater) }
    private var reportReasonAdapter: ReportReasonAdapter = ReportReasonAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again, after the description screen is popped, re-reads visibility and
        // block state from the shared template; nothing is done if the template has been cleared.
        if(!hidden) {
            val reportTemplate = ReportRepo.reportTemplate?:return
            binding.ckBlockUser.visibility = if(reportTemplate.showBlockUser()) View.VISIBLE else View.GONE
            binding.ckBlockUser.isSelected = reportTemplate.isBlock
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        // With no network, the error view is shown and its retry runs initData again; initData
        // below still runs once either way.
        checkNetwork{ isNetwork->
            if(!isNetwork) {
                val commonNetworkErrorView = binding.root.findViewById<View>(R.id.view_common_network_error)
                (commonNetworkErrorView as CommonNetworkErrorView).setRetryClickListener {
                    initData()
                }
                commonNetworkErrorView.makeVisible()
            }
        }
        initData()

        val reportTemplate = ReportRepo.reportTemplate
        when(reportTemplate?.reportType) {
            ReportType.REPORT_USER->{
                binding.pageTitle.text = resources.getString(R.string.settings_report_user_type_title)
                binding.tvNext.text = resources.getString(R.string.global_operate_general_all_nextstep)
            }
            ReportType.REPORT_AD->{
                binding.pageTitle.text = resources.getString(R.string.settings_report_ad_title)
                binding.tvNext.text = resources.getString(R.string.global_operate_general_all_nextstep)
            }
            else->{
                // For example, an empty or null reportTitle shows the generic report string, and
                // "Spam post" is shown as given.
                binding.pageTitle.text = if(reportTemplate?.reportTitle.isNullOrEmpty()) resources.getString(R.string.global_sheetbutton_general_bottom_report) else reportTemplate?.reportTitle
                binding.tvNext.text = resources.getString(R.string.global_operate_general_all_nextstep)
            }
        }

        // -1 means no row is chosen; keeping Next disabled stops the click handler from calling
        // getItem(-1).
        if (reportReasonAdapter.currentSelectPosition == -1){
            binding.tvNext.isEnabled = false
        }
        binding.tvNext.setOnSafeClickListener {
            val reportListItem = reportReasonAdapter.getItem(reportReasonAdapter.currentSelectPosition)
            // CHAT goes to chatReport and LIVE_TOPIC to liveTopicReport; every other type,
            // including REPORT_USER and REPORT_AD, goes to contentReport.
            when(reportTemplate?.reportType) {
                ReportType.REPORT_CHAT->{
                    chatReport(reportListItem)
                }
                ReportType.REPORT_LIVE_TOPIC->{
                    liveTopicReport(reportListItem)
                }
                else->{
                    contentReport(reportListItem)
                }
            }
        }

        binding.ckBlockUser.visibility = if(reportTemplate!=null && reportTemplate.showBlockUser()) View.VISIBLE else View.GONE
        // An empty reportedUserName uses the hidden-user label; otherwise the name is formatted
        // into the block label.
        binding.ckBlockUser.text = if(reportTemplate?.reportedUserName.isNullOrEmpty()) resources.getString(R.string.settings_report_user_blockhiddenuser)
            else resources.getString(R.string.settings_report_user_blockuser, reportTemplate?.reportedUserName)
        // Throws if no template is set; past this point reportTemplate is smart-cast to non-null
        // for the toggle below.
        binding.ckBlockUser.isSelected = reportTemplate!!.isBlock
        binding.ckBlockUser.setOnSafeClickListener {
            // Changes the shared template object in place, so later screens that read
            // ReportRepo.reportTemplate see the block choice.
            reportTemplate.isBlock = !reportTemplate.isBlock
            binding.ckBlockUser.isSelected = reportTemplate.isBlock
        }
    }

    //直播间话题举报
    private fun liveTopicReport(reportItem: ReportTextConfig) {
        val servicemParams = JSONObject()
        val report = ReportRepo.reportTemplate ?: return
        // The template's reportedUserId is sent as the roomId.
        servicemParams.put("roomId", report.reportedUserId)
        // copy() leaves the shared template unchanged; a reason id "3" gives reportReasonList
        // ["3"], and a null id gives [""].
        servicemParams.put("reportTemplate", report.copy(reportReasonList = listOf(reportItem.id ?: "")).toJson())
        ZapTicket("LiveRoomService")
            .withAction("live_report_topic")
            .withServiceParams(servicemParams)
            .ship()
    }

    private fun initData() {
        (activity as? ReportActivity)?.getReasonList {
            if(it.isNotEmpty()){
                val commonNetworkErrorView = binding.root.findViewById<View>(R.id.view_common_network_error)
                commonNetworkErrorView.makeGone()
                reportReasonAdapter.setNewInstance(it.toMutableList())
            }
        }
        // A retry sets the adapter and listener again, and the new listener replaces the old one.
        binding.reportTypeList.adapter = reportReasonAdapter
        reportReasonAdapter.setOnItemClickListener { adapter, view, position ->
            reportReasonAdapter.setSelectedPosition(position)
            // Any row tap restyles and enables Next; rows cannot be deselected, so it stays
            // enabled.
            binding.tvNext.setBackgroundResource(R.drawable.bg_0b0b0b_round_28)
            binding.tvNext.isEnabled = true
        }
    }

    private fun contentReport(reportItem: ReportTextConfig) {
        // add plus hide, not replace, keeps this fragment and its selection alive; popping the
        // back stack re-shows it and fires onHiddenChanged(false).
        parentFragmentManager.beginTransaction()
            .add(R.id.fragment_content, ReportDescriptionImageFragment())
            .hide(this)
            .addToBackStack("")
            .commit()
        // Unlike the chat and live paths, this writes the reason straight into the shared template
        // that the next screen reads. A literal backslash-n in the content becomes a real line
        // break.
        ReportRepo.reportTemplate?.let {
            it.reportReasonList = listOf(reportItem.id ?: "")
            it.reportReason = reportItem.reason
            it.reportDescription = reportItem.content.replace("\\n", "\n")
        }
    }

    private fun chatReport(reportItem: ReportTextConfig) {
        val servicemParams = JSONObject()
        val report = ReportRepo.reportTemplate ?: return
        val actionTag: String
        // One-to-one and stranger chats send userId with open_conversation; any other key sends
        // targetId with open_group_conversation.
        when(report.processKey) {
            ReportProcessKey.PROCESSKEY_IM_REPORT,
            ReportProcessKey.PROCESSKEY_IM_STRANGER_CHAT_REPORT->{
                servicemParams.put("userId", report.reportedUserId)
                actionTag = "open_conversation"
            }
            else->{
                servicemParams.put("targetId", report.reportedUserId)
                actionTag = "open_group_conversation"
            }
        }
        servicemParams.put("reportTemplate", report.copy(reportReasonList = listOf(reportItem.id?:"")).toJson())
        ZapTicket("ChatService")
            .withAction(actionTag)
            .withServiceParams(servicemParams)
            .ship()
    }

    inner class ReportReasonAdapter : BaseQuickAdapter<ReportTextConfig, BaseViewHolder>(R.layout.item_report_reason_type) {

        /**
         * Index of the row whose isSelected is true, or -1 before the first tap.
         */
        var currentSelectPosition = -1

        /**
         * The check icon follows item.isSelected, which setSelectedPosition keeps true for at most
         * one item.
         */
        override fun convert(holder: BaseViewHolder, item: ReportTextConfig) {
            if(item.isSelected){
                holder.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_selected)
            }else{
                holder.setBackgroundResource(R.id.img_type,R.mipmap.icon_check_not_select)
            }
            holder.setText(R.id.text_type, context.getString(item.reason))
        }

        /** 设置点击位置 */
        fun setSelectedPosition(position: Int) {
            // Tapping the selected row again does nothing. For example, with row 2 selected,
            // tapping row 5 clears row 2, sets row 5 and redraws only those two rows.
            if (currentSelectPosition != position) {
                if (currentSelectPosition != -1) {
                    getItem(currentSelectPosition).isSelected = false
                    notifyItemChanged(currentSelectPosition)
                }
                getItem(position).isSelected = true
                notifyItemChanged(position)
                currentSelectPosition = position
            }
        }
    }
}
