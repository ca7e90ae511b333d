/*
 * Hosts one map fragment in a single container and chooses its kind from the launching intent.
 * initArguments either reuses an AMapFragment already in the container or builds a BuzzMapFragment
 * or BonMapFragment, gives it the intent extras and adds it. currentFragment keeps that instance
 * so back presses reach it. startMap opens the Bon variant for a target user.
 */
package com.ralvifen.local.googleMap.activity

import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.googleMap.fragment.AMapFragment
import com.ralvifen.local.googleMap.fragment.BonMapFragment
import com.ralvifen.local.googleMap.fragment.BuzzMapFragment
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityGoogleMapBinding
import utils.AppStateObservable

class MapActivity : BaseViewBindActivity<ActivityGoogleMapBinding>() {

    var isBuzz = true
    var currentFragment: AMapFragment<*>? = null

    override fun initArguments(Bundle: Bundle?) {
        // The default of true means a launch without this extra opens the Buzz fragment.
        isBuzz = intent.getBooleanExtra("IS_BUZZ_KEY", true)
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? AMapFragment<*>)?.let {
            currentFragment = it
            return
        }
        val fragment = if (isBuzz) {
            BuzzMapFragment()
        } else {
            BonMapFragment()
        }
        currentFragment = fragment
        fragment.apply {
            // The extras carry IS_STRANGER_KEY and TARGET_USER_ID_KEY from startMap through to the
            // fragment.
            arguments = intent.extras
        }
        supportFragmentManager.beginTransaction().also {
            // The fragment is added only when none is restored in the container by the fragment
            // manager.
            it.add(R.id.fragment_container, fragment)
            it.commit()
        }
    }

    override fun createViewBinding(): ActivityGoogleMapBinding = ActivityGoogleMapBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        // 通知当前地图 fragment 后仍继续执行默认的返回处理
        if (currentFragment?.let { it.onBackPressed(); false }.orFalse()) return
        super.onBackPressed()
    }

    companion object {

        fun startMap(targetId: String, isStranger: Boolean) {
            // Nothing opens when the app is in the background or has no top context.
            if (!AppStateObservable.isForeground()) return
            AppStateObservable.getTopContext()?.run {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra("IS_BUZZ_KEY", false)
                intent.putExtra("IS_STRANGER_KEY", isStranger)
                intent.putExtra("TARGET_USER_ID_KEY", targetId)
                startActivity(intent)
            }
        }
    }
}
