/*
 * Shows one of two login fragments, code or password, keyed by the tags "code" and "passcode". On
 * first creation both are added to the same container; after recreation, the map entries are
 * replaced with the restored instances found by tag. The tag to show comes from the "login_type"
 * extra, or else from LoginStateHolder's current state. switchFragment hides every mapped fragment
 * and shows the chosen one in a single transaction.
 */
package com.ralvifen.local.login.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.rallenia.obteto.R

import unnamed.LoginState
import unnamed.LoginStateHolder

class LoginActivity : BaseActivity() {

    private val passwordLoginFragment by lazy { PasswordLoginFragment() }
    private val codeLoginFragment by lazy { CodeLoginFragment() }
    private var currentFragment: Fragment? = null

    /**
     * The map initializer reads both lazy properties, so both fragments are built when the
     * activity is constructed.
     */
    private val fragmentMap = hashMapOf<String, Fragment>(
        "code" to codeLoginFragment,
        "passcode" to passwordLoginFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_new)

        var flag = intent.getStringExtra("login_type") ?: ""

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, codeLoginFragment, "code")
                add(R.id.fragment_container, passwordLoginFragment, "passcode")
                commit()
            }
        } else {
            // toList copies the keys so the map can be written while it is iterated; a tag with no
            // restored fragment keeps the new instance.
            fragmentMap.keys.toList().forEach { tag ->
                supportFragmentManager.findFragmentByTag(tag)?.let { fragmentMap[tag] = it }
            }
        }
        // This value is overwritten by switchFragment before onCreate returns.
        currentFragment = passwordLoginFragment
        if(flag.isEmpty()) {
            // For example, with no extra and a ClearedState, flag becomes "code" and the code
            // fragment is shown.
            when (val currentState = LoginStateHolder.currentState()) {
                is LoginState.ClearedState ->{
                    flag = "code"
                }
                is LoginState.AccountState -> {
                    flag = currentState.loginType
                }
                is LoginState.LoginTypeState ->  flag = currentState.loginType
            }
        }
        switchFragment(flag)
    }

    fun switchFragment(flag : String){
        val transaction = supportFragmentManager.beginTransaction()
        fragmentMap.forEach {
            transaction.hide(it.value)
        }

        val subFragment = supportFragmentManager.findFragmentByTag(flag)
        LogUtils.d("LoginActivity", """
            flag            = $flag
            currentFragment = $currentFragment
            targetFragment  = $subFragment
            fragmentMap     = $fragmentMap
            findFragmentByTag = ${fragmentMap[flag].toString()}
            """.trimIndent())
        // When no fragment carries the tag, the mapped instance gets the intent extras as
        // arguments before it is shown; an unknown flag leaves every fragment hidden and sets
        // currentFragment to null.
        if (subFragment == null) {
            fragmentMap[flag]?.run {
                arguments = intent.extras
                transaction.show(this)
            }
        } else {
            transaction.show(subFragment)
        }
        currentFragment = fragmentMap[flag]
        transaction.commit()
    }

    companion object {
        /**
         * Kept in the companion, so one value is shared across all LoginActivity instances in the
         * process.
         */
        private var currentFlag = 0
        fun setFlag(value: Int) {
            currentFlag = value
        }

        fun getFlag(): Int {
            return currentFlag
        }
    }

}
