/*
 * Shows the account-deletion guide screen. The top bar's back button hands control to the host
 * activity's back handling. The confirm button ships a "webpage" ticket with action "push" that
 * carries the deletion-agreement URL. The account label is filled with the user's nickname once
 * the view exists.
 */
package com.rallenia.obteto.local.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentAccountDestroyGuideBinding
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

class AccountDestroyGuideFragment : BaseFragment() {

    /**
     * Inflated on first access from the fragment's own layoutInflater, so onCreateView ignores its
     * inflater and container and returns this same root.
     */
    private val binding by lazy {
        FragmentAccountDestroyGuideBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivTopbar.setBackClickListener {
            try {
                activity?.onBackPressed()
            } catch (e: Exception) {
            }
        }
        binding.btnAccountDestroyConfirm.setOnSafeClickListener {
            try {
                // The URL comes from ProtocolUrlHelper for the deletion-agreement host. Any
                // exception while building or shipping the ticket is caught, so the click does
                // nothing instead of propagating the error.
                val params = JSONObject()
                params.put(
                    "url",
                    ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_ACCOUNT_DELETION_AGREEMENT)
                )
                params.put("title", "")
                ZapTicket("webpage")
                    .withAction("push")
                    .withServiceParams(params)
                    .ship()
            } catch (e: Exception) {
            }
        }
        // The nickname is read from UserInfoServiceManager each time the view is created and
        // inserted into the formatted resource string.
        binding.tvAccountDestroyAccount.text =
            getString(R.string.settings_settings_deletion_account_name, UserInfoServiceManager.nickName)
    }
}
