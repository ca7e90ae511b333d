/*
 * Hosts one fragment chosen at launch by class name and lets more fragments be stacked on top of
 * it. The companion startActivity stores the name under ARG_FRAGMENT_NAME together with any extra
 * params. onCreate then instantiates that class by reflection and hands it the remaining extras as
 * arguments. pushFragment adds later fragments to the back stack, and both finish and back press
 * pop one stacked fragment before they close the activity.
 */
package com.rallenia.obteto.local.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.Logger

class SubpageActivity : BaseActivity() {
    /**
     * Pops one back-stack entry when there is one, so a pushed fragment that calls finish()
     * returns to the previous page. The root fragment is not on the back stack, so when it is
     * alone the activity closes.
     */
    override fun finish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.finish()
        }
    }

    /** Closes the activity itself, whatever fragments are stacked; finish() only pops one. */
    override fun realFinish() {
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subpage)
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent).statusBarDarkFont(true)
            .init()
        try {
            val fragmentName = intent.getStringExtra(ARG_FRAGMENT_NAME)
            // newInstance needs a public no-argument constructor. A class that is not a Fragment
            // gives null through as?, and nothing is added. Any exception from lookup,
            // construction or the transaction is caught and leaves the container empty.
            val fragmentClass = fragmentName?.let { Class.forName(it) }
            val bInstance = fragmentClass?.newInstance()
            val fragment = bInstance as? Fragment
            Logger.d("SubpageActivity", "Open Subpage: $fragmentName")
            // The arguments are the launch extras without the fragment name, so params given to
            // startActivity reach the fragment.
            intent.extras?.apply {
                remove(ARG_FRAGMENT_NAME)
                fragment?.arguments = this
            }
            // After recreation the fragment manager restores the existing fragment, so a new one
            // is added only on first creation.
            if (savedInstanceState == null) fragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, it)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    fun pushFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, fragment)
        transaction.setReorderingAllowed(true)
        // Each back-stack entry is named after the fragment's simple class name, so finish or back
        // undoes one pushed fragment at a time.
        transaction.addToBackStack(fragment::class.simpleName)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        const val ARG_FRAGMENT_NAME = "ARG_FRAGMENT_NAME"
        fun startActivity(activity: Activity, fragmentName: String, params: Intent? = null) {
            val intent = Intent(activity, SubpageActivity::class.java).apply {
                putExtra(ARG_FRAGMENT_NAME, fragmentName)
                params?.let {
                    putExtras(it)
                }
            }
            activity.startActivity(intent)
        }

        /**
         * Works like the overload above but starts the activity through ContextCompat with an
         * options bundle, such as activity transition options.
         */
        fun startActivity(activity: Activity, fragmentName: String, params: Intent? = null, options: Bundle? = null) {
            val intent = Intent(activity, SubpageActivity::class.java).apply {
                putExtra(ARG_FRAGMENT_NAME, fragmentName)
                params?.let {
                    putExtras(it)
                }
            }
            ContextCompat.startActivity(activity, intent, options)
        }
    }
}
