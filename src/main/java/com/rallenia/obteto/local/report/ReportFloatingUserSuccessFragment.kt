package com.rallenia.obteto.local.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentReportFloatingSceneSuccessfulBinding
import com.rallenia.obteto.event.ReportSuccess
import org.greenrobot.eventbus.EventBus

/**
 * Success page of a report sent from the floating scene: it shows the reported user's avatar
 * (from the stored report template) and closes the report screen like ReportSuccessFragment.
 */
class ReportFloatingUserSuccessFragment : BaseFragment() {

    private val binding: FragmentReportFloatingSceneSuccessfulBinding by lazy {
        FragmentReportFloatingSceneSuccessfulBinding.inflate(layoutInflater)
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
        ReportRepo.reportTemplate?.reportedUserIcon?.takeIf { it.isNotEmpty() }?.let {
            binding.ivReportAvatar.loadImage(it)
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        })
    }

    private fun close() {
        EventBus.getDefault().post(ReportSuccess())
        activity?.finish()
    }
}
