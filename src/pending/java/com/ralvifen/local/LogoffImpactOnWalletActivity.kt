/*
 * Step in the account-deletion flow about its effect on the wallet: back closes it, the wallet
 * link opens the purse service and next moves on to the following step. The binding is lazy and is
 * first created when onCreate calls setContentView, after the superclass onCreate has run.
 */
package com.ralvifen.local

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityLogoffImpactOnWalletBinding
import org.json.JSONObject
import unnamed.ChatServiceCall
import unnamed.FriendNavigator
import com.gyf.immersionbar.ImmersionBar

class LogoffImpactOnWalletActivity : BaseActivity() {

    val binding by lazy { ActivityLogoffImpactOnWalletBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        setupListeners()
    }

    fun setupListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvWallet.setOnClickListener {
            // Each tap builds and sends a new "purse_service" call with action "open" and from set
            // to "PageLogoff".
            val serviceCall = ChatServiceCall("purse_service")
            serviceCall.setAction("open")
            serviceCall.setParams(
                JSONObject().apply {
                    put("from", "PageLogoff")
                }
            )
            serviceCall.send()
        }

        binding.tvNext.setOnClickListener {
            // FriendNavigator decides the next logoff screen; this activity stays on the back
            // stack.
            FriendNavigator.openLogoffNextStep(this)
        }
    }
}
