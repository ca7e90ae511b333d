/*
 * Hosts ShowOffLocationFragment in a plain activity and routes the layout's back and finish
 * buttons to it. The fragment is built lazily from the launching intent's extras and placed into
 * fragment_container when the view is set up, so both click handlers act on that same instance.
 * Entering and leaving the page are reported to BannerPageTrace in onCreate and onDestroy.
 */
package com.rallenia.obteto.local.showOff

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityShowOffLocationBinding
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.track.LocalTrack

import service.banner.BannerPageTrace

class ShowOffLocationActivity : BaseViewBindActivity<ActivityShowOffLocationBinding>() {
    /**
     * Lazy creation means the first access, in initView, builds the fragment, and later clicks
     * reuse that instance rather than creating a new one.
     */
    private val fragment: ShowOffLocationFragment by lazy {
        ShowOffLocationFragment.newInstance(intent.extras)
    }

    override fun createViewBinding(): ActivityShowOffLocationBinding {
        return ActivityShowOffLocationBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val supportFragmentManager = this.supportFragmentManager
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()

        viewBind.btnBack.setOnClickListener { fragment.showExitDialog(this) }
        // The click is logged before done() is called, so the event is recorded whatever done()
        // then does.
        viewBind.btnBff.setOnClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .addParams("page", "PageEditLocation")
                    .addParams("card", "finish_card")
                    .build()
            }
            fragment.done()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_FFFFFF_40)
            .navigationBarColor(R.color.color_FFFFFF_40)
            .navigationBarDarkIcon(true)
            .fullScreen(false)
            .statusBarDarkFont(true)
            .init()
        BannerPageTrace.pageIn("showOffLocation")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same page name as pageIn, so the two events pair up.
        BannerPageTrace.pageOut("showOffLocation")
    }
}
