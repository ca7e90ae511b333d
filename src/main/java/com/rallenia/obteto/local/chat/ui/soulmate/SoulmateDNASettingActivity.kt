/*
 * Shows a settings screen with one switch for the soulmate DNA recommend option and a link to a
 * report page. The switch mirrors the view model's dnaSwitchStatus flow, and each user toggle is
 * logged, tracked and passed back to the view model. The collector and the toggle listener are
 * both set up before the view model is asked to load the initial status from the launching intent.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.SoulmateDnaSettingBinding
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateViewModel
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.SoulmateTrack

class SoulmateDNASettingActivity :
    BaseViewBindActivity<SoulmateDnaSettingBinding>() {

    /**
     * Assigned in onCreate before the collector and toggle listener that use it are registered.
     */
    private lateinit var viewModel: SoulmateViewModel

    @SuppressLint("MissingInflatedId", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives a white status bar with dark icons so they stay readable on it.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        (viewBind.stSoulmateBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Pushes the top bar down by a fixed dimension instead of relying on the system's own
            // inset.
            topMargin = resources.getDimensionPixelSize(R.dimen.top_bar_margin_top)
        }
        viewModel = ViewModelProvider(this).get(SoulmateViewModel::class.java)
        viewBind.stSoulmateBar.setCenterText(getStrRes("cupid_chat_page_dna_setting_title"))
        viewBind.tvDNSSetTitle.text = getStrRes("cupid_chat_page_dna_setting_option_receive")
        viewBind.tvDNSSetDesc.text = getStrRes("cupid_chat_page_dna_setting_option_receive_des")
        viewBind.stSoulmateBar.setLeftClick {
            finish()
        }
        viewBind.tvReport.setOnSafeClickListener {
            // SubpageActivity is handed the fragment's class name, which it is given to host.
            val fragmentName = SoulmateReportFragment::class.java.name
            SubpageActivity.startActivity(this@SoulmateDNASettingActivity,fragmentName)
        }
        // Keep the switch in sync with the latest DNA recommend status
        viewModel.dnaSwitchStatus.asSharedFlow().let { dnaStatus->
            lifecycleScope.launch {
                // If values arrive faster than they are handled, collectLatest cancels the older
                // one, so the switch ends on the newest status.
                dnaStatus.collectLatest {
                    MDLog.d("${SOULMATE_TAG}SoulmateDNASettingActivity","dnaSwitchStatus flow status = : $it")
                    viewBind.swDNSSettingtoggle.toggleSwitch(it)
                }
            }
        }
        viewBind.swDNSSettingtoggle.setToggleListener(object : SwitchChangeListener{
            override fun onSwitchToggleChange(
                isOpen: Boolean,
                button: MaterialSwitchButton,
            ) {
                // Sends "turn_on_recommend" when the switch is opened and "turn_off_recommend"
                // when it is closed.
                SoulmateTrack.clickWidgetDNA(
                    if (isOpen) "turn_on_recommend"else "turn_off_recommend"
                )
                MDLog.d("${SOULMATE_TAG}SoulmateDNASettingActivity","onSwitchToggleChange: $isOpen")
                viewModel.modifySoulmateDNASettingSwitch(isOpen)
            }

        })
        // Called last, after the flow collector and the toggle listener are in place.
        viewModel.initSoulmateDNAisRecommend(intent)

    }


    companion object {
        /**
         * Prefix joined with the class name to form the log tag of each log line here.
         */
        const val SOULMATE_TAG = "soulmate_AI"
    }
}
