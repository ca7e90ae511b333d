/*
 * Shows a screen with a white status bar and dark status icons. Its button opens a subpage hosting
 * the resource-clean fragment, and its top bar gets a privacy title.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.ResourceCleanFragment
import com.rallenia.obteto.local.view.SubpageTopBar

class NetworkSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is swapped for an empty Bundle before reaching the base class.
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.with(this).statusBarColor(R.color.WHITE).statusBarDarkFont(true).init()
        setContentView(R.layout.activity_open_network_settings)
        findViewById<View>(R.id.btnGoSetting).setOnClickListener {
            SubpageActivity.startActivity(this, ResourceCleanFragment::class.java.name)
        }
        findViewById<SubpageTopBar>(R.id.subpage_top_bar)
            .setTitleText(R.string.settings_privacy_nonetwork_title_android)
    }
}
