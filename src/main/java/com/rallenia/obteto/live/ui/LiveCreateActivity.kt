/*
 * Hosts the voice room creation screen as a single fragment. The activity paints black system
 * bars, then puts a LiveCreateFragment built from its launch extras into its container. Launches
 * made through realStartActivity get a fade-in transition.
 */
package com.rallenia.obteto.live.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.live.databinding.ActivityLiveCreateBinding
import com.rallenia.obteto.live.ui.fragment.LiveCreateFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.track.annotations.TrackNodeConfig

@TrackNodeConfig(isExpose = false, pageName = "PageVoiceRoomCreate")
class LiveCreateActivity : BaseViewBindActivity<ActivityLiveCreateBinding>() {
    /**
     * Built on first access, which happens inside initView; when the intent carries no extras, the
     * fragment still gets an empty Bundle rather than null.
     */
    private val liveCreateFragment by lazy { LiveCreateFragment.newInstance(intent.extras ?: Bundle()) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(com.rallenia.obteto.live.R.color.black)
            .statusBarDarkFont(false)
            .navigationBarColor(com.rallenia.obteto.live.R.color.black)
            .init()

        val fragment: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragment.replace(
            com.rallenia.obteto.live.R.id.activity_live_create,
            liveCreateFragment,
            LiveCreateFragment::class.java.canonicalName
        )
        // Allowing state loss keeps the commit from throwing if state was already saved, and
        // replace leaves only this fragment in the container.
        fragment.commitAllowingStateLoss()
    }

    override fun realStartActivity(intent: Intent) {
        super.realStartActivity(intent)
        // Must follow the base start call, because the animation override applies to the
        // transition that call has just begun.
        overridePendingTransition(com.rallenia.obteto.common.R.anim.anim_act_alpha_enter,com.rallenia.obteto.common.R.anim.anim_act_hold)
    }

}
