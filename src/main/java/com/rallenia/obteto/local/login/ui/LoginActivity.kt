/*
 * Hosts the code and passcode login fragments in one container and switches between them by
 * showing one and hiding the rest. onCreate attaches both fragments, or adopts the ones the
 * fragment manager restored, and then calls changeFragment with the intent's login type.
 */
package com.rallenia.obteto.local.login.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.homedialog.HomeDialogStrategy

class LoginActivity : BaseActivity() {
    private var currentFragment: Fragment? = null
    private val passwordLoginFragment by lazy { PasswordLoginFragment() }
    private val codeLoginFragment by lazy { CodeLoginFragment() }
    /**
     * Keys are the same strings used as fragment tags, so one flag finds a fragment here or in the
     * manager. Building this map reads both lazy fragments, so both are created with the activity.
     */
    private val fragmentMap: HashMap<String, Fragment> = hashMapOf(
        "code" to codeLoginFragment,
        "passcode" to passwordLoginFragment
    )

    companion object {
        var curTab: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_new)
        HomeDialogStrategy.handleDialogInterceptor()

        var loginType = intent.getStringExtra("login_type") ?: ""
        // Each fragment is added only when the manager has not restored it, so each is attached once
        // and later only shown or hidden, never replaced.
        supportFragmentManager.beginTransaction().run {
            val restoredCode = supportFragmentManager.findFragmentByTag("code")
            if (restoredCode == null) add(R.id.fragment_container, codeLoginFragment, "code")
            else fragmentMap["code"] = restoredCode
            val restoredPasscode = supportFragmentManager.findFragmentByTag("passcode")
            if (restoredPasscode == null) add(R.id.fragment_container, passwordLoginFragment, "passcode")
            else fragmentMap["passcode"] = restoredPasscode

            commit()
        }
        currentFragment = fragmentMap["passcode"]
        // A missing or empty login_type extra opens the passcode tab.
        if (loginType.isEmpty()) loginType = "passcode"
        changeFragment(loginType)
    }

    fun changeFragment(flag: String) {
        supportFragmentManager.beginTransaction().run {
            // Every map entry is hidden first, so a flag with no map entry shows nothing and sets
            // currentFragment to null.
            fragmentMap.forEach {
                hide(it.value)
            }
            // Because commit is asynchronous, fragments added earlier in the same onCreate are
            // usually not yet found by tag. A null here therefore marks the first display, and
            // only then are the intent extras passed as arguments.
            val targetFragment = supportFragmentManager.findFragmentByTag(flag)
            LogUtils.d(
                "LoginActivity", """
            flag            = $flag
            currentFragment = $currentFragment
            targetFragment  = $targetFragment
            fragmentMap     = $fragmentMap
            findFragmentByTag = ${fragmentMap[flag]}
            """.trimIndent()
            )
            if (targetFragment == null) {
                fragmentMap[flag]?.arguments = intent.extras
                fragmentMap[flag]?.let { show(it) }
            } else {
                fragmentMap[flag]?.let { show(it) }
            }
            currentFragment = fragmentMap[flag]
            commit()
        }
    }
}
