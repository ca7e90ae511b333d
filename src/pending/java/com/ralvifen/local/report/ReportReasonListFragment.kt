/*
 * Shows the report reasons passed in the arguments, lets the user pick one, and then either sends
 * a chat report at once or opens a description page. initArguments reads the template and the
 * reason list, fills the adapter and wires row clicks, which turn on the next button. The
 * adapter's selectedPosition and each item's isSelected flag track the single choice that the next
 * button reads. For REPORT_CHAT the report goes out as a command and the activity finishes. Other
 * types replace this fragment with ReportDescriptionImageFragment on the back stack.
 */
package com.ralvifen.local.report

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.toJson
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentReportReasonListBinding
import org.json.JSONObject
import service.config.ReportTextConfig
import unnamed.AudioCommand

class ReportReasonListFragment : BaseFragment() {

    private val bindingLazy = lazy {
        FragmentReportReasonListBinding.inflate(layoutInflater)
    }
    private val binding by bindingLazy

    private lateinit var reportTemplate: ReportTemplate

    private val reasonAdapter = ReasonListAdapter()

    private inner class ReasonListAdapter :
        BaseQuickAdapter<ReportTextConfig, BaseViewHolder>(R.layout.item_report_reason_type) {

        // A value of -1 means nothing is chosen yet. The next button stays disabled until a row
        // click sets a real index, so the next handler never reads -1.
        var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: ReportTextConfig) {
            if (item.isSelected) {
                holder.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_selected)
            } else {
                holder.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_not_select)
            }
            holder.setText(R.id.text_type, getString(context, item.reason))
        }

        // Clears the old item's flag and redraws it before marking the new one, so at most one row
        // shows as checked. For example, going from 2 to 5 redraws only rows 2 and 5. Clicking the
        // current row again returns early, so a choice can't be toggled off.
        fun selectItem(position: Int) {
            if (selectedPosition == position) return
            if (selectedPosition != -1) {
                getItem(selectedPosition).isSelected = false
                notifyItemChanged(selectedPosition)
            }
            getItem(position).isSelected = true
            notifyItemChanged(position)
            selectedPosition = position
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        // Must run before the when below, because this call is what sets reportTemplate.
        initArguments()

        // Any other type, REPORT_CHAT included, gets the messages title. The button text is the
        // same in all three branches.
        when (reportTemplate.reportType) {
            "REPORT_USER" -> {
                binding.tvTitle.text = getString(R.string.settings_report_user_type_title)
                binding.tvNext.text =
                    getString(R.string.settings_report_messages_type_button1)
            }

            "REPORT_AD" -> {
                binding.tvTitle.text = getString(R.string.settings_report_ad_title)
                binding.tvNext.text =
                    getString(R.string.settings_report_messages_type_button1)
            }

            else -> {
                binding.tvTitle.text =
                    getString(R.string.settings_report_messages_type_title)
                binding.tvNext.text =
                    getString(R.string.settings_report_messages_type_button1)
            }
        }
        // Stays off until a row click in initArguments enables it.
        binding.tvNext.isEnabled = false
        binding.tvNext.setOnSafeClickListener {
            val reason = reasonAdapter.getItem(reasonAdapter.selectedPosition)
            // Only chat reports skip the description step and are sent right away.
            if (reportTemplate.reportType == "REPORT_CHAT") {
                sendChatReport(reason)
            } else {
                showDescriptionPage(reason)
            }
        }
    }

    private fun sendChatReport(reason: ReportTextConfig) {
        val contentJson = JSONObject()

        // One-to-one chats are keyed by user, other conversations by group
        val awaitFlowKey: Pair<String, String> = when (reportTemplate.processKey) {
            "IM_Report", "IM_Stranger_Chat_Report" -> {
                "userId" to "open_conversation"
            }

            else -> {
                "targetId" to "open_group_conversation"
            }
        }
        // The reported id goes under the key chosen above, and the pair's second value names the
        // action. For example, processKey IM_Report yields userId with open_conversation.
        contentJson.put(awaitFlowKey.first, reportTemplate.reportedUserId)
        // Embeds the template as JSON, with its resources narrowed to the chosen reason's id, or
        // to an empty string when the id is null.
        contentJson.put(
            "reportTemplate",
            reportTemplate.copy(reportResources = listOf(reason.id ?: "")).toJson()
        )
        AudioCommand("ChatService").apply {
            setAction(awaitFlowKey.second)
            setParams(contentJson)
            send()
        }
        // Finishes the whole host activity right after sending, so this path opens no further
        // report page.
        activity?.finish()
    }

    /**
     * Passes a copy of the template with the reason as title, its id as the only resource, and its
     * content with literal backslash-n pairs turned into real line breaks.
     */
    private fun showDescriptionPage(reason: ReportTextConfig) {
        parentFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_content,
                ReportDescriptionImageFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "reportTemplate",
                            reportTemplate.copy(
                                title = reason.reason,
                                reportResources = listOf(reason.id ?: ""),
                                reportContent = reason.content.replace("\\n",
                                    "\n")
                            )
                        )
                    }
                }
            )
            // The back stack entry lets back pop the description page and return to this list.
            addToBackStack("")
            commit()
        }
    }

    private fun initArguments() {
        // The typed getParcelable overload is used on API 33 and up, and the untyped call below
        // that. Without a template the method returns before the list is set up.
        val template: ReportTemplate = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("reportTemplate", ReportTemplate::class.java) ?: return
        } else {
            arguments?.getParcelable("reportTemplate") ?: return
        }
        this.reportTemplate = template
        // Is null when the key is absent, and that null is handed to setList as is.
        val reasonConfigType: ArrayList<ReportTextConfig>? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("reasonConfigType", ReportTextConfig::class.java)
        } else {
            arguments?.getParcelableArrayList("reasonConfigType")
        }
        binding.rvReason.adapter = reasonAdapter
        reasonAdapter.setList(reasonConfigType)
        // Each click selects the row and turns on the next button with its active background.
        // Nothing here turns it off again.
        reasonAdapter.setOnItemClickListener { _, _, position ->
            reasonAdapter.selectItem(position)
            binding.tvNext.setBackgroundResource(R.drawable.bg_0b0b0b_round_28)
            binding.tvNext.isEnabled = true
        }

    }
}
