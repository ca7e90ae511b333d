/*
 * Shows the report form by hosting a LiveReportFragment that receives the intent extras. It closes
 * itself when a report finishes, that is, when either a ReportSuccess event or an XBaseEvent named
 * "ReportChatSuccess" arrives over EventBus.
 */
package com.rallenia.obteto.live.ui

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.event.ReportSuccess
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.ActivityLiveReportBinding
import com.rallenia.obteto.live.ui.fragment.LiveReportFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveReportActivity : BaseViewBindActivity<ActivityLiveReportBinding>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShareResponse(event: ReportSuccess){
        finish()
    }

    override fun createViewBinding(): ActivityLiveReportBinding {
        // 在这你可以进行主题设置，确保在super.createViewBinding()之前调用
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        return super.createViewBinding()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.flContent, LiveReportFragment().apply {
                arguments = intent.extras
            })
        }.commitAllowingStateLoss()
        registerEventBusWithLifecycle(this) // mended: the activity's own extension (the call passed the activity where the View form wants a view)
    }

    /**
     * Same method name as the handler above but a different parameter type; EventBus picks the
     * handler by event class and calls it on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShareResponse(event: XBaseEvent){
        if ("ReportChatSuccess" == event.name){
            finish()
        }
    }
}
