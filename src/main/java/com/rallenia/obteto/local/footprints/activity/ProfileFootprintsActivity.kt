/*
 * Hosts a user's footprints as a list fragment that can be swapped with a map fragment in one
 * container, keeping both alive with hide and show rather than replacing them. On first creation
 * initFragment adds the list with the launching intent's extras. After recreation it picks up the
 * fragments the fragment manager restored instead of adding copies. The map fragment is created
 * lazily on the first toFootprintsMapFragment call and is only hidden afterwards. Back from a
 * visible map returns to the list, and back from anywhere else finishes the activity.
 */
package com.rallenia.obteto.local.footprints.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityProfileFootprintsBinding
import com.rallenia.obteto.local.footprints.fragment.ProfileFootprintsListContainerFragment
import com.rallenia.obteto.local.footprints.fragment.ProfileFootprintsMapFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity

class ProfileFootprintsActivity : BaseViewBindActivity<ActivityProfileFootprintsBinding>() {

    private lateinit var footprintsListFragment: ProfileFootprintsListContainerFragment
    /**
     * Null until the map is first requested or a restored one is found, so every use goes through
     * a null check.
     */
    private var footprintsMapFragment: ProfileFootprintsMapFragment? = null

    /**
     * Runs from initView, after the content view is set, so flContainer is attached when the list
     * fragment is added into it.
     */
    private fun initFragment() {
        footprintsMapFragment = supportFragmentManager.fragments
            .filterIsInstance<ProfileFootprintsMapFragment>().firstOrNull()
        val restoredListFragment = supportFragmentManager.fragments
            .filterIsInstance<ProfileFootprintsListContainerFragment>().firstOrNull()
        // The fragment manager re-adds fragments on recreation; adding a new list fragment here
        // would stack a duplicate in the container.
        if (restoredListFragment != null) {
            footprintsListFragment = restoredListFragment
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        footprintsListFragment = ProfileFootprintsListContainerFragment.newInstance()
        footprintsListFragment.arguments = intent.extras
        fragmentTransaction.add(viewBind.flContainer.id, footprintsListFragment)
        fragmentTransaction.commit()
    }

    /**
     * The map stays added and is only hidden, so its state survives returning to the list.
     */
    private fun toAllFootprintsListFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        footprintsMapFragment?.let { fragmentTransaction.hide(it) }
        fragmentTransaction.show(footprintsListFragment)
        fragmentTransaction.commit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setContentView(viewBind.root)
        initFragment()
    }

    /**
     * Back shows the list only when the container's fragment is a visible map fragment; anything
     * else ends the activity.
     */
    override fun onBackPressed() {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(viewBind.flContainer.id)
        if (currentFragment != null && currentFragment.isVisible && currentFragment is ProfileFootprintsMapFragment) {
            toAllFootprintsListFragment()
        } else {
            if (currentFragment is ProfileFootprintsListContainerFragment) {
                // The list container is told through hasBoop before the activity finishes.
                currentFragment.hasBoop()
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the status bar shown with dark icons and makes the navigation bar transparent.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .init()
    }

    /**
     * The map fragment receives the same intent extras as the list and is added only once; later
     * calls only hide the list and show the map in a single transaction.
     */
    fun toFootprintsMapFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (footprintsMapFragment == null) {
            footprintsMapFragment = ProfileFootprintsMapFragment.newInstance(intent.extras)
        }
        if (footprintsMapFragment?.isAdded == false) fragmentTransaction.add(
            viewBind.flContainer.id, footprintsMapFragment!!
        )
        fragmentTransaction.hide(footprintsListFragment)
        footprintsMapFragment?.let { fragmentTransaction.show(it) }
        fragmentTransaction.commit()
    }
}
