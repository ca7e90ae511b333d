/*
 * Shows the account and security screen, with rows for the password, phone binding, email binding
 * and account closing. onCreate inflates the view binding, routes every row's clicks to this
 * activity's onClick, and asks remote config whether the phone row should be shown. onResume
 * rereads the user info each time the screen returns, so texts and red dots reflect any binding
 * done in a subpage. A persisted flag drives the red dots; onStop clears it, so later visits hide
 * them unless the flag is set again. The companion check lets other code run the log-off asset
 * check and receive its boolean result.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.activity.SubpageActivity
import com.ralvifen.local.destroy.AccountDestroyGuideActivity
import com.ralvifen.local.fragment.AuthenticationFragment
import com.ralvifen.local.fragment.BindMailFragment
import com.ralvifen.local.login.ui.BindPhoneFragment
import com.ralvifen.local.model.CheckLogoffBean
import com.ralvifen.local.utils.AddressListUtils
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAccountSecurityBinding
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ConfigCallback
import unnamed.HttpClient
import unnamed.PageName
import unnamed.RemoteConfigHelper
import unnamed.TrackHelper
import unnamed.ToastUtils
import unnamed.w75
import utils.UserInfoServiceManager

/**
 * 账号与安全
 */
@PageName(pageName = "PageAccount")
class AccountSecurityActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * 供外部触发注销检测
         * @param activity
         * @param onCheckResult
         */
        @JvmStatic
        fun check(activity: AccountSecurityActivity, onCheckResult: (hasBalance: Boolean) -> Unit) {
            // The callback runs only on a successful response; on failure a toast is shown and the
            // callback is never invoked, so the caller's flow just stops.
            activity.requestLogoffCheck(onCheckResult)
        }
    }

    /**
     * Assigned in onCreate before any listener, config callback or onResume reads it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accountSecBinding: ActivityAccountSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountSecBinding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(accountSecBinding.root)

        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
        }.M()

        accountSecBinding.btnBack.setOnClickListener(this)
        accountSecBinding.clChangePassword.setOnClickListener(this)
        accountSecBinding.clBindPhoneNumber.setOnClickListener(this)
        accountSecBinding.clBindMailNumber.setOnClickListener(this)
        accountSecBinding.llAccountClean.setOnClickListener(this)

        // The config arrives through a callback, so the phone row keeps its layout visibility
        // until onConfig runs.
        updatePhoneRegisterVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Chosen on every resume, so returning from the password flow switches the wording between
        // reset and first-time set.
        accountSecBinding.tvPasswordContent.text =
            if (UserInfoServiceManager.hasPassword()) getString(R.string.settings_setting_account_password_reset) else getString(
                R.string.settings_setting_account_password_newset
            )

        // An empty number leaves the layout text and the phone flag unchanged; nothing resets them
        // if a number is later removed.
        if (!TextUtils.isEmpty(UserInfoServiceManager.phoneNumber)) {
            accountSecBinding.tvPhoneNumber.text =
                AddressListUtils.maskPhoneNumber(UserInfoServiceManager.phoneNumber)
            accountSecBinding.phoneFlag.makeGone()
        }
        if (!TextUtils.isEmpty(UserInfoServiceManager.email)) {
            accountSecBinding.tvMailContent.text = UserInfoServiceManager.email
            accountSecBinding.mailFlag.makeGone()
        }
        updateRedPoints()

    }

    override fun onStop() {
        super.onStop()
        // Once false is stored, updateRedPoints hides both dots on later visits regardless of
        // binding state.
        MMKVHelper.putValue("mmkvkey_show_bind_red_point", false, "user_info_domain")
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val id = v?.id
        if (id == R.id.ll_account_clean) {
            TrackHelper.getTrackNode(this)?.trackClick(HashMap<String, String>().apply {
                put("card", "close_account_card")
            })
            AccountDestroyGuideActivity.launch("guide")
        } else if (id == R.id.btn_back) {
            onBackPressed()
        } else if (id == R.id.cl_change_password) {
            val intent = Intent()
            // AuthenticationFragment reads ARG_BIZ_TYPE; this row always passes 4.
            intent.putExtra("ARG_BIZ_TYPE", 4)
            SubpageActivity.launch(this, AuthenticationFragment::class.java.getName(), intent)
        } else if (id == R.id.cl_bind_phone_number) {
            // An already bound phone makes this row a no-op; the screen offers no way to change a
            // bound number.
            if (TextUtils.isEmpty(UserInfoServiceManager.phoneNumber)) {
                SubpageActivity.launch(this, BindPhoneFragment::class.java.getName())
                trackGoBindMobile()
            }
        } else if (id == R.id.cl_bind_mail_number) {
            if (TextUtils.isEmpty(UserInfoServiceManager.email)) {
                val intent = Intent()
                // Passes the simple class name, "AccountSecurityActivity", so the mail fragment
                // knows where it was opened from.
                intent.putExtra("from_page", AccountSecurityActivity::class.simpleName)
                SubpageActivity.launch(this, BindMailFragment::class.java.getName(), intent)
                trackGoBindEmail()
            }
        }
    }

    private fun updatePhoneRegisterVisibility() {
        RemoteConfigHelper.fetchConfig("obteto-native-dynamic-global-configid", callback = object : ConfigCallback {
            override fun onConfig(config: JSONObject) {
                val global = config.optJSONObject("global")
                val phoneReg = global?.optBoolean("support_phone_num_register")
                // Visible when the config flag is true or the user is overseas; a missing "global"
                // object gives null and a missing key gives false, so both hide the row for
                // non-overseas users.
                accountSecBinding.clBindPhoneNumber.isVisible = if (phoneReg == true || UserInfoServiceManager.isOverseas) true else false
            }
        })
    }

    /**
     * 触发注销的信息检测
     * @param onCheckResult
     */
    private fun requestLogoffCheck(onCheckResult: (hasBalance: Boolean) -> Unit) {
        HttpClient.checkLogoff(object : ApiCallback<CheckLogoffBean>() {
            override fun onSuccess(result: CheckLogoffBean) {
                val hasBalance = result.hasBalance
                val hasPaidAssets = result.hasPaidAssets
                // Either asset kind counts, e.g. hasBalance false and hasPaidAssets true reports
                // true.
                onCheckResult(hasBalance || hasPaidAssets)
            }

            override fun onFailure(message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    /**
     * 埋点
     */
    private fun trackGoBindEmail() {
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageAccount")
                withParam("card", "go_bind_email")
            }.toJson()
        )
    }

    private fun trackGoBindMobile() {
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageAccount")
                withParam("card", "go_bind_mobile")
            }.toJson()
        )
    }

    private fun updateRedPoints() {
        // Defaults to true when never written, so the dots show until onStop first stores false;
        // the cast assumes a Boolean was stored.
        val showRedPoint = MMKVHelper.getValue("mmkvkey_show_bind_red_point", true, "user_info_domain") as Boolean
        // Each dot needs both the flag still true and its contact unbound, e.g. flag true with an
        // email set hides only the mail dot.
        if (showRedPoint && TextUtils.isEmpty(
                UserInfoServiceManager.email
            )
        ) {
            accountSecBinding.mailRedPoint.makeVisible()
        } else {
            accountSecBinding.mailRedPoint.makeGone()
        }
        if (showRedPoint && TextUtils.isEmpty(
                UserInfoServiceManager.phoneNumber
            )
        ) {
            accountSecBinding.phoneRedPoint.makeVisible()
        } else {
            accountSecBinding.phoneRedPoint.makeGone()
        }
    }


}
