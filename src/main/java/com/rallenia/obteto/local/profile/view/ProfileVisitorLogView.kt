/*
 * Shows a clickable card with the first visitor's blurred header and a count of new visitors, both
 * read from profileModel. Assigning profileModel redraws the card through update. A click opens
 * the visitor page through the service looked up by name, reports the click to analysisHelper when
 * one is set, and resets the visitor badge count to zero.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView
import com.rallenia.obteto.yac.aninterface.IBusinessAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import kotlin.jvm.JvmOverloads

/**
 * The given context is wrapped in the profile_visitor_msg_style theme before it reaches
 * LinearLayout, so this.context is the themed one.
 */
class ProfileVisitorLogView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : LinearLayout(ContextThemeWrapper(context, R.style.profile_visitor_msg_style), attr) {

    /**
     * Every assignment, null included, redraws the card.
     */
    var profileModel: ProfileModel? = null
        set(value) {
            field = value
            update()
        }

    var analysisHelper: ProfileAnalysisHelper? = null
    private var noThemeContext: Context? = null

    init {
        inflate(this.context, R.layout.view_profile_visitor_log, this)
        // Here context is the constructor argument, not the themed wrapper used for inflation.
        noThemeContext = context
        val params = MarginLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        // The card wraps its width, fills the parent's height and keeps a 12 dp start margin.
        params.marginStart = 12.getDpToPx()
        layoutParams = params
        orientation = HORIZONTAL

        setOnSafeClickListener {
            (zap.of("BusinessService") as IBusinessAbilityService?)?.openVisitorPage()
            // Reports the count held at click time, or 0 when the model or its user info is
            // missing.
            analysisHelper?.clickVisitorLogCard(profileModel?.userInfo?.newVisitorCount ?: 0)
            // Clear the visitor badge count after opening the visitor page
            RedBadgeHelper.refreshVisitorNumber(0)
        }
    }

    fun update() {
        // Views are looked up on each call and skipped when absent, so update is harmless before
        // inflation finishes.
        findViewById<IdProfileHeaderView>(R.id.ivVisitorProfile)?.apply {
            updateProfile(profileModel?.userInfo?.firstVisitorProfile, 0, blur = true)
        }
        findViewById<AppCompatTextView>(R.id.tvVisitorCount)?.apply {
            val count = (profileModel?.userInfo?.newVisitorCount ?: 0).let {
                it.formatLimit(99, "+")
            }
            // The formatted count gets a leading plus sign unless it equals "99+", which already
            // has one, and the result fills the notice string's placeholder.
            this.text = getStrRes(R.string.mine_myprofile_visitor_new_notice).format(
                if (count != "99+") "+$count" else count
            )
        }
    }
}
