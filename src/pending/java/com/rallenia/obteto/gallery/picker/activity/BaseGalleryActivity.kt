package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.event.BackPressedEvent
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import com.rallenia.obteto.gallery.picker.fragments.GalleryPickFragment
import com.rallenia.obteto.statistic.StatisticUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 *  相册基础界面
 */
abstract class BaseGalleryActivity : BaseActivity() {

    lateinit var fragment: GalleryPickFragment

    /**
     *  关闭界面
     */
    @Subscribe
    fun closePage(event: CloseKitActivityEvent) {
        finish()
    }

    fun getGalleryFragment(tag: String): Fragment? {
        // Searches the child fragments of the fragment that init adds under the tag
        // "GalleryPickFragment", so it returns null before that transaction runs.
        return supportFragmentManager.findFragmentByTag("GalleryPickFragment")?.childFragmentManager?.findFragmentByTag(
            tag
        )
    }

    open fun configMode(): Int {
        return 2
    }

    open fun configTag(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // Intent extras are merged into any arguments the fragment already has; otherwise they
        // become its arguments.
        fragment = GalleryPickFragment().apply {
            mode = configMode()
            arguments?.apply {
                putAll(intent.extras)
            } ?: run {
                arguments = intent.extras
            }
        }

        // init runs after fragment is assigned, because subclasses overriding init read fragment.
        init()
    }

    open fun init() {
        initFullScreenConfig()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, "GalleryPickFragment")
            .commitAllowingStateLoss()
    }

    /**
     * 1.全面屏适配
     * 2.沉浸式
     */
    override fun initFullScreenConfig() {
        setNeedFullScreen(true)
        configMode()
    }


    fun onStatisticsExpose() {
        StatisticUtils.onEventStatistic("exposePage", JSONObject().apply {
            put("page", "PageImportAlbum")
        })
    }


    override fun onResume() {
        super.onResume()
        onStatisticsExpose()
    }

    override fun onBackPressed() {
        // The fragment can consume back, for example to close an inner screen, before the activity
        // finishes.
        if (fragment.onBackPressed()) return
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        // BackPressedEvent is posted before unregistering, so this activity's own subscribers are
        // already detached from the decision only by order here.
        EventBus.getDefault().post(BackPressedEvent())
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(sticky = false)
    fun onEvent(event: GalleryPreviewFinishEvent) {
        finish()
    }

}
