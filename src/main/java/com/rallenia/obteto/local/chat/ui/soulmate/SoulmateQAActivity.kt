/*
 * Hosts the Q&A chat screen: one SoulmateQAFragment in clContent, drawn over two Lottie background
 * animations. The fragment is built lazily from the launch extras, and it also receives the back
 * presses and the extras of later intents.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivitySoulmateQaBinding
import com.rallenia.obteto.local.u3d.U3DActivity
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import utils.SoulmateTrack

/**
 *@description: 答案气泡选择
 */

@TrackNodeConfig(
    pageName = "PageQupidQAChat",
    isExpose = false
)

class SoulmateQAActivity : U3DActivity() {

    private val viewBind by lazy {
        ActivitySoulmateQaBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access with the launch extras as arguments; onCreate, onBackPressed and
     * onNewIntent all use this one instance.
     */
    private val soulmateFragment by lazy {
        SoulmateQAFragment().also { it.arguments = intent.extras }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        soulmateFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.clContent, soulmateFragment, SoulmateFragment::class.java.canonicalName)
        }.commitAllowingStateLoss()

        viewBind.bg.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_bg.json"))
        viewBind.bgLoading.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_loading_bg.json"))

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A later intent reuses the same fragment instance; only its arguments and the tracking
        // state are refreshed, and nothing is added again.
        soulmateFragment.arguments = intent.extras
        intent.extras?.let {
            SoulmateTrack.initSoulmateAIChat(it)
        }
    }

    fun showBg(){
      viewBind.bg.visibility = View.GONE
    }

    companion object {
        const val SOULMATE_ID = "8krolRjjgqOHW5c"
    }
}
