/*
 * Hosts account-deletion guide screens as fragments that replace the window content. open starts
 * it from the top activity with a "page" extra, and onCreate turns that extra into the first
 * fragment. Each switchFragment call adds a back-stack entry, and back presses pop entries until
 * only one remains, then finish.
 */
package com.rallenia.obteto.local.destroy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import utils.AppStateObservable

class AccountDestroyGuideActivity : BaseActivity() {

    override fun onBackPressed() {
        // The first fragment is also on the back stack, so a count of 1 means only the first
        // screen is showing; popping it would leave an empty activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        // An unknown or missing "page" extra adds no fragment; a recreated activity keeps its
        // restored back stack.
        if (savedInstanceState == null) when(intent.getStringExtra("page")){

            "guide" -> {
                switchFragment(AccountDestroyGuideFragment())
            }

            "influence" -> {
                switchFragment(AccountDestroyGuideInfluence())
            }

        }


    }

    fun switchFragment(fragment:Fragment){

        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()

    }

    companion object {
        fun open(page :String) {

            // The current top activity serves as the launching context, so no new-task flag is
            // added.
            val topActivity: Activity = AppStateObservable.topActivity
            topActivity.startActivity(Intent(AppStateObservable.topActivity, AccountDestroyGuideActivity::class.java).apply {
                putExtra("page",page)
            })

        }
    }
}
