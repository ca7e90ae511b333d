/*
 * Collects a text description and up to ten photos for a report, submits them, and then moves to a
 * success screen. onViewCreated reads the template from ReportRepo and wires the views. Submit
 * checks the text, shows the loading dialog and starts the photo upload. When the upload finishes,
 * report sends the data through the view model, and reportCallback closes the dialog, posts events
 * and, on success, replaces this fragment. The block-user checkbox writes straight into the
 * template's isBlock, which sendReportResult later reads.
 */
package com.rallenia.obteto.local.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.FragmentReportDescriptionImageBinding
import com.rallenia.obteto.event.ReportSuccess
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import zap.XEventService

class ReportDescriptionImageFragment : BaseFragment() {

    /**
     * Inflated once on first access and kept for the fragment's lifetime, so every onCreateView
     * call returns the same root view.
     */
    private val binding: FragmentReportDescriptionImageBinding by lazy {
        FragmentReportDescriptionImageBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel by viewModels<ReportViewModel>()
    /**
     * Is null if there is no context on first access, and lazy caches that null, so show and
     * dismiss then do nothing.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        context?.let { LoadingDialog(it) }
    }
    private var reportTemplate: ReportTemplate? = null

    /**
     * A code of 0 means success. The result events are posted for both outcomes, but the success
     * event and navigation happen only on success. titleRes and reportResult are passed as
     * resource IDs to ReportSuccessFragment, and the floating scene ignores them.
     * commitAllowingStateLoss lets the replace run even if the callback arrives after state was
     * saved.
     */
    private val reportCallback: (Int, Int, Int, ReportTemplate) -> Unit =
        { code: Int, titleRes: Int, reportResult: Int, reportContent: ReportTemplate ->
            loadingDialog?.safeDismiss()
            sendReportResult(code == 0, reportContent)
            if (code == 0) {
                EventBus.getDefault().post(ReportSuccess())
                val nextFragment = if (reportContent.reportScene == "floating") {
                    ReportFloatingUserSuccessFragment()
                } else {
                    ReportSuccessFragment().apply {
                        arguments = Bundle().apply {
                            putInt("reportResultResId", reportResult)
                            putInt("reportResultTitleResId", titleRes)
                        }
                    }
                }
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_content, nextFragment)
                    .commitAllowingStateLoss()
            }
        }

    // imageUrl is null when no photo was added (CustomSubmitView.uploadPhoto posts null); it was declared
    // non-null, so a report without photos threw before it was sent.
    private fun report(template: ReportTemplate, imageUrl: Map<String, String>?, content: String) {
        // Ad reports go to adReport and every other type goes to report, with the same transformed
        // description and the same callback.
        if (template.reportType == "REPORT_AD") {
            viewModel.adReport(template.transformReportDescription(imageUrl, content), reportCallback)
        } else {
            viewModel.report(template.transformReportDescription(imageUrl, content), reportCallback)
        }
    }

    private fun sendReportResult(isReportSent: Boolean = true, reportedContent: ReportTemplate) {
        // The status event carries the type and processKey so listeners can match it to the report
        // that was sent.
        XEventService.postEvent(XBaseEvent("ReportNotification", JSONObject().put("status", isReportSent).put("reportedType", reportedContent.reportType).put("processKey", reportedContent.processKey)))
        // The block-status event is sent only when the user left the block checkbox selected.
        if (reportedContent.isBlock) {
            XEventService.postEvent(XBaseEvent("blockStatusDidChangeNotification", JSONObject().put("userId", reportedContent.reportedUserId).put("block_status", true)))
        }
        XEventService.postEvent(XBaseEvent("kAdReportNotification", reportedContent.reportContent))
    }

    private fun shouldShowReminderOrGoBack() {
        // Asks before leaving if there is typed text or if the first photo entry is anything other
        // than "add". Otherwise it pops straight back.
        if (binding.customSubmitView.getEditContent().isNotEmpty() || binding.customSubmitView.feedbackTypePhotos.firstOrNull() != "add") {
            SystemDialog.create(childFragmentManager)
                .setTitle(getString(R.string.settings_report_popup_head)).showCancelView(true)
                .setPositive(getString(R.string.settings_report_popup_continue))
                .setNegative(getString(R.string.settings_report_popup_cancel))
                .setRequestCode(2)
                .setListener(object : OnDialogPositiveListener {
                        // Continue does nothing, so the dialog closes and the user stays on the
                        // page.
                        override fun onPositiveButtonClicked(requestCode: Int) {}
                    })
                .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                            // Cancel throws away the input by popping this fragment.
                            parentFragmentManager.popBackStack()
                        }
                    })
                .show(context)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // Re-syncs the checkbox from ReportRepo on every resume. If the repo has no template, it
        // returns without touching the views.
        ReportRepo.reportTemplate?.let {
            binding.ckBlockUser.visibility = if (it.showBlockUser()) View.VISIBLE else View.GONE
            binding.ckBlockUser.isSelected = it.isBlock
        } ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the template check below, so back still works when there is no template and
        // the rest of the setup is skipped.
        binding.btnBack.setOnSafeClickListener { shouldShowReminderOrGoBack() }
        // 获取举报模板
        val reportTemplate = ReportRepo.reportTemplate ?: return
        this.reportTemplate = reportTemplate
        binding.pageTitle.text = getString(MainApp.instance, reportTemplate.reportReason ?: "")
        binding.customSubmitView.setTextHint(getString(R.string.settings_report_user_upload_tips))
        binding.customSubmitView.setSubmitTextView(binding.submit)
        // Values above 1000 only show a toast. They do not block submitting.
        binding.customSubmitView.editContextLiveData.observe(viewLifecycleOwner) { count ->
            if (count > 1000) {
                ToastUtils.show(R.string.global_toast_content_general_characterexceed)
            }
        }
        // System back goes through the same reminder as btnBack. Tying it to viewLifecycleOwner
        // removes the callback when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        shouldShowReminderOrGoBack()
                    }
                })
        binding.customSubmitView.maxPhotoNum = 10
        binding.submit.setOnSafeClickListener {
            // User reports need at least 10 characters. For example, 9 characters shows a toast
            // and nothing is uploaded. Other types may be empty.
            if (reportTemplate.reportType == "REPORT_USER" && binding.customSubmitView.getEditContent().length < 10) {
                ToastUtils.show(getString(R.string.settings_report_toast_moredeatils))
                return@setOnSafeClickListener
            }
            // The dialog stays up across the upload and the request, and only reportCallback
            // dismisses it.
            loadingDialog?.safeShow()
            binding.customSubmitView.uploadPhoto()
        }
        // Fires once the upload ends. The map may be null when no photo was added, and it is
        // passed through unchanged.
        binding.customSubmitView.uploadImageComplete.observe(viewLifecycleOwner) {
            report(reportTemplate, it, binding.customSubmitView.getEditContent())
        }
        // 描述
        binding.customHintText.visibility = if (getString(MainApp.instance, reportTemplate.reportDescription).isNotNullOrEmpty()) View.VISIBLE else View.GONE
        binding.customHintText.text = getString(MainApp.instance, reportTemplate.reportDescription)
        binding.ckBlockUser.visibility = if (reportTemplate.showBlockUser()) View.VISIBLE else View.GONE
        // Uses the generic hidden-user label when the reported name is null or empty, and
        // otherwise puts the name into the label.
        binding.ckBlockUser.text = if (reportTemplate.reportedUserName.isNullOrEmpty()) {
            getString(R.string.settings_report_user_blockhiddenuser)
        } else {
            getString(R.string.settings_report_user_blockuser, reportTemplate.reportedUserName)
        }
        binding.ckBlockUser.isSelected = reportTemplate.isBlock
        binding.ckBlockUser.setOnSafeClickListener {
            // Changes the template object itself, so the new value reaches sendReportResult after
            // submitting.
            reportTemplate.isBlock = !reportTemplate.isBlock
            binding.ckBlockUser.isSelected = reportTemplate.isBlock
        }
    }
}
