/*
 * Base activity for purse screens that may apply a transparent status bar in onCreate, and that
 * sends the back button through the topmost fragment before popping the fragment back stack or
 * finishing.
 */
package com.ralvifen.local.purse.purse2

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.purse2.recharge.BasePurseFragment
import unnamed.w75

open class BasePurseActivity : BaseActivity() {

    private var transparentStatusBarEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read only here, so calling setTransparentStatusBarEnabled after onCreate
        // does not change this activity.
        if (isTransparentStatusBarEnabled()) {
            applyTransparentStatusBar()
        }
    }

    open fun isTransparentStatusBarEnabled(): Boolean {
        return transparentStatusBarEnabled
    }

    fun applyTransparentStatusBar() {
        val bar = w75.D0(this)
        bar.s0(R.color.transparent)
        bar.u0(true)
        bar.M()
    }

    open fun setTransparentStatusBarEnabled(enabled: Boolean) {
        transparentStatusBarEnabled = enabled
    }

    override fun onBackPressed() {
        // Only the topmost fragment decides; a BasePurseFragment may veto going back
        val fragment = supportFragmentManager.fragments.lastOrNull()
        // With no fragments attached, the back press is ignored and super.onBackPressed is never
        // called.
        if (fragment != null) {
            when (fragment) {
                is BasePurseFragment -> {
                    // A false answer consumes the press and keeps the user on the fragment.
                    if (fragment.shouldUseImmersiveBar()) {
                        popBackStackOrFinish()
                    }
                }

                else -> {
                    popBackStackOrFinish()
                }
            }
        }
    }

    fun popBackStackOrFinish() {
        // The last entry is never popped: at count 2 it pops to 1, and at count 1 the activity
        // finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
