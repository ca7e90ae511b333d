/*
 * Shows the confirmation screen after a report is sent, with title and subtitle taken from string
 * resource IDs in the fragment arguments. Both buttons and system back exit through close(), which
 * announces success and finishes the host activity.
 */
package com.rallenia.obteto.local.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentReportSuccessfulBinding
import com.rallenia.obteto.event.ReportSuccess
import org.greenrobot.eventbus.EventBus

class ReportSuccessFragment : BaseFragment() {

    /**
     * Inflated on first access in onCreateView and then kept, so every call to onCreateView
     * returns the same root view.
     */
    private val binding: FragmentReportSuccessfulBinding by lazy {
        FragmentReportSuccessfulBinding.inflate(layoutInflater)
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
        binding.btnFinish.setOnSafeClickListener { close() }
        binding.btnBack.setOnSafeClickListener { close() }
        binding.tvReportSuccess1.text = getString(arguments?.getInt("reportResultTitleResId") ?: R.string.settings_report_user_submitted_head)
        binding.tvReportSuccess2.text = getString(arguments?.getInt("reportResultResId") ?: R.string.settings_report_user_submitted_subhead)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        })
    }

    private fun close() {
        // Posted before finish(), so subscribers are told while the activity is still running.
        EventBus.getDefault().post(ReportSuccess())
        activity?.finish()
    }

}
