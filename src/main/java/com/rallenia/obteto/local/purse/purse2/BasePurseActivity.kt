/*
 * Base activity for the purse screens. On creation it makes the status bar transparent with dark
 * icons, unless a subclass sets needInitStatusBar to false before super.onCreate runs. The back
 * button is passed to the topmost fragment, and a BasePurseFragment returning false from
 * onBackPress keeps the screen as it is.
 */
package com.rallenia.obteto.local.purse.purse2

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.purse2.recharge.BasePurseFragment

open class BasePurseActivity : BaseActivity() {

    open var needInitStatusBar = true

    fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    fun popFragmentOrFinish() {
        // With one back-stack entry or none, takeIf yields null and finish() runs;
        // popBackStackImmediate returns a non-null Boolean, so the elvis never reaches finish()
        // once a pop was tried.
        supportFragmentManager.takeIf {
            it.backStackEntryCount > 1
        }?.popBackStackImmediate() ?: finish()
    }

    override fun onBackPressed() {
        // When the activity holds no fragments, lastOrNull is null and the back press is
        // swallowed.
        val lastFragment = supportFragmentManager.fragments.lastOrNull()
        lastFragment?.let {
            if (it is BasePurseFragment) {
                if (it.onBackPress()) {
                    popFragmentOrFinish()
                }
            } else {
                popFragmentOrFinish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needInitStatusBar) {
            initStatusBar()
        }
    }

}
