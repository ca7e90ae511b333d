/*
 * Activity that hosts the matching screen: it sets a transparent status bar with dark icons,
 * places a SoulmateFriendMatchingFragment built from the launch extras into clContent, and plays a
 * Lottie background. Back presses and new intents are passed to that same lazily created fragment.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivitySoulmateFriendMatchingBinding
import com.rallenia.obteto.local.u3d.U3DActivity
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import utils.SoulmateTrack

@TrackNodeConfig(isExpose = false, pageName = "PageQupidQAChat")
class SoulmateFriendMatchingActivity : U3DActivity() {

    companion object {
        const val SOULMATE_ID = "8krolRjjgqOHW5c"
    }

    /**
     * Built on first access, so its arguments are the extras of the intent current at that moment,
     * normally the launch intent in onCreate.
     */
    private val soulmateFragment by lazy {
        SoulmateFriendMatchingFragment().apply {
            arguments = intent.extras
        }
    }

    private val viewBind : ActivitySoulmateFriendMatchingBinding by lazy {
        ActivitySoulmateFriendMatchingBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity's default back handling.
        soulmateFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true).init()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.clContent, soulmateFragment, SoulmateFragment::class.java.canonicalName)
            // Allows committing after state is saved, accepting that the change may be lost.
            commitAllowingStateLoss()
        }
        viewBind.bg.setAnimation(LottiePathUtil.getAnimationPath("soulmate/soulmate_ask_bg.json"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        soulmateFragment.arguments = intent.extras
        intent.extras?.let {
            SoulmateTrack.initSoulmateAIChat(it)
        }
    }
}
