/*
 * Shows the event-space chat fragment as the whole content of this screen, passing it the
 * launching intent's extras. When the activity is created, it sets a status bar colour with dark
 * icons. Pressing back closes the screen directly.
 */
package com.ralvifen.local.eventSpace

import android.os.Bundle
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityEventSpaceBinding

class EventSpaceActivity:BaseViewBindActivity<ActivityEventSpaceBinding>() {
    /**
     * Built lazily on first use in initView, so the intent extras are read only at that point.
     */
    private val chatFragment by lazy {
        EventSpaceChatFragment.newInstance(intent.extras)
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().apply {
            // Replace swaps out any fragment already sitting in the container instead of stacking
            // another on top of it.
            replace(R.id.fragment_container, chatFragment)
            commit()
        }
        intent.getStringExtra("targetId")

    }

    override fun onBackPressed() {
        finish()
    }
    override fun createViewBinding(): ActivityEventSpaceBinding {
        return ActivityEventSpaceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).
        statusBarColor(R.color.color_FFFFFF_40).
        statusBarDarkFont(true).
        init();
    }
}
