/*
 * Hosts SoulmateFragment in the clContent container and hands it the launching intent's extras as
 * arguments. The status bar is made transparent with dark font. The fragment is created once per
 * activity instance, so later intents reuse it.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ActivitySoulmateBinding
import com.rallenia.obteto.local.u3d.U3DActivity
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import utils.SoulmateTrack

@TrackNodeConfig(
    isExpose = false,
    pageName = "PageQupidChat")
class SoulmateActivity : U3DActivity() {
    /**
     * This lazy value is first read in onCreate, so its initial arguments are the extras of the
     * intent that started the activity.
     */
    private val soulmateFragment by lazy {
        SoulmateFragment()
            .apply {
                arguments = intent.extras
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySoulmateBinding.inflate(layoutInflater).root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true).init()

        supportFragmentManager.beginTransaction().apply {
            // replace removes any fragment already in clContent and tags the new one with its
            // canonical class name.
            replace(R.id.clContent, soulmateFragment, SoulmateFragment::class.java.canonicalName)
        }.commitAllowingStateLoss()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the arguments object on the existing fragment changes here; nothing re-adds or
        // recreates it.
        soulmateFragment.arguments = intent.extras
        // Tracking runs only when the new intent carries extras.
        intent.extras?.let {
            SoulmateTrack.initSoulmateAIChat(it)
        }
    }

    companion object {
        const val SOULMATE_ID = "8krolRjjgqOHW5c"
    }

}
