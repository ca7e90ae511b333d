/*
 * Shows a screen where the user describes a report and attaches up to nine photos, then submits
 * it. The report template is read from the arguments. Tapping submit checks the text, shows a
 * loading dialog and starts the photo upload. When the upload finishes, the request is built and
 * sent through the view model as an ad or user report. The shared callback closes the dialog,
 * posts result events and, on success, swaps in the success screen. The back button and system
 * back both go through the same exit confirmation.
 */
package com.ralvifen.local.report

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.MainApp
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentReportDescriptionImageBinding
import org.json.JSONObject
import unnamed.BackPressedCallback
import unnamed.DialogHelper
import unnamed.EventMessage
import unnamed.ReportRequestFactory
import unnamed.ReportViewModel
import unnamed.ToastUtils
import zap.XEventService

class ReportDescriptionImageFragment : BaseFragment() {
    private val binding by lazy {
        FragmentReportDescriptionImageBinding.inflate(layoutInflater)
    }
    private val viewModel: ReportViewModel by viewModels()
    private val loadingDialog by lazy {
        context?.let { LoadingDialog(it) }
    }
    /**
     * Code 0 counts as success. The title and result values become the integer arguments of the
     * success fragment.
     */
    private val reportCallback: (Int, Int, Int,String?) -> Unit = { code, result,title,msg ->
        loadingDialog?.let {
            // The dialog is dismissed before anything else, so it closes on failure as well as on
            // success.
            DialogHelper.dismiss(it)
        }
        //通知结果
        notifyReportResult(code == 0,msg)
        if (code == 0) {
            // Only success navigates away; on any other code the user stays here with the entered
            // text and photos.
            parentFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_content, ReportSuccessFragment().apply {
                    arguments = Bundle().apply {
                        putInt("reportResultResId",title)
                        putInt("reportResultTitleResId",result)
                    }
                })
                commit()
            }
        }
    }

    private fun submitReport(template: ReportTemplate, photoIds: Map<String, String>,msg: String?) {
        // Any report type other than "REPORT_AD" goes to reportUser; both calls build the same
        // request body.
        if(template.reportType == "REPORT_AD"){
            viewModel.reportAd(
                body = ReportRequestFactory.create(template, photoIds, msg),
                callback = reportCallback
            )
        }else{
            viewModel.reportUser(
                body = ReportRequestFactory.create(template, photoIds, msg),
                callback = reportCallback
            )
        }
    }
    private fun notifyReportResult(success: Boolean,msg:String?) {
        // Two events are posted on every result: one carrying the boolean status, one carrying the
        // message.
        XEventService.a(
            EventMessage("ReportNotification", JSONObject().put("status", success))
        )
        XEventService.a(
            EventMessage("kAdReportNotification", msg)
        )

    }

    private fun confirmExit() {
        // The dialog appears when text was typed or when the first photo entry is anything but
        // "add". An empty photo list gives null, which also shows the dialog.
        if (binding.submitView.editContent.isNotEmpty() || binding.submitView.feedbackTypePhotos.firstOrNull() != "add") {
            SystemDialog.create(childFragmentManager)
                .setTitle(getString(R.string.settings_report_popup_head))
                .showCancelView(true)
                .setPositive(getString(R.string.settings_report_popup_continue))
                .setNegative(getString(R.string.settings_report_popup_cancel))
                .setRequestCode(2)
                .setListener(object : OnDialogPositiveListener {
                    // Continue does nothing here, so the user stays on the screen; only the
                    // negative button pops the back stack.
                    override fun onPositiveButtonClicked(requestCode: Int) {
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        parentFragmentManager.popBackStack()
                    }
                })
                .show(context)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnSafeClickListener {
            confirmExit()
        }
        // API 33 and above use the typed getParcelable overload. Without a template, setup stops
        // here: back is wired, but submit and the observers are not.
        val reportTemplate: ReportTemplate = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("reportTemplate", ReportTemplate::class.java)
        } else {
            arguments?.getParcelable<ReportTemplate>("reportTemplate")
        }) ?: return

        binding.tvReason.text = MainApp.application.getString(reportTemplate.reportReason ?: "")
        binding.submitView.textHint = getString(R.string.settings_report_user_upload_tips)
        binding.submitView.submitTextView = binding.submit
        // A toast is shown for each emitted count above 1000; for example, 1001 triggers it.
        binding.submitView.editContextLiveData.observe(viewLifecycleOwner) { count ->
            if (count > 1000) {
                ToastUtils.show(R.string.settings_setting_toast_exceeded)
            }
        }
        // Registering with viewLifecycleOwner removes this callback when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : BackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })
        binding.submitView.maxPhotoNum = 9
        binding.submit.setOnSafeClickListener {
            // Only user reports need at least 10 characters; 9 characters gives a toast and no
            // upload.
            if (reportTemplate.reportType == "REPORT_USER" && binding.submitView.editContent.length < 10) {
                ToastUtils.show(getString(R.string.settings_feeback_toast_moredeatils))
                return@setOnSafeClickListener
            }
            loadingDialog?.let {
                DialogHelper.show(it)
            }
            // Submission is deferred; the uploadImageComplete observer below receives the photo id
            // map and sends the report.
            binding.submitView.uploadPhotos()

        }

        binding.submitView.uploadImageComplete.observe(viewLifecycleOwner) { result ->
            submitReport(reportTemplate, result, binding.submitView.editContent)
        }
        binding.tvDescription.text =
            MainApp.application.getString(reportTemplate.reportDescription)
    }
}
