/*
 * Shows the final confirmation after a report is submitted, reading title and subtitle string
 * resources from the arguments and falling back to default texts. The finish button, the back
 * button and system back all finish the host activity instead of returning to earlier report
 * pages.
 */
package com.ralvifen.local.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentReportSuccessfulBinding

class ReportSuccessFragment : BaseFragment() {

    private val bindingLazy = lazy {
        FragmentReportSuccessfulBinding.inflate(layoutInflater)
    }
    private val binding by bindingLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFinish.setOnSafeClickListener {
            activity?.finish()
        }
        binding.btnBack.setOnSafeClickListener {
            activity?.finish()
        }
        binding.tvTitle.text = getString(
            arguments?.getInt("reportResultTitleResId")
                ?: R.string.settings_report_user_submitted_head
        )
        binding.tvSubtitle.text = getString(
            arguments?.getInt("reportResultResId")
                ?: R.string.settings_report_user_submitted_subhead
        )
        // Bound to viewLifecycleOwner, so the callback goes away with the view. While it is
        // active, system back closes the activity instead of popping the fragment stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }
}
