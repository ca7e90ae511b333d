/*
 * Shows a one-time guide screen whose confirm and back buttons both dismiss it through
 * dismissGuide. Dismissing stores a seen flag, removes the fragment from its parent manager and
 * restores keyboard handling in the status bar setup. The view binding is created on first access
 * in onCreateView, and every later access returns that same instance.
 */
package com.ralvifen.local.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBffGuideBinding
import com.gyf.immersionbar.ImmersionBar

class BFFGuideFragment : BaseFragment() {
    private val bindingLazy = lazy {
        FragmentBffGuideBinding.inflate(layoutInflater)
    }
    private val binding: FragmentBffGuideBinding
        get() = bindingLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // While the guide is visible the status bar is transparent and keyboard handling is off.
        // dismissGuide applies the same settings with keyboard handling switched back on.
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            fitsSystemWindows(true)
            keyboardEnable(false)
            init()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConfirm.setOnSafeClickListener {
            dismissGuide()
        }
        binding.btnBack.setOnSafeClickListener {
            dismissGuide()
        }
    }

    private fun dismissGuide() {
        // Any exception is swallowed without a log, so a failure leaves the guide on screen with
        // no visible error.
        try {
            // The flag is written before the transaction, so it is already stored even if the
            // removal or the status bar update then throws.
            MMKVHelper.putValue("bff_guide_fragment", true, "user_info_domain")
            parentFragmentManager
                .beginTransaction()
                .run {
                    remove(this@BFFGuideFragment)
                    commit()
                }
            ImmersionBar.with(this).run {
                statusBarColor(R.color.transparent)
                fitsSystemWindows(true)
                keyboardEnable(true)
                init()
            }
        } catch (e: Exception) {
        }
    }
}
