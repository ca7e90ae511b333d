/*
 * Shows the account-deletion success screen. Its confirm button ships a "nativeLogout" ticket to
 * "NativeAccountService" and then finishes the hosting activity.
 */
package com.rallenia.obteto.local.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentAccountDestroySuccessfulBinding
import com.rallenia.obteto.local.fragment.SubpageFragment
import zap.ZapTicket

class AccountDestroySuccessfulFragment :
    SubpageFragment(R.layout.fragment_account_destroy_successful) {

    /**
     * onCreateView returns this binding's root regardless of the layout id given to
     * SubpageFragment's constructor.
     */
    private val binding by lazy {
        FragmentAccountDestroySuccessfulBinding.inflate(layoutInflater)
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
        binding.btnAccountDestroyConfirm.setOnSafeClickListener {
            // The logout ticket is shipped before finishActivity, so the request is sent before
            // the activity is finished.
            ZapTicket("NativeAccountService")
                .withAction("nativeLogout")
                .ship()
            finishActivity()
        }
    }
}
