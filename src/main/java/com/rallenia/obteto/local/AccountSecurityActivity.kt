/*
 * Shows the account security screen: password change, phone and email binding, and entry into
 * account closure. onCreate wires every row to the shared onClick, which routes by view id to
 * subpages hosted in SubpageActivity or to the destroy guide. onCreate also asks the dynamic
 * config whether the phone row should appear. onResume refreshes the password label, masked phone,
 * email and red dots from UserInfoServiceManager each time the page comes back to the front.
 * onStop clears the stored red-dot flag, so the dots show only until the page first stops.
 */
package com.rallenia.obteto.local

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.ActivityAccountSecurityBinding
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.destroy.AccountDestroyGuideActivity
import com.rallenia.obteto.local.fragment.AuthenticationFragment
import com.rallenia.obteto.local.fragment.BindMailFragment
import com.rallenia.obteto.local.login.ui.BindPhoneFragment
import com.rallenia.obteto.local.utils.AddressListUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig
import utils.UserInfoServiceManager

@TrackNodeConfig(
    pageName = "PageAccount"
)
class AccountSecurityActivity : BaseActivity(), View.OnClickListener {
    /**
     * Initialised in onCreate; the config callback and onResume both write through it.
     */
    lateinit var accountSecBinding: ActivityAccountSecurityBinding

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ll_account_clean -> {
                PageTrackHelper.findTrackNode(this)?.clickWidget(hashMapOf("card" to "close_account_card"))
                AccountDestroyGuideActivity.open("guide")
            }

            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.cl_change_password -> {
                val intent = Intent()
                // Same fragment host as the close-account flow, which passes ARG_BIZ_TYPE 5
                // instead of 4.
                intent.putExtra("ARG_BIZ_TYPE", 4)
                SubpageActivity.startActivity(this, AuthenticationFragment::class.java.name, intent)
            }

            R.id.cl_bind_phone_number -> {
                // Once a mobile is bound, tapping does nothing; the row then only displays the
                // masked number.
                if (TextUtils.isEmpty(UserInfoServiceManager.mobile)) {
                    SubpageActivity.startActivity(this, BindPhoneFragment::class.java.name)
                    bindPhoneClickTrack()
                }
            }

            R.id.cl_bind_mail_number -> {
                // Same guard for email; from_page carries this class's simple name to the bind
                // fragment.
                if (TextUtils.isEmpty(UserInfoServiceManager.email)) {
                    val intent = Intent()
                    intent.putExtra("from_page", AccountSecurityActivity::class.simpleName)
                    SubpageActivity.startActivity(this, BindMailFragment::class.java.name, intent)
                    bindMailClickTrack()
                }
            }
        }
    }

    /**
     * These taps report page and card through LocalTrack directly, unlike the close-account row,
     * which uses the page track node.
     */
    private fun bindMailClickTrack() {
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .addParams("page", "PageAccount")
                .addParams("card", "go_bind_email")
                .build()
        )
    }

    private fun bindPhoneClickTrack() {
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .addParams("page", "PageAccount")
                .addParams("card", "go_bind_mobile")
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountSecBinding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(accountSecBinding.root)

        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()

        accountSecBinding.btnBack.setOnClickListener(this)
        accountSecBinding.llAccountClean.setOnClickListener(this)
        accountSecBinding.clChangePassword.setOnClickListener(this)
        accountSecBinding.clBindPhoneNumber.setOnClickListener(this)
        accountSecBinding.clBindMailNumber.setOnClickListener(this)

        configPhoneVisible()
    }

    /**
     * Hides the phone row only when the config does not explicitly enable phone registration and
     * the user has no mobile set. supportPhone is null when global is missing and false when the
     * key is absent, and both count as not enabled. For example, a config value of false with
     * isSetMobile true keeps the row visible.
     */
    private fun configPhoneVisible() {
        val listenKey = "obteto-native-dynamic-global-configid"
        DynamicConfigManager.getDynamicConfig(listenKey, callback = object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {
                val globalJsonObject = config.optJSONObject("global")

                val supportPhone = globalJsonObject?.optBoolean("support_phone_num_register")

                if (supportPhone != true && !UserInfoServiceManager.isSetMobile) {
                    accountSecBinding.clBindPhoneNumber.visibility = View.GONE
                } else {
                    accountSecBinding.clBindPhoneNumber.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 改变密码  未设置密码即新设置密码, 已有密码就重置密码
        accountSecBinding.tvItemNameTwo.text = if (UserInfoServiceManager.isSetPasswd) {
            getString(R.string.settings_setting_account_password_reset)  // 重置
        } else {
            getString(R.string.settings_setting_account_password_newset) // 新建
        }

        // Runs on every resume so a number bound in a subpage shows on return; this class only
        // ever hides the flag views, never shows them.
        if (!TextUtils.isEmpty(UserInfoServiceManager.mobile)) {
            accountSecBinding.tvPhoneNumber.text = AddressListUtils.getDesensitizeNum(UserInfoServiceManager.mobile)
            accountSecBinding.phoneFlag.makeGone()
        }

        if (!TextUtils.isEmpty(UserInfoServiceManager.email)) {
            accountSecBinding.tvMailNumber.text = UserInfoServiceManager.email
            accountSecBinding.mailFlag.makeGone()
        }

        checkNeedShowBindPoint()
    }

    /**
     * Reads a Boolean from the MMKV domain user_info_domain, defaulting to true. While it is true,
     * each unbound email or phone gets a red dot; when it is false, both dots are hidden.
     */
    private fun checkNeedShowBindPoint() {
        val needShow = MMKVHelper.getValue(MMKVKEY_SHOW_BIND_RED_POINT, true, "user_info_domain") as Boolean
        if (needShow) {
            if (TextUtils.isEmpty(UserInfoServiceManager.email)) {
                accountSecBinding.mailRedPoint.makeVisible()
            } else {
                accountSecBinding.mailRedPoint.makeGone()
            }
            if (TextUtils.isEmpty(UserInfoServiceManager.mobile)) {
                accountSecBinding.phoneRedPoint.makeVisible()
            } else {
                accountSecBinding.phoneRedPoint.makeGone()
            }
        } else {
            accountSecBinding.mailRedPoint.makeGone()
            accountSecBinding.phoneRedPoint.makeGone()
        }
    }

    override fun onStop() {
        super.onStop()
        // Written on every stop, so after the user first leaves or backgrounds this page, later
        // resumes show no red dots.
        MMKVHelper.putValue(MMKVKEY_SHOW_BIND_RED_POINT, false, "user_info_domain")
    }

    companion object {
        /**
         * Key of the red-dot flag, always used with the user_info_domain domain.
         */
        const val MMKVKEY_SHOW_BIND_RED_POINT = "mmkvkey_show_bind_red_point"
    }
}
