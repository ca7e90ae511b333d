/*
 * Hosts one fragment chosen by class name. launch stores the name in the ARG_FRAGMENT_NAME extra.
 * onCreate then creates that class reflectively through its no-argument constructor, gives it the
 * remaining extras as arguments and commits it into fragmentContainer. showFragment runs a
 * transaction on the same container, tagged with the fragment's simple class name.
 */
package com.ralvifen.local.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import unnamed.w75

class SubpageActivity : BaseActivity() {

    /**
     * finish and onBackPressed branch on the same fragment manager check, so both behave alike.
     */
    override fun finish() {
        if (supportFragmentManager.n0() > 0) {
            supportFragmentManager.Y0()
        } else {
            super.finish()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.n0() > 0) {
            supportFragmentManager.Y0()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The caller's extras are copied after the name, so a caller extra keyed ARG_FRAGMENT_NAME
         * would replace it.
         */
        fun launch(activity: Activity, fragmentName: String, intent: Intent? = null) {
            val bundle = Intent(activity, SubpageActivity::class.java)
            bundle.putExtra("ARG_FRAGMENT_NAME", fragmentName)
            intent?.let {
                bundle.putExtras(it)
            }
            activity.startActivity(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subpage)
        val statusBar = w75.D0(this)
        statusBar.s0(R.color.transparent)
        statusBar.u0(true)
        statusBar.M()
        // Any failure, such as an unknown class name or a missing no-argument constructor, is
        // caught and leaves the container empty. An instance that isn't a Fragment also adds
        // nothing.
        try {
            val className = intent.getStringExtra("ARG_FRAGMENT_NAME")
            val instance = className?.let { Class.forName(it).newInstance() }
            var fragment: Fragment? = null
            if (instance is Fragment) {
                fragment = instance
            }
            val args = intent.extras
            args?.run {
                // The name is removed so that the fragment's arguments hold only the caller's
                // extras.
                args.remove("ARG_FRAGMENT_NAME")
                fragment?.arguments = this
            }
            // Skipped when the activity is recreated, because the fragment manager restores the
            // existing fragment and a second copy would otherwise be committed.
            if (savedInstanceState == null) fragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.b(R.id.fragmentContainer, it)
                transaction.k()
            }
        } catch (e: Exception) {
        }
    }


    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            b(R.id.fragmentContainer, fragment)
            y(true)
            h(fragment::class.simpleName)
        }.k()
    }


}
