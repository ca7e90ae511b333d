/*
 * Hosts the mail and phone registration fragments in one container and switches between them with
 * a tab bar. Whether phone registration is offered comes from a remote config flag; once it
 * arrives, switchRegisterMode adds the fragments and then either selects the tab asked for by the
 * "throw_way" extra or hides the tabs and shows only mail. Selecting a tab hides one fragment,
 * shows the other, reports a click and remembers the visible fragment so back presses reach it
 * first.
 */
package com.ralvifen.local.login.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.makeGone
import com.ralvifen.track.widget.ClickTrackView
import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.BackPressHandler
import unnamed.ConfigCallback
import unnamed.RemoteConfigHelper

class RegisterActivity : BaseActivity() {
    private var tabLayout: TabLayout? = null // 顶部 TabLayout
    /**
     * Looking up the tag first reuses a fragment the manager restored after recreation instead of
     * creating a second instance.
     */
    private val mailFragmentLazy = lazy {
        supportFragmentManager.findFragmentByTag("mail_register") as? MailRegisterFragment ?: MailRegisterFragment()
    }
    private val mailRegisterFragment: MailRegisterFragment by mailFragmentLazy

    private var currentFragment: BackPressHandler? = null

    private val phoneFragmentLazy = lazy {
        supportFragmentManager.findFragmentByTag("phone_register") as? PhoneNumberRegisterFragment ?: PhoneNumberRegisterFragment()
    }
    val phoneRegisterFragment: PhoneNumberRegisterFragment by phoneFragmentLazy

    private lateinit var clickTrackView: ClickTrackView
    /**
     * trackLoginWay skips its first call, so the tab selection made by switchRegisterMode is not
     * reported as a click.
     */
    private var skipTrack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_register)
        clickTrackView = ClickTrackView.create(this, "PageMobileRegister")
        initView()
    }

    private fun initView() {
        val back = findViewById<ImageView>(R.id.back_register)
        back.setOnClickListener {
            onBackClick(it)
        }
        tabLayout = findViewById(R.id.tab_layout_register)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 当 Tab 被选中时调用
                onTabChanged(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Tab 未被选中时调用（通常不需要处理）
            }

            // Reselection also goes through onTabChanged, so selectTab on the already-selected
            // first tab still shows the mail fragment.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tab 被重新选中时调用
                onTabChanged(tab)
            }
        })

        // No fragment is added until this callback runs; a missing "global" object or flag counts
        // as false, which leaves mail registration only.
        RemoteConfigHelper.fetchConfig("obteto-native-dynamic-global-configid", listener = object : ConfigCallback {
            override fun onConfigLoaded(config: JSONObject) {
                val globalConfig = config.optJSONObject("global")
                val supportPhone = globalConfig?.optBoolean("support_phone_num_register") ?: false
                switchRegisterMode(supportPhone)
            }
        })
    }
    private fun onBackClick(view: View) {
        finish()
    }
    private fun trackLoginWay(loginWay: String) {
        if (skipTrack) {
            skipTrack = false // 第一次调用时修改标志位
            return // 跳过数据上报
        }
        clickTrackView.putParam("login_way", loginWay)
        // Report the click
        clickTrackView.reportClicks()
    }
    private fun onTabChanged(tab: TabLayout.Tab?) {
        // Position 0 is the mail fragment and position 1 is the phone fragment.
        if (tab?.position == 0) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(phoneRegisterFragment)
            transaction.show(mailRegisterFragment)
            transaction.commitAllowingStateLoss()
            trackLoginWay("mobile_pin")
            // Until a tab is handled, currentFragment stays null and back presses go straight to
            // the default behaviour.
            currentFragment = mailRegisterFragment
        } else if (tab?.position == 1) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mailRegisterFragment)
            transaction.show(phoneRegisterFragment)
            transaction.commitAllowingStateLoss()
            trackLoginWay("email_pin")
            currentFragment = phoneRegisterFragment
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A fragment that returns true has consumed the back press, so the activity stays open.
        if (currentFragment?.handleBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }
    private fun switchRegisterMode(supportPhone: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // The isAdded checks stop a second call or restored fragments from being added twice. Both
        // fragments start visible in the container until a tab selection hides one.
        if (!mailRegisterFragment.isAdded) {transaction.add(R.id.fragment_container, mailRegisterFragment, "mail_register")}
        if (supportPhone && !phoneRegisterFragment.isAdded) {transaction.add(R.id.fragment_container, phoneRegisterFragment, "phone_register")}
        transaction.commitAllowingStateLoss()

        val registerMethod = intent.getStringExtra("throw_way")
        // 注册方式为手机号或者邮箱
        if (supportPhone) {
            // The tab is chosen by the extra: "phone_account" selects tab 1, and any other value,
            // including a missing extra, selects tab 0.
            tabLayout?.selectTab(
                if (registerMethod == "phone_account") tabLayout?.getTabAt(1) else tabLayout?.getTabAt(0)
            )
        } else {
            // 不支持手机号注册
            tabLayout?.makeGone()
            // In this branch the phone fragment is never added and currentFragment stays null, so
            // only mail registration is shown.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.show(mailRegisterFragment)
            transaction.commitAllowingStateLoss()
        }
    }
}
