/*
 * Hosts a ProfileDetailFragment, built from the launching intent's extras, in fragment_container.
 * The fragment is kept in a field so that back presses can be offered to it first.
 */
package com.ralvifen.local.profile

import android.os.Bundle
import com.ralvifen.local.u3d.U3DActivity
import com.rallenia.obteto.R

class ProfileDetailActivity : U3DActivity() {

    private var detailFragment: ProfileDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_detail)
        showDetailFragment()
    }

    private fun showDetailFragment() {
        // The extras may be null and are passed to newInstance unchanged.
        val bundle = intent.extras
        val fragment = ProfileDetailFragment.newInstance(bundle)
        detailFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.t(R.id.fragment_container, fragment)
        transaction.k()
    }

    override fun onBackPressed() {
        // The default back handling runs when the fragment is null or its onBackPressed returns
        // false.
        if (detailFragment?.onBackPressed() == true) {
            return
        } else {
            super.onBackPressed()
        }
    }
}
