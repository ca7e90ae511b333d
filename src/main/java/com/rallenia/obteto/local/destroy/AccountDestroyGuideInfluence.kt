/*
 * Shows what deleting the account affects and decides where the confirm button leads. Each
 * onResume requests member info from vipInfoCache and keeps the callback's result in
 * userMemberInfo, which the confirm click reads later. When that info reports subStatus 1, the
 * click opens a sheet dialog that offers store subscription handling or the help page. Otherwise
 * it routes to the account clean page. The question button and the dialog's negative button both
 * ship the same "webpage" push ticket for the hybrid QA URL.
 */
package com.rallenia.obteto.local.destroy

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.OperationClickListener
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemSheetContentDialog
import com.rallenia.obteto.common.utils.MarketHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentAccountDestroyGuideInfluenceBinding
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.UserVipInfo
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.local.route.NavigatorPageRoute
import org.json.JSONObject
import zap.ZapTicket

class AccountDestroyGuideInfluence : BaseFragment() {

    /**
     * Null until the first getVipInfo callback runs; it is only ever written from that callback.
     */
    private var userMemberInfo: UserVipInfo.VipsDTO? = null

    private val binding by lazy {
        FragmentAccountDestroyGuideInfluenceBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen requests the value again. The
        // confirm click only sees whatever arrived before the tap.
        vipInfoCache.getVipInfo(true, {
            userMemberInfo = it
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnQuestion.setOnSafeClickListener {
            val params = JSONObject()
            params.put(
                "url",
                ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_HYBRID_QA)
            )
            params.put("show_toolbar", false)
            params.put("title", "")
            ZapTicket("webpage")
                .withAction("push")
                .withServiceParams(params)
                .ship()

        }
        binding.btnAccountDestroyConfirm.setOnSafeClickListener {
            // A null userMemberInfo makes the safe call yield null, which is not equal to 1. So a
            // tap before the callback arrives goes straight to the clean page.
            if (userMemberInfo?.subStatus == 1) {
                showNotifyDialog()
            } else {
                // activity is null when the fragment is detached, and then the tap does nothing.
                activity?.let { NavigatorPageRoute.toAccountCleanPage(it) }
            }
        }
        binding.topBar.setBackClickListener {
            activity?.onBackPressed()
        }
    }


    private fun showNotifyDialog() {
        try {
            // Exceptions from resource lookups, building or showing are caught, so a failure
            // leaves the screen without a dialog.
            val builder: SystemSheetContentDialog.Companion.Builder = SystemSheetContentDialog.Companion.Builder()
            builder.title = getString(R.string.settings_deletion_popup_subscription_top_headline_android)
            // The content is the guide line, a blank line, then the detail line. The toString
            // calls leave the already-String results unchanged.
            val message: String =
                getString(R.string.settings_deletion_popup_subscription_center_guide_android).toString() + "\n\n" + getString(
                    R.string.settings_deletion_popup_subscription_center_guide_detail_android
                ).toString()
            builder.content = message
            builder.positiveText = getString(R.string.settings_deletion_popup_subscription_bottom_button_appstore_android)
            builder.negativeText = getString(R.string.settings_deletion_popup_subscription_bottom_button_question)
            builder.negativeTextColor = Color.parseColor("#727EAE")
            builder.clickListener = object : OperationClickListener {
                override fun onPositiveClickListener() {
                    // The positive button leads to the store's subscription page through
                    // MarketHelper instead of continuing toward deletion.
                    MarketHelper.openGooglePlaySubscription()
                }

                override fun onNegativeClickListener() {
                    val params = JSONObject()
                    params.put(
                        "url",
                        ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_HYBRID_QA)

                    )
                    params.put("title", "")
                    params.put("show_toolbar", false)
                    ZapTicket("webpage")
                        .withAction("push")
                        .withServiceParams(params)
                        .ship()
                }
            }
            builder.build().show(childFragmentManager, "")
        } catch (e: Exception) {
        }
    }
}
