/*
 * Shows the open-network-settings layout after styling the window through w75. Its button opens
 * ResourceCleanFragment inside a SubpageActivity.
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.activity.SubpageActivity
import com.ralvifen.local.fragment.ResourceCleanFragment
import com.rallenia.obteto.R
import unnamed.w75

class NetworkSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Replaces a null state with an empty Bundle, so super never receives null.
        super.onCreate(savedInstanceState ?: Bundle())
        w75.D0(this).run {
            s0(R.color.WHITE)
            u0(true)
            M()
        }
        setContentView(R.layout.activity_open_network_settings)
        findViewById<View>(R.id.btnGoSetting)
            .setOnClickListener { openResourceClean(this, it) }
    }

    companion object {
        /** Opens [ResourceCleanFragment] in a [SubpageActivity]. */
        private fun openResourceClean(activity: NetworkSettingActivity, v: View) {
            // SubpageActivity receives the fragment as its class name string.
            SubpageActivity.LAUNCHER.launch(activity, ResourceCleanFragment::class.java.name)
        }
    }
}
