/*
 * Hosts one map fragment and sends back presses to it first. initView reads from the launching
 * intent which fragment to show, BuzzMapFragment by default or BonMapFragment. It passes the whole
 * intent extras to that fragment as arguments, adds it to fragment_container, and then makes the
 * system bars transparent with dark status bar icons. openProfileMap starts the activity from the
 * current top activity in Bon mode, with the target user id and stranger flag stored under keys
 * from MapActivityKt.
 */
package com.rallenia.obteto.local.googleMap.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.databinding.ActivityGoogleMapBinding
import com.rallenia.obteto.local.googleMap.fragment.AMapFragment
import com.rallenia.obteto.local.googleMap.fragment.BonMapFragment
import com.rallenia.obteto.local.googleMap.fragment.BuzzMapFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import utils.AppStateObservable

class MapActivity : BaseViewBindActivity<ActivityGoogleMapBinding>() {
    private var isBuzzMap = true
    /**
     * Kept so onBackPressed can ask it first. It is null only before initView runs.
     */
    private var fragment : AMapFragment<*>? = null

    override fun createViewBinding() : ActivityGoogleMapBinding {
        return ActivityGoogleMapBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState : Bundle?) {
        // A missing extra defaults to true, so a plain launch shows the Buzz map.
        isBuzzMap = intent.getBooleanExtra(IS_BUZZ_MAP_KEY, true)
        // A recreated activity keeps the map fragment the fragment manager restored.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? AMapFragment<*>
        if (fragment == null) {
            val loadSourceFragment =
                if (isBuzzMap) BuzzMapFragment() else BonMapFragment()
            fragment = loadSourceFragment
            // Passing every extra means keys such as IS_STRANGER_KEY and MAP_TARGET_USER_ID_KEY
            // reach the fragment unchanged.
            loadSourceFragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, loadSourceFragment)
            }.commit()
        }

        ImmersionBar
            .with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onBackPressed() {
        // A true result means the fragment handled the event. A null fragment or a false result
        // falls through to the default back behaviour.
        if (fragment?.onBackEvent().orFalse()) return
        super.onBackPressed()
    }

    companion object {
        private const val IS_BUZZ_MAP_KEY = "IS_BUZZ_KEY"

        fun openProfileMap(targetId : String, stranger : Boolean) {
            // Calls made before any top activity has been recorded are dropped.
            if (!AppStateObservable.isTopActivityInitialized()) {
                return
            }
            AppStateObservable.topActivity?.let {
                val intent = Intent(it, MapActivity::class.java)
                intent.putExtra(IS_BUZZ_MAP_KEY, false)
                intent.putExtra(IS_STRANGER_KEY, stranger)
                intent.putExtra(MAP_TARGET_USER_ID_KEY, targetId)
                it.startActivity(intent)
            }
        }
    }
}
