/*
 * Screen that hosts one location-search fragment, built from the launching intent's extras, and
 * styles the status and navigation bars. It records page enter and leave events with the tracker.
 * The back button closes the screen. The OK button reads the fragment's selected location into a
 * JSON object of alias and OSM fields, then closes the screen.
 */
package com.rallenia.obteto.local.showOff

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityShowOffSearchLocationBinding
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import org.json.JSONObject
import service.banner.BannerPageTrace

class ShowOffSearchLocationActivity : BaseViewBindActivity<ActivityShowOffSearchLocationBinding>() {
    /**
     * Created lazily on first access, from initView or the OK click. Both use this one instance,
     * so the click reads the view model of the fragment that is actually shown.
     */
    private val fragment: ShowOffSearchLocationFragment by lazy {
        ShowOffSearchLocationFragment.newInstance(intent.extras)
    }

    override fun createViewBinding(): ActivityShowOffSearchLocationBinding {
        return ActivityShowOffSearchLocationBinding.inflate(layoutInflater)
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

        // Paired with pageOut under the same key in onDestroy, so each visit logs one enter and
        // one leave.
        BannerPageTrace.pageIn("showOffSearchLocation")
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            // Allowing state loss means the commit does not throw if the activity's state has
            // already been saved.
            commitAllowingStateLoss()
        }
        viewBind.btnBack.setOnClickListener {
            finish()
        }
        viewBind.btnOk.setOnClickListener {
            // With no selected location the JSON step is skipped; the screen finishes either way.
            fragment.viewModel.selectLocationAliasItemModel?.let { model ->
                val selectObj = JSONObject().apply {
                    put("aliasName", model.aliasName)
                    put("osmId", model.osmId)
                    put("aliasId", model.fetchAliasId())
                    put("osmName", model.osmName)
                }

            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerPageTrace.pageOut("showOffSearchLocation")
    }

}
