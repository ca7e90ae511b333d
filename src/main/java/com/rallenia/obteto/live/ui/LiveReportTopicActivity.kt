/*
 * Works like the plain report screen but hosts LiveReportTopicFragment: a white status bar with
 * dark icons, the fragment added once with the intent extras, and the activity finishing when a
 * ReportSuccess event is posted. Event registration happens in initView after the fragment
 * transaction.
 */
package com.rallenia.obteto.live.ui

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.event.ReportSuccess
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.ActivityLiveReportBinding
import com.rallenia.obteto.live.ui.fragment.LiveReportTopicFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveReportTopicActivity : BaseViewBindActivity<ActivityLiveReportBinding>() {
    override fun createViewBinding(): ActivityLiveReportBinding {
        // 在这你可以进行主题设置，确保在super.createViewBinding()之前调用
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        return super.createViewBinding()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Skipped when restoring, because the fragment manager brings back the fragment it already
        // holds in flContent.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.flContent, LiveReportTopicFragment().apply {
                    arguments = intent.extras
                })
            }.commitAllowingStateLoss()
        }
        registerEventBusWithLifecycle(this) // mended: the activity's own extension (the call passed the activity where the View form wants a view)
    }

    /**
     * Runs on the main thread; any ReportSuccess posted while the activity is registered closes
     * this screen, whoever posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShareResponse(event: ReportSuccess){
        finish()
    }
}
