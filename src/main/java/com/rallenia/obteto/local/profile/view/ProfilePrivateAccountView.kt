/*
 * Shows a dismissible bubble card about the private-profile setting, inflated once during
 * construction. Closing it records a cancel click, stores false under
 * "enable_private_profile_alert_action" in MMKV and detaches the card from its parent. The action
 * button records an ensure click and opens the account privacy page. The profile model and
 * analysis helper setters only store their values.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.ProfileMbtiEntreViewBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.track.LocalTrack
import service.routePath.openPage
import org.json.JSONObject

class ProfilePrivateAccountView(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(ContextThemeWrapper(context, R.style.profile_card_mbti_style), attrs), IProfileView {

    private val binding: ProfileMbtiEntreViewBinding
    private var profileModel: ProfileModel? = null
    private var analysisHelper: ProfileAnalysisHelper? = null


    init {
        // Inflates with the themed context so the children get the card style. This must run
        // before initView and initListener, because both read the binding.
        LayoutInflater.from(this.context).inflate(R.layout.profile_mbti_entre_view, this)
        binding = ProfileMbtiEntreViewBinding.bind(this)
        initView()
        initListener()
    }

    private fun initListener() {
        binding.ivMbtiClose.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder().setPage("PageProfileHost").setCard("private_bubble").setActionId("cancel").build()
            }
            // The value is written to persistent MMKV storage, so the dismissal outlives this
            // view.
            MMKVHelper.putValue("enable_private_profile_alert_action", false)
            (parent as? ViewGroup)?.removeView(this)

        }
        binding.btnMBTISetting.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder().setPage("PageProfileHost").setCard("private_bubble").setActionId("ensure").build()
            }
            openPage("account_privacy_page", JSONObject())
        }
    }

    private fun initView() {
        // 12dp horizontal and 7dp vertical padding around the bubble content.
        setPadding(12.getDp(), 7.getDp(), 12.getDp(), 7.getDp())
        binding.btnMBTISetting.setTextBold(fontWeight = 500)
        binding.tvMbtiTitle.text = getStrRes(R.string.mine_profile_button_open)
        binding.btnMBTISetting.text = getStrRes(R.string.settings_setting_default_tosetting)
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }
}
