/*
 * Hosts the gallery picker. onCreate registers on the default EventBus and builds a
 * GalleryPickFragment that carries the subclass's galleryType and the intent extras. It then calls
 * init, which runs initFullScreenConfig and attaches the fragment under android.R.id.content with
 * the tag GalleryPickFragment. Subclasses vary the screen through galleryType, barTitle and init.
 * A CloseKitActivityEvent finishes the screen, and each onResume reports a PageImportAlbum
 * exposure.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.fragments.GalleryPickFragment
import com.ralvifen.statistic.StatisticUtils
import com.gyf.immersionbar.BarHide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.w75

abstract class BaseGalleryActivity : BaseActivity() {

    lateinit var fragment: GalleryPickFragment

    open val barTitle: String?
        get() = null

    open val galleryType: Int
        get() = 2

    fun trackPageExposure() {
        val params = JSONObject()
        params.put("page", "PageImportAlbum")
        StatisticUtils.onEventStatistic("exposePage", params)
    }

    @Subscribe
    fun closePage(event: CloseKitActivityEvent) {
        finish()
    }

    open fun init() {
        initFullScreenConfig()
        val transaction = supportFragmentManager.l()
        transaction.u(android.R.id.content, fragment, "GalleryPickFragment")
        transaction.k()
    }

    override fun initFullScreenConfig() {
        setNeedFullScreen(true)

        // Types 1, 9, 5 and 6 take R.color.white and pass true to u0. Any other type, such as 8 or
        // 11, takes R.color.black and false.
        val isDarkTheme = when (galleryType) {
            1,
            9,
            5,
            6 -> true

            else -> false
        }

        w75.D0(this).apply {
            z0()

            l(true)
            J(BarHide.FLAG_HIDE_NAVIGATION_BAR)

            if (isDarkTheme) {
                s0(R.color.white)
            } else {
                s0(R.color.black)
            }

            u0(isDarkTheme)

            barTitle?.let {
                b(it)
            }
        }.M()
    }

    override fun onBackPressed() {
        if (fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        fragment = GalleryPickFragment().apply {
            galleryType = this@BaseGalleryActivity.galleryType
            // A freshly built fragment has no arguments, so the run branch normally assigns the
            // extras directly.
            arguments?.putAll(intent.extras) ?: run {
                arguments = intent.extras
            }
        }
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        trackPageExposure()
    }

    fun findChildFragment(tag: String): Fragment? {
        // Uses the same tag as init, and yields null if either fragment is missing.
        val parentFragment = supportFragmentManager.i0("GalleryPickFragment")
        return parentFragment?.childFragmentManager?.i0(tag)
    }
}
