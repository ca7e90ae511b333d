/*
 * Hosts the mail and phone registration fragments in one container and chooses which one is
 * visible. The fragments are added only after the dynamic global config answers. The phone
 * fragment is added only when support_phone_num_register is true, and the intent extra "throw_way"
 * then selects the visible fragment. Switches are reported through the page's click tracker,
 * except the first one. Back presses are ignored while the current fragment reports its code page.
 */
package com.rallenia.obteto.local.login.ui

import android.os.Bundle
import android.widget.ImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.track.widget.ClickTrackView
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig

class RegisterActivity : BaseActivity() {

    private lateinit var clickTrackView: ClickTrackView
    /**
     * Stays null until the config callback runs, so back presses before then take the default
     * path.
     */
    private var currentFragment: IRegister? = null
    /**
     * A tag lookup first reuses an instance the FragmentManager already holds, and the isAdded
     * checks in addFragment keep it from being added twice.
     */
    private val mailRegisterFragment: MailRegisterFragment by lazy {
        supportFragmentManager.findFragmentByTag("mail_register") as? MailRegisterFragment ?: MailRegisterFragment()
    }
    private val phoneNumberRegisterFragment: PhoneNumberRegisterFragment by lazy {
        supportFragmentManager.findFragmentByTag("phone_register") as? PhoneNumberRegisterFragment ?: PhoneNumberRegisterFragment()
    }

    private var isFirstTab: Boolean = true

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val codePage = currentFragment?.isCodePage()
        if (codePage == true) {
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_register)
        clickTrackView = ClickTrackView.bindActivityClickTrack(this, "PageMobileRegister")
        initView()
    }

    private fun addFragment(supportPhoneRegister: Boolean) {
        supportFragmentManager.beginTransaction()
            .apply {
                if (!mailRegisterFragment.isAdded) {
                    this.add(R.id.fragment_container, mailRegisterFragment, "mail_register")
                }
                if (supportPhoneRegister && !phoneNumberRegisterFragment.isAdded) {
                    this.add(R.id.fragment_container, phoneNumberRegisterFragment, "phone_register")
                }
            }.commitAllowingStateLoss()
        val stringExtra = intent.getStringExtra("throw_way")
        // Without phone support the empty string selects mail. With it, a missing extra (null)
        // also selects mail, and only "phone_account" shows the phone fragment.
        changeFragment(if (!supportPhoneRegister) "" else stringExtra)
    }

    private fun changeFragment(type: String? = "email_account") {
        if (type == "phone_account") {
            supportFragmentManager.beginTransaction()
                .hide(mailRegisterFragment)
                .show(phoneNumberRegisterFragment)
                .commitAllowingStateLoss()
            onClickTrackView("email_pin")
            currentFragment = phoneNumberRegisterFragment
        } else {
            supportFragmentManager.beginTransaction()
                .hide(phoneNumberRegisterFragment)
                .show(mailRegisterFragment)
                .commitAllowingStateLoss()
            onClickTrackView("mobile_pin")
            currentFragment = mailRegisterFragment
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back_register).setOnClickListener {
            finish()
        }
        DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-global-configid", callback = object : IDynamicConfig {
            override fun onCallback(config: JSONObject) {
                // A missing "global" object or key counts as false.
                val supportPhoneRegister = config.optJSONObject("global")?.optBoolean("support_phone_num_register") ?: false
                addFragment(supportPhoneRegister)
            }
        })
    }

    /**
     * 更新 track view 的 login_way 并上报（首次切换不上报）
     */
    private fun onClickTrackView(loginWay: String) {
        // The initial selection made by addFragment is consumed here, so only later switches set
        // login_way and send the event.
        if (isFirstTab) {
            isFirstTab = false
            return
        }
        clickTrackView.putTrackParams("login_way", loginWay)
        clickTrackView.onTrackEvent()
    }
}
