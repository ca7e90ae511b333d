/*
 * A dismissible card, themed with the MBTI card style, that prompts the user to complete their
 * profile information. The layout is inflated into this view and bound before initView and
 * initListener run, because both read binding. The close button detaches the card from its parent.
 * The settings button sends a router request to open the information completion page, with type
 * "all" and the profile host as the previous page. The profile model and analysis helper are only
 * stored through IProfileView.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.ProfileMbtiEntreViewBinding
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.IProfileView

import org.json.JSONObject

import zap.ZapTicket

/**
 * Wrapping the context applies profile_card_mbti_style before ConstraintLayout reads its
 * attributes.
 */
class ProfileMBTIView(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.profile_card_mbti_style), attrs
), IProfileView {

    private var binding: ProfileMbtiEntreViewBinding
    private var profileModel: ProfileModel? = null
    private var analysisHelper: ProfileAnalysisHelper? = null

    init {
        // Uses this.context, which is the themed wrapper, so the inflated children pick up the
        // card style. The layout is attached directly to this view.
        LayoutInflater.from(this.context).inflate(R.layout.profile_mbti_entre_view, this)
        binding = ProfileMbtiEntreViewBinding.bind(this)
        initView()
        initListener()
    }

    private fun initListener() {
        // If the card is already detached, the safe cast yields null and the click does nothing.
        binding.ivMbtiClose.setOnSafeClickListener {
            (parent as? ViewGroup)?.removeView(this)
        }
        binding.btnMBTISetting.setOnSafeClickListener {
            val params = JSONObject().apply {
                put("type", "all")
                put("previous_page", "PageProfileHost")
            }
            // The page arguments are nested as a JSON object under "params", next to the route
            // path.
            val serviceParams = JSONObject().apply {
                put("routePath", "user_information_completion_page")
                put("params", params)
            }
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(serviceParams)
                .ship()
        }
    }

    private fun initView() {
        val horizontalPadding = 12.dp
        val verticalPadding = 7.dp
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        binding.btnMBTISetting.setTextBold(false, 500)
    }

    override fun onResume() {
        // Only delegates to the interface's default onResume; this card adds no work of its own.
        super<IProfileView>.onResume()
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
    }
}
