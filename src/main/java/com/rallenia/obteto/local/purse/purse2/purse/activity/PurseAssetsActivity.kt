/*
 * Shows wallet asset categories as tabs, each backed by its own fragment in a shared container.
 * The view model's menu list is numbered by position and turned into custom tabs. Selecting a tab
 * shows that menu's fragment and hides the one shown before. Fragments are created once and found
 * again by a tag built from the menu id. A "finish" event closes the screen, and selecting the
 * giftable tab clears its red badge.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.u3d.IU3DPage
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.model.wallet.AssetsMenuBean
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseActivityHomeBinding
import com.rallenia.obteto.local.purse.purse2.purse.dialog.FrozenWalletDialog
import com.rallenia.obteto.local.purse.purse2.purse.fragment.PurseAssetsBaseFragment
import com.rallenia.obteto.local.purse.purse2.purse.tracker.PurseAssetsTracker
import com.rallenia.obteto.local.purse.purse2.purse.viewmodel.PurseHomeViewModel
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.UserInfoServiceManager
import zap.post

/**
 * Menu ids. Of these, this class only compares against ASSETS_TYPE_GIFTABLE, to decide which tab
 * clears its badge when selected.
 */
const val ASSETS_TYPE_CLOTHES = 1
const val ASSETS_TYPE_PROPS = 2
const val ASSETS_TYPE_GIFTABLE = 3

class PurseAssetsActivity : BaseActivity(), IU3DPage {

    companion object {

        /**
         * The caller's page name is stored under "from", and onCreate hands it to the tracker as
         * the previous page.
         */
        fun open(activity: Activity, fromPage: String) {
            activity.startActivity(Intent(activity, PurseAssetsActivity::class.java).apply {
                putExtra("from", fromPage)
            })
        }
    }

    /**
     * Tab position to start on. It is never reassigned here, so the first tab is always the start
     * tab.
     */
    private var initMenuIndex = 0
    private var isFrozen = 0
    private val binding by lazy { PurseActivityHomeBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PurseHomeViewModel>()
    private val userId by lazy { UserInfoServiceManager.userId }
    /**
     * Filled once by requestMenuList. Each bean's list position equals its menuIndex and its tab
     * id, and switchAssetsFragment relies on that when it reads tabTitleList[currentMenuIndex].
     */
    private val tabTitleList by lazy { arrayListOf<AssetsMenuBean>() }
    private val frozenDialog by lazy { FrozenWalletDialog() }
    /**
     * Combined with a menu id to form a fragment tag; menuId 3 gives "purseAssetsFragment3".
     */
    private val fragmentTag = "purseAssetsFragment"

    /**
     * Stays true until the tab at initMenuIndex has been switched to. Until then, selections of
     * other tabs change only their styling.
     */
    private var isInit = true
    /**
     * -1 means no fragment has been shown yet, so the first switch shows a fragment without hiding
     * another.
     */
    private var currentMenuIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra is recorded as an empty previous page.
        PurseAssetsTracker.previousPage = intent.getStringExtra("from") ?: ""
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false)
            .transparentNavigationBar().init()
        // Paired with unRegister in onDestroy, so events arrive only while the screen exists.
        xEventManager.register(this)
        initListener()
        initView()

        PurseAssetsTracker.exposePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
    }

    /**
     * Runs on the main thread. Null events and any name other than "finish" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        if (event?.name == "finish") {
            finish()
        }
    }

    private fun initListener() {
        binding.ivBack.setOnSafeClickListener {
            finish()
        }
    }

    private fun initView() {
        requestMenuList()
        binding.tlyTitle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only the start tab can end the initial phase. After that, every selection
                // switches fragments.
                if (isInit) {
                    if (tab != null && initMenuIndex == tab.id) {
                        switchAssetsFragment(tab.id)
                        isInit = false
                    }
                } else {
                    // A null tab reaches switchAssetsFragment as a null index, which it ignores.
                    switchAssetsFragment(tab?.id)
                }
                tab?.customView?.apply {
                    val activity = this@PurseAssetsActivity
                    findViewById<TextView>(R.id.tvTabName)?.apply {
                        isSelected = true
                        // isSelected was just set to true, so this line always applies
                        // content_1_p100.
                        setTextColor(getColorRes(if (isSelected) R.color.content_1_p100 else R.color.content_4_p40))
                    }
                    // Only the giftable tab clears its red badge once it has been viewed
                    activity.tabTitleList.firstOrNull { it.menuIndex == tab?.id }
                        ?.takeIf { it.menuId == ASSETS_TYPE_GIFTABLE }
                        ?.let { bean ->
                            bean.hasNew = 2
                            // This runs on every selection of the giftable tab, not only the
                            // first. It also posts a "kRefreshAssetsRedBadge" event carrying
                            // false.
                            findViewById<View>(R.id.vAssetsRedbadge).makeGone()
                            post(XBaseEvent("kRefreshAssetsRedBadge", false))
                        }
                }
            }

            // Resets the leaving tab's text to the content_4_p40 colour.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    findViewById<TextView>(R.id.tvTabName)?.apply {
                        isSelected = false
                        setTextColor(getColorRes(if (isSelected) R.color.content_1_p100 else R.color.content_4_p40))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                /*do nothing*/
            }
        })
    }

    private fun requestMenuList() {
        // Each bean's menuIndex is set to its list position, so the third bean gets 2, and the
        // bean is then appended to tabTitleList.
        viewModel.queryMenuList {
            for (i in 0 until it.size) {
                val bean = it[i]
                bean.menuIndex = i
                tabTitleList.add(bean)
            }

            // Tabs are built only after every bean has its index.
            initFragment()
        }
    }

    private fun initFragment() {
        for (bean in tabTitleList) {
            val index = bean.menuIndex
            val tab = binding.tlyTitle.newTab()
            tab.id = index
            tab.customView = LayoutInflater.from(this).inflate(R.layout.purse_layout_assets_tab, null)
            tab.customView?.apply {
                findViewById<TextView>(R.id.tvTabName)?.apply {
                    text = getString(this@PurseAssetsActivity, bean.menuNameKey)
                    // Only the tab at initMenuIndex starts with the selected styling.
                    isSelected = (index == initMenuIndex)
                    setTextColor(getColorRes(if (isSelected) R.color.content_1_p100 else R.color.content_4_p40))
                }
                // The badge shows only when the bean reports new assets.
                findViewById<View>(R.id.vAssetsRedbadge)?.visibility =
                    if (bean.hasNewAssets()) View.VISIBLE else View.GONE
            }
            tab.customView?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            binding.tlyTitle.addTab(tab)
        }
        // TabLayout selects the first tab as it is added. If that tab is already selected, this
        // call goes to onTabReselected, which does nothing.
        binding.tlyTitle.getTabAt(initMenuIndex)?.select()
    }

    /**
     * Returns the fragment already registered under the menu's tag. Otherwise it creates one with
     * the menu id and category id as arguments, adds it to fly_fragment in its own transaction,
     * and returns that new fragment.
     */
    private fun getFragment(menuId: Int, menuCategoryId: String?): Fragment {
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag + menuId)
        if (fragment == null) {
            fragment = PurseAssetsBaseFragment.newInstance(Bundle().apply {
                putInt("AssetsMenuId", menuId)
                putString("AssetsMenuCategoryId", menuCategoryId)
            })
            supportFragmentManager.beginTransaction()
                .add(R.id.fly_fragment, fragment, fragmentTag + menuId)
                .commitAllowingStateLoss()
        }
        return fragment
    }

    /**
     * Does nothing for a null index or the index already shown. Going from 0 to 2 shows bean 2's
     * fragment, hides bean 0's fragment, and sets currentMenuIndex to 2.
     */
    private fun switchAssetsFragment(targetMenuIndex: Int?) {
        targetMenuIndex?.let { targetIndex ->
            if (currentMenuIndex != targetIndex) {
                val transaction = supportFragmentManager.beginTransaction()
                for (bean in tabTitleList) {
                    if (bean.menuIndex == targetIndex) {
                        val targetFragment = getFragment(bean.menuId, bean.menuCategoryId)
                        if (currentMenuIndex == -1) {
                            transaction.show(targetFragment).commitAllowingStateLoss()
                        } else {
                            val bean = tabTitleList[currentMenuIndex]
                            val currentFragment = getFragment(bean.menuId, bean.menuCategoryId)
                            transaction.show(targetFragment).hide(currentFragment).commitAllowingStateLoss()
                        }
                        currentMenuIndex = targetIndex
                    }
                }
                // The tracking name depends on the tab position, not the menu id. 1 maps to items,
                // 2 maps to award, and every other value, including 0, maps to clothes.
                val tabName = when (targetIndex) {
                    1 -> "items_tab_card"
                    2 -> "award_card"
                    else -> "clothes_tab_card"
                }
                PurseAssetsTracker.clickTab(tabName)
            }
        }
    }

}
