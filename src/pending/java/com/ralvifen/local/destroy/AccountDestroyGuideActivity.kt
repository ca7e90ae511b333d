/*
 * Hosts the account-destroy guide screens as fragments placed directly in the window content area.
 * Callers open it through launch with a "page" extra, and onCreate turns that extra into the first
 * fragment. Every fragment shown goes onto the back stack, and system back pops that stack until
 * one entry remains, then closes the activity.
 */
package com.ralvifen.local.destroy

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import unnamed.SystemBarStyle
import utils.AppStateObservable

class AccountDestroyGuideActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Uses the activity currently tracked by AppStateObservable both to start the screen and
         * as the Intent context, so it must be called while an activity is tracked.
         */
        fun launch(page: String) {
            AppStateObservable.currentActivity().startActivity(Intent(AppStateObservable.currentActivity(), AccountDestroyGuideActivity::class.java).apply {
                putExtra("page", page)
            })
        }
    }

    override fun onBackPressed() {
        // The first fragment is also on the back stack, so a count of 1 means only the starting
        // page is left; popping it would show an empty screen, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemBarStyle.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }

        // After recreation the fragment manager restores its fragments itself, and adding one
        // again would stack a duplicate. A missing or unknown page shows nothing.
        if (savedInstanceState == null) {
            when (intent.getStringExtra("page")) {
                "guide" -> showFragment(AccountDestroyGuideFragment())
                "influence" -> showFragment(AccountDestroyGuideInfluence())
            }
        }
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}
