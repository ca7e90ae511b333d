/*
 * Hosts the profile detail fragment in a single container. The fragment is rebuilt from the intent
 * extras both at creation and on every new intent, and back presses go to that fragment instead of
 * the default handling.
 */
package com.rallenia.obteto.local.profile

import android.content.Intent
import android.os.Bundle
import com.rallenia.obteto.R
import com.rallenia.obteto.local.u3d.U3DActivity

class ProfileDetailActivity : U3DActivity() {

    /**
     * Last fragment placed by initFragment. While it is null, a back press does nothing at all.
     */
    private var detailFragment: ProfileDetailFragment? = null

    /**
     * Does nothing once the fragment manager is destroyed; otherwise replaces the container
     * with a fresh fragment built from the current intent extras.
     */
    private fun initFragment() {
        if (supportFragmentManager.isDestroyed) {
            return
        }

        val fragment = ProfileDetailFragment.newInstance(intent.extras)
        detailFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        // Allowing state loss lets the replace go through even after state has been saved, for
        // example when a new intent arrives. The transaction may then be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // super is not called, so leaving the screen depends entirely on what onBackEvent does.
        detailFragment?.onBackEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_detail)
        initFragment()
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initFragment()
    }
}
