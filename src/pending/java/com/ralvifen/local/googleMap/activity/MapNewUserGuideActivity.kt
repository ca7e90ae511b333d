/*
 * Shows a four-page guide banner for the map, with a tab row as page dots, until the user has seen
 * it once. showIfFirstTime checks a per-uid disk flag and launches the activity when that flag is
 * not true. onCreate sets the flag at once, so the guide counts as seen even if the user leaves
 * early. The previousPage extra controls both back handling and the exit button: only "NOMAL_PAGE"
 * lets back close the screen and makes the button open MapActivity before finishing.
 */
package com.ralvifen.local.googleMap.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.xarc.xstorage.YacStorageType
import com.ralvifen.xarc.xstorage.xStorageManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import unnamed.GuideBannerAdapter
import unnamed.GuidePage
import unnamed.StatusBarStyler
import utils.UserInfoServiceManager

/**
 * 地图页 引导页
 */

class MapNewUserGuideActivity : BaseActivity() {
    /**
     * Keeps the tab icons in step with the banner, since the tab row has no link to the pager
     * itself.
     */
    class TabSyncPageListener(private val tabLayout: TabLayout) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 当页面滚动时调用
        }

        override fun onPageSelected(position: Int) {
            // 当选中一个新页面时调用
            for (i in 0 until 4) {
                if (position == i) {
                    tabLayout.getTabAt(position)?.setIcon(R.drawable.icon_map_new_user_guide_banner_selected)
                } else {
                    tabLayout.getTabAt(i)?.setIcon(R.drawable.icon_map_new_user_guide_banner_unselected)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 当页面滚动状态改变时调用
        }
    }

// 引导页数组数据

    private val previewStringRes = mutableListOf(
        R.string.map_map_zone_newuser_slide1,
        R.string.map_map_zone_newuser_slide3,
        R.string.map_map_zone_newuser_slide2,
        R.string.map_map_zone_newuser_slide4
    )
    /**
     * onCreate reads indices 0 to 3 from both lists and pairs them by index, so each list needs at
     * least four entries.
     */
    private val previewImageRes = mutableListOf(
        R.mipmap.icon_map_new_user_guide_preview1,
        R.mipmap.icon_map_new_user_guide_preview2,
        R.mipmap.icon_map_new_user_guide_preview3,
        R.mipmap.icon_map_new_user_guide_preview4
    )

    /**
     * Holds "NOMAL_PAGE" only until onCreate replaces it with the intent value.
     */
    private var previousPage = "NOMAL_PAGE"
    /**
     * For any other previousPage, back is ignored, and the user must leave through the button.
     */
    override fun onBackPressed() {
        // 只有从普通页面进入时才响应返回
        if (previousPage == "NOMAL_PAGE") {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_new_user_guide)
        // 修改状态栏
        StatusBarStyler.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        // 将 用户首次看过地图引导页设为 true
        xStorageManager.setValue(true, "displayed_map_new_user_guide", YacStorageType.DISK, "map_new_user_guide" + UserInfoServiceManager.uid)
        // A missing extra becomes "MAP_PAGE", so back is blocked and the button only finishes.
        previousPage = intent.getStringExtra("previousPage") ?: "MAP_PAGE"
        // 引导页切换指示点
        val tabLayout = findViewById<TabLayout>(R.id.tablayout)
        // A height of 0 hides the underline, so selection is shown only by the tab icons.
        tabLayout.setSelectedTabIndicatorHeight(0)
        // 引导页
        val banner = findViewById<Banner<GuidePage, GuideBannerAdapter>>(R.id.banner_banner)
        val guidePages = ArrayList<GuidePage>()
        for (i in 0 until 4) {
            val imageRes = previewImageRes[i]
            val titleText = getString(previewStringRes[i])
            guidePages.add(GuidePage(imageRes, titleText))
        }

        val mapGuideBannerAdapter = GuideBannerAdapter(guidePages)
        val page2D = banner.getViewPager2()
        // Two pages on each side stay created.
        page2D.offscreenPageLimit = 2

        banner.setAdapter(mapGuideBannerAdapter)
        // The banner turns pages on its own every 4000 ms.
        banner.setLoopTime(4000)

        // 引导页 tab 页轮转
        for (i in 0 until 4) {
            // The first tab starts selected because the listener changes icons only when a page is
            // selected.
            if (i == 0) {
                tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.icon_map_new_user_guide_banner_selected))
            } else {
                tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.icon_map_new_user_guide_banner_unselected))
            }
        }
        val pageChangeListener = TabSyncPageListener(tabLayout)
        banner.addOnPageChangeListener(pageChangeListener)
        val butGoMap = findViewById<MaterialButton>(R.id.mbtn_go_map)
        butGoMap.setOnClickListener {
            if (previousPage == "NOMAL_PAGE") {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra("mode", "bZone")
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            // finish runs in every case, so for non-"NOMAL_PAGE" callers the guide just closes.
            finish()
        }
    }

    companion object {
        /**
         *
         * @param activity
         * @return 是否拦截
         */
        fun showIfFirstTime(activity: Activity, prePage: String): Boolean {
            // The key matches the one written in onCreate; null and false both count as unseen,
            // and true tells the caller the guide was launched.
            return if (xStorageManager.getValue("displayed_map_new_user_guide", YacStorageType.DISK, "map_new_user_guide" + UserInfoServiceManager.uid, false, Boolean::class.java) != true) {
                val intent = Intent(activity, MapNewUserGuideActivity::class.java)
                intent.putExtra("previousPage", prePage)
                activity.startActivity(intent)
                true
            } else {
                false
            }
        }
    }
}
