/*
 * Shows a list of report categories parsed from the "multi_report" JSON argument, lets the user
 * pick one, and then opens the reason list for it. initData turns each entry into an adapter row
 * holding a title, the raw report params and a selection flag. A row click marks that row selected
 * and enables submit. On submit, the selected row's params are built into a ReportTemplate,
 * together with any appended reports, and stored in ReportRepo.reportTemplate.
 * ReportReasonListFragment then replaces this fragment on the back stack. viewModel must be
 * assigned before submit is pressed, because building the template calls it.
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
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.ActivityMultiReportBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.utils.JSONObjectUtil
import org.json.JSONObject

class MultiReportFragment: BaseFragment() {
    /**
     * Inflated on first access in onCreateView, so later calls to onCreateView return the same
     * root view.
     */
    private val binding by lazy {
        ActivityMultiReportBinding.inflate(layoutInflater)
    }

    private val multiReportAdapter = MultiReportItemAdapter()

    /**
     * Accessing it before assignment throws UninitializedPropertyAccessException, so the creator
     * must set it before the user can submit.
     */
    lateinit var viewModel: ReportViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws the previously chosen row as selected when the fragment comes back into view,
        // for example after popping back from the reason list.
        multiReportAdapter.updateUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        initData()
        initListener()
    }

    /**
     * Without a "multi_report" argument nothing is shown and no adapter is attached. Malformed
     * JSON makes the JSONObject constructor throw.
     */
    fun initData() {
        arguments?.getString("multi_report")?.let { multiReport ->
            val multiReportObj = JSONObject(multiReport)
            // This is null when the key is missing or is not an array, which leaves the list
            // empty.
            val multiReportItems = multiReportObj.optJSONArray("multi_report_items")

            val reportList = ArrayList<JSONObject>()
            multiReportItems?.let {
                for (i in 0 until it.length()) {
                    val item = JSONObject()
                    val report = it.getJSONObject(i)
                    val title = it.getJSONObject(i).optString("report_title")
                    item.put("title", title.getStrRes())
                    // If "report_params" is absent, put with null removes the key, so submitting
                    // that row later returns early without navigating.
                    item.put("report", it.getJSONObject(i).optJSONObject("report_params"))
                    item.put("isSelected", false)
                    reportList.add(item)
                }
            }

            multiReportAdapter.setNewInstance(reportList)
            binding.reportTypeList.adapter = multiReportAdapter

            // A click is what enables submit and switches its background, so a row must be
            // selected before the submit handler can run.
            multiReportAdapter.setOnItemClickListener { _, _, position ->
                multiReportAdapter.setSelectedPosition(position)
                binding.submit.setBackgroundResource(R.drawable.bg_0b0b0b_round_28)
                binding.submit.isEnabled = true
            }
        }
    }

    fun initListener() {
        binding.submit.setOnSafeClickListener {
            // This reads the row last chosen through setSelectedPosition.
            val item = multiReportAdapter.getItem(multiReportAdapter.currentSelectPosition)
            val report =  item.optJSONObject("report") ?: return@setOnSafeClickListener
            tryCatch {
                parentFragmentManager.beginTransaction().replace(R.id.fragment_content,
                    ReportReasonListFragment()).apply {
                    // The template is stored in ReportRepo inside apply, before commit, so it is
                    // already set when ReportReasonListFragment starts.
                    ReportRepo.reportTemplate = ReportTemplate(
                            report.optString("processKey"),
                            report.optString("reportedUserId"),
                            report.optString("reportedUserName"),
                            report.optString("reportedUserIcon"),
                            reportScene = report.optString("reportedScene"),
                            submitContentList = viewModel.transformReportContent(
                                report.optString("reportedContent")
                                    .getJSONObject()?.let { with(JSONObjectUtil) { it.toMap() } } ?: emptyMap()
                            ),
                            businessCode = report.optString("businessCode"),
                            reportType = report.optString("reportedType"),
                            reportTitle = item.optString("title"),
                            reportContent = report.optString("reportedContent"),
                            appendReports = report.optJSONArray("appendReports")?.let { arrayList ->
                                ArrayList<ReportTemplate>().apply {
                                    for (i in 0 until arrayList.length()) {
                                        val appendItem = ReportTemplate(
                                            arrayList.getJSONObject(i).optString("processKey"),
                                            arrayList.getJSONObject(i).optString("reportedUserId"),
                                            arrayList.getJSONObject(i).optString("reportedUserName"),
                                            arrayList.getJSONObject(i).optString("reportedUserIcon"),
                                            reportScene = arrayList.getJSONObject(i).optString("reportedScene"),
                                            submitContentList = viewModel.transformReportContent(
                                                arrayList.getJSONObject(i).optString("reportedContent")
                                                    .getJSONObject()?.let { with(JSONObjectUtil) { it.toMap() } } ?: emptyMap()
                                            ),
                                            businessCode = arrayList.getJSONObject(i).optString("businessCode"),
                                            reportType = arrayList.getJSONObject(i).optString("reportedType"),
                                            reportTitle = arrayList.getJSONObject(i).optString("reportTitle"),
                                            reportContent = arrayList.getJSONObject(i).optString("reportedContent")
                                        )
                                        add(appendItem)
                                    }
                                }
                            }
                        )
                }.addToBackStack("").commit()
            }
        }
    }

    inner class MultiReportItemAdapter : BaseQuickAdapter<JSONObject, BaseViewHolder>(
        R.layout.item_report_reason_type) {
        /**
         * -1 means no row has been chosen yet.
         */
        var currentSelectPosition = -1

        /**
         * The check icon follows each row's "isSelected" flag, so changing the flag and notifying
         * the row is enough to redraw it.
         */
        override fun convert(holder: BaseViewHolder, item: JSONObject) {
            if (item.optBoolean("isSelected")) {
                holder.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_selected)
            } else {
                holder.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_not_select)
            }
            holder.setText(R.id.text_type, item.optString("title"))
        }

        /**
         * This clears and redraws the old row before marking the new one. For example, going from
         * 2 to 0 sets row 2 to false, sets row 0 to true, and makes 0 current. Passing the current
         * position clears the flag and then sets it again, so the row ends up selected.
         */
        fun setSelectedPosition(position: Int) {
            if (currentSelectPosition != -1) {
                getItem(currentSelectPosition).put("isSelected", false)
                notifyItemChanged(currentSelectPosition)
            }

            getItem(position).put("isSelected", true)
            notifyItemChanged(position)
            currentSelectPosition = position
        }

        // Re-applies the current selection so its row is redrawn as selected
        fun updateUi() {
            if (currentSelectPosition != -1) {
                setSelectedPosition(currentSelectPosition)
            }
        }
    }
}
