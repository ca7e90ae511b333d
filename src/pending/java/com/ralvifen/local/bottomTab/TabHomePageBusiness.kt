/*
 * Manages the home screen's bottom tab strip as one shared instance. It reads the tab order from a
 * JSON list in preferences, falling back to a built-in list whose startup tab depends on whether
 * the user is newly registered. Each listed MainTabMode gets its config position as page and tab
 * index, and its TabItem class is instantiated to collect fragments. setupTabs must run before
 * setupTabItems, which builds the item views and the TabStripController; applyThemeForTab builds
 * them on first use and later swaps day and night icons. Strip events pass through tabItemListener
 * to the TabSelectListener as tab and page indices.
 */
package com.ralvifen.local.bottomTab

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.widget.TruelyBottomItemView
import com.ralvifen.utils.Preferences
import com.ralvifen.utils.resettableLazy
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActMainNewBinding
import java.util.ArrayList
import java.util.HashMap
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import unnamed.DeviceStateHelper
import unnamed.TabItem
import unnamed.TabSelectListener
import unnamed.TabConfigItem
import unnamed.BundleBuilder
import unnamed.ResourceUtil
import unnamed.TabStripController
import unnamed.TabItemSelectionListener
import utils.UserInfoServiceManager

// 主页底部 Tab 管理类
class TabHomePageBusiness private constructor() {
    // 单例
    companion object {
        /**
         * 获取单例实例
         */
        val instance: TabHomePageBusiness
            get() = instanceLazy.value

        /**
         * Kotlin's default lazy is synchronized, so only one instance is ever created.
         */
        private val instanceLazy =
            lazy { TabHomePageBusiness() }
    }

    /**
     * setupTabs and clearTabState clear this, so the listener has to be registered after
     * setupTabs.
     */
    private var tabSelectListener: TabSelectListener? = null
    /**
     * Null until setupTabItems runs, so selection and badge calls made before that do nothing.
     */
    private var tabStrip: TabStripController? = null

    private var navigationTabBg: View? = null
    private var navigationBgRes: Int = 0

    private var pageNavigation: PageNavigation? = null
    /**
     * Tracks whether night icons are shown; applyThemeForTab compares against it to skip redundant
     * icon swaps.
     */
    private var nightMode: Boolean = false

    /**
     * i is the newly chosen tab and i2 the previously selected one, which is the tab a special tab
     * reverts to.
     */
    private val tabItemListener = object : TabItemSelectionListener {
        override fun onSelected(
            i: Int,
            i2: Int
        ) {
            // A special tab reports the click but reselects i2 without animation, so the highlight
            // stays put. Example: special tab 2 tapped from 0 calls setSelect(0, false), then the
            // listener gets (2, 0, page of 2, page of 0, true).
            val specialEvent =
                tabModeMap[i]?.isSpecialSelectedEventTab().orFalse()
            // 特殊标签，不切换
            if (specialEvent) {
                tabStrip?.setSelect(
                    i2,
                    false
                )
            }
            // Called for every selection, special or not; a tab with no TabItem in tabModeMap
            // reports page index -1.
            tabSelectListener?.onTabSelected(
                i,
                i2,
                getPageIndex(i),
                getPageIndex(i2),
                specialEvent
            )
        }

        // A repeated tap goes to that tab's TabItem; a tab without one ignores it.
        override fun onRepeat(i: Int) {
            tabModeMap[i]?.onRepeatClick()
        }
    }

    /**
     * Input on the bar is disabled while it is hidden. Devices with the animation disabled or a
     * fixed bar just toggle visibility; all others slide the bar and its background.
     */
    fun setNavigationHidden(hidden: Boolean,animate: Boolean = true
    ) {
        setUserInputEnabled(!hidden)
        if (DeviceStateHelper.isNavigationAnimationDisabled() || DeviceStateHelper.isNavigationFixed()
        ) {
            pageNavigation?.visibility =
                if (hidden) View.INVISIBLE else View.VISIBLE
            navigationTabBg?.visibility =
                if (!hidden) View.VISIBLE else View.INVISIBLE
            pageNavigation?.setBackgroundResource(
                R.color.transparent
            )
            return
        }
        // navigationHeight stays 0 until a measured height has been read, so the first call is
        // posted to run after layout.
        if (navigationHeight == 0) {
            pageNavigation?.post {
                animateNavigationVisibility(
                    hidden,
                    animate
                )
            }
        } else {
            animateNavigationVisibility(hidden,animate)
        }
    }

    private fun animateNavigationVisibility(hidden: Boolean,
        animate: Boolean
    ) {
        // Both views come from setupTabs; without them this does nothing.
        pageNavigation ?: return
        navigationTabBg ?: return

        val isFull = hidden
        // The height is cached so later calls from setNavigationHidden can run at once without
        // posting.
        val barHeight = pageNavigation?.measuredHeight ?: return
        navigationHeight = barHeight

        // 未初始化布局，先直接设置
        if (barHeight == 0) {
            pageNavigation?.visibility =
                if (hidden) View.INVISIBLE else View.VISIBLE
            navigationTabBg?.visibility =
                if (!isFull) View.VISIBLE else View.INVISIBLE
            return
        }

        // Both views stay visible because hiding is done by sliding them off by the bar height,
        // not by visibility.
        pageNavigation?.visibility = View.VISIBLE
        navigationTabBg?.visibility = View.VISIBLE

        // Example with a bar 150 px tall: hiding animates translationY from 0 to 150, showing from
        // 150 to 0.
        val startTranslationY: Float =
            if (isFull) 0f else barHeight.toFloat()
        val endTranslationY: Float =
            if (isFull) barHeight.toFloat() else 0f
        val translationButtonY = pageNavigation!!.translationY
        // The animation starts from a fixed value, not the current one, so without this check
        // showing an already shown bar would jump to 150 and slide back.
        if (endTranslationY == translationButtonY) {
            return
        }
        if (!animate) {
            pageNavigation?.translationY = endTranslationY
            navigationTabBg?.translationY = endTranslationY
            return
        }
        // Both views get the same values and the same 200 ms so the background stays aligned with
        // the bar.
        val animatorSet = AnimatorSet()
        val animMain =
            ObjectAnimator.ofFloat(
                pageNavigation,
                "translationY",
                startTranslationY,
                endTranslationY
            )
        val animBg =
            ObjectAnimator.ofFloat(
                navigationTabBg,
                "translationY",
                startTranslationY,
                endTranslationY
            )
        animatorSet.playTogether(animMain, animBg)
        animatorSet.duration = 200
        animatorSet.start()
    }

    /**
     * Recomputes the indices, then takes the page index of the first config entry flagged
     * startupDisplay, or 0 if none is flagged or its name matches no MainTabMode. Example: the
     * default list flags discover_tab, its third entry, so a mode with that tabName gets page
     * index 2 and 2 is returned.
     */
    val initTabIndexLazy = resettableLazy {
        assignTabIndices()

        val firstTab =
            loadTabConfig().firstOrNull { return@firstOrNull it.isStartupDisplay() }
                ?: return@resettableLazy 0
        val tabMode =
            MainTabMode.entries.find { return@find it.tabName == firstTab.tabName() }
        val registerNow = UserInfoServiceManager.isRegisterNow
        tabMode?.pageIndex ?: 0
    }

    val initTabIndex by initTabIndexLazy

    /**
     * 保存tab配置
     */
    fun saveTabConfig(config: ArrayList<TabConfigItem>) {
        // Saved under the same key loadTabConfig reads, so the order and startup flag take effect
        // on the next load.
        Preferences.getSP().putValueCommit(
            "SPNAME_MAIN_TAB_CONFIG",
            GsonUtil.getGson().toJson(config)
        )
    }

    /**
     * Flags only the entries whose tabName equals firstShow and clears the rest; if none matches,
     * nothing is saved and the old startup tab stays.
     */
    fun setStartupTab(firstShow: String) {
        val tabConfigList = loadTabConfig()
        tabConfigList.forEach {
            it.setStartupDisplay(it.tabName() == firstShow)
        }
        val find =
            tabConfigList.firstOrNull { return@firstOrNull it.isStartupDisplay() }
                ?: return
        saveTabConfig(tabConfigList)
    }

    private fun setUserInputEnabled(enabled: Boolean) {
        pageNavigation?.setUserInputEnable(enabled)
    }


    /**
     * Null means not checked yet; setupTabs and clearTabState set it back to null.
     */
    private var userInfoChecked: Boolean? = null

    /**
     * Calls checkUserInfo at most once between resets and returns true after that.
     */
    fun isUserInfoChecked(): Boolean {
        if (userInfoChecked == null) {
            UserInfoServiceManager.checkUserInfo()
            userInfoChecked = true
        }
        return userInfoChecked.orFalse()
    }


    // 配置相关
    private var tabItemMap = HashMap<Int, BaseTabItem>()
    /**
     * Keyed by tab index, the entry's position in the stored config.
     */
    private var tabModeMap = HashMap<Int, TabItem>()
    /**
     * Filled in ascending tab-index order by setupTabs and read by page index.
     */
    private var fragments = ArrayList<Fragment>()
    private var fragmentSparseArray = SparseArray<Fragment>()

    /**
     * Returns null when the tab has no TabItem or its page index falls outside the fragment list.
     */
    fun getFragment(tab: Int): Fragment? {
        val tabModel = tabModeMap[tab]
        val pageIndex = tabModel?.pageIndex() ?: -1
        return if (pageIndex >= 0 && pageIndex < fragments.size) {
            fragments[pageIndex]
        } else {
            null
        }
    }

    fun getPageIndex(tab: Int): Int {
        return tabModeMap[tab]?.pageIndex() ?: -1
    }

    fun getTabMode(tab: Int): TabItem? {
        // 根据 Tab 索引返回 Tab 模式
        return tabModeMap[tab]
    }

    /**
     * Five tabs with discover_tab as the startup tab, used for existing users.
     */
    private var defaultTabConfigJson: String =
        "[\n  {\n    \"pageName\":\"space_tab\",\n  \t\"startupDisplay\":false\n  },\n  {\n    \"pageName\":\"store_tab\",\n  \t\"startupDisplay\":false\n  },\n  {\n    \"pageName\":\"discover_tab\",\n  \t\"startupDisplay\":true\n  },\n  {\n    \"pageName\":\"chat_im_tab\",\n  \t\"startupDisplay\":false\n  },\n  {\n    \"pageName\":\"personal_center_tab\",\n  \t\"startupDisplay\":false\n  }\n]"


    /**
     * Same order, but space_tab starts first for a newly registered user.
     */
    private var newUserTabConfigJson: String =
        "[\n  {\n    \"pageName\":\"space_tab\",\n  \t\"startupDisplay\":true\n  },\n  {\n    \"pageName\":\"store_tab\",\n  \t\"startupDisplay\":false\n  },\n  {\n    \"pageName\":\"discover_tab\",\n  \t\"startupDisplay\":false\n  },\n  {\n    \"pageName\":\"chat_im_tab\",\n  \t\"startupDisplay\":false\n  },\n  {\n    \"pageName\":\"personal_center_tab\",\n  \t\"startupDisplay\":false\n  }\n]"

    private fun getDefaultTabConfig(): String {
        val registerNow = UserInfoServiceManager.isRegisterNow
        return if (UserInfoServiceManager.isRegisterNow) {
            newUserTabConfigJson
        } else {
            defaultTabConfigJson
        }
    }

    /**
     * The built-in list is used both when the key is missing and when the stored value is empty.
     * Gson builds a new list on each call, so edits persist only through saveTabConfig.
     */
    fun loadTabConfig(): ArrayList<TabConfigItem> {
        val tabConfigString = Preferences.getSP().getValue(
            "SPNAME_MAIN_TAB_CONFIG",
            getDefaultTabConfig()
        )
        val jsonUtils =
            if (TextUtils.isEmpty(tabConfigString)
            ) getDefaultTabConfig()
            else tabConfigString
        return GsonUtil.getGson().fromJson(
            jsonUtils,
            object : TypeToken<ArrayList<TabConfigItem>>() {}.type
        )
    }

    /**
     * Returns the live list; setupTabs and clearTabState clear it in place.
     */
    fun getFragments(): ArrayList<Fragment> {
        return fragments
    }

    /**
     * Every mode is reset to -1 first so a mode left out of the current config stays excluded.
     * Example: config [space, store, discover] gives those modes 0, 1 and 2; an entry with an
     * unknown name is skipped but still uses up its position.
     */
    private fun assignTabIndices() {
        MainTabMode.entries.forEach {
            it.pageIndex = -1
            it.tabIndex = -1
        }
        loadTabConfig().forEachIndexed forEachLoop@{ index: Int, it: TabConfigItem ->
            val mode =
                MainTabMode.entries.find { mode -> it.tabName() == mode.tabName }
                    ?: return@forEachLoop
            mode.pageIndex = index
            mode.tabIndex = index
        }
    }

    // 初始化 Tab 模式并收集对应的 Fragment
    fun setupTabs(
        pageNavigationView: PageNavigation,
        navigationTabBgFl: View,
        registerNow: Boolean,
        viewBinding: ActMainNewBinding
    ) {
        // Same reset as clearTabState, so calling this again rebuilds everything from scratch.
        this.userInfoChecked = null
        this.tabSelectListener = null
        this.pageNavigation = null
        this.tabStrip = null
        this.navigationTabBg = null
        this.tabItemMap.clear()
        this.tabModeMap.clear()
        this.fragments.clear()
        this.fragmentSparseArray.clear()

        assignTabIndices()
        this.tabModeMap.clear()
        this.nightMode = false
        this.pageNavigation = pageNavigationView
        this.navigationTabBg = navigationTabBgFl
        // Only modes in the config that have a class get a TabItem, created by reflection through
        // a no-argument constructor.
        MainTabMode.entries
            .filter {
                it.tabIndex != -1 && it.clazz != null
            }
            .forEach {
                tabModeMap[it.tabIndex] =
                    it.clazz!!.java.newInstance()
            }
        // Sorting the keys keeps the fragment order the same as the tab order.
        tabModeMap.keys.sorted().forEach {
            val tabItem = tabModeMap[it] ?: return@forEach
            val fragment = tabItem.targetFragment() ?: return@forEach
            // Only the Space tab's fragment receives the from_register flag.
            if (it == MainTabMode.Space.tabIndex) {
                fragment.arguments = BundleBuilder
                    .of(Pair("from_register", registerNow))
            }
            fragments.add(fragment)
        }
    }

    // 设置 Tab 项（支持切换夜间模式）
    @SuppressLint("ClickableViewAccessibility")
    fun setupTabItems(
        nightMode: Boolean
    ) {
        // nightMode is stored even when no navigation view is attached and nothing gets built.
        this.nightMode = nightMode
        val navigationView = this.pageNavigation ?: return
        val customBuilder = navigationView.h()
        tabModeMap.forEach { (index, tabItem) ->
            val tabName = tabItem.tabName()
            val tabIcon =
                if (nightMode) tabItem.targetIconNight() else tabItem.targetIconDay()
            val tabSelectedIcon =
                if (nightMode) tabItem.targetIconNightSelected() else tabItem.targetIconSelected()
            val truelyTabItemView = buildTabItem(
                tabIcon,
                tabSelectedIcon,
                tabName,
                tabItem.isBigIcon()
            )
            this.tabItemMap[index] = truelyTabItemView
            customBuilder.a(truelyTabItemView)
        }
        // Selection and repeat events arrive only once the listener is attached to this
        // controller.
        val controller = customBuilder.b()
        tabStrip = controller
        controller?.apply {
            // 关键: 处理Tab被选中选中
            addTabItemSelectedListener(
                tabItemListener
            )
        }
    }

    /**
     * isSpace carries the TabItem's isBigIcon flag and selects the big icon style.
     */
    private fun buildTabItem(icon: Int,selectIcon: Int,str: String,
        isSpace: Boolean
    ): BaseTabItem =
        TruelyBottomItemView(
            pageNavigation?.context
        ).apply {
            bindData(
                icon,
                selectIcon,
                str,
                if (isSpace) {
                    TruelyBottomItemView.STYLE_BIG_ICON
                } else {
                    TruelyBottomItemView.STYLE_NORMAL_ICON
                }
            )
        }


    /**
     * Only the Space tab in dark mode gets the dark background; every other case uses the standard
     * drawable.
     */
    private fun updateNavigationBackground(
        isDarkMode: Boolean,
        tabIndex: Int
    ) {
        val navigationBg = when (tabIndex) {
            MainTabMode.Space.tabIndex -> {
                if (isDarkMode) R.drawable.navigation_bottom_bg_dark else R.drawable.navigation_bottom_bg
            }

            else -> R.drawable.navigation_bottom_bg
        }
        navigationBgRes = navigationBg
        navigationTabBg?.setBackgroundResource(navigationBg)
    }

    var navigationHeight: Int = 0

    /**
     * On the first call no items exist yet, so they are built with isDarkMode as given, whatever
     * the tab, and the tab is selected. Later calls use night icons only on the Space tab in dark
     * mode, and swap icons only when that differs from the current state. Example: dark mode on
     * another tab gives false, so day icons are applied.
     */
    fun applyThemeForTab(
        isDarkMode: Boolean,
        tabIndex: Int
    ) {
        val nightMode = isDarkMode
        updateNavigationBackground(
            nightMode,
            tabIndex
        )
        if (tabItemMap.size == 0) {
            setupTabItems(nightMode = nightMode)
            selectTab(
                tabIndex,
                smooth = true
            )
            return
        }
        val changeNightMode =
            tabIndex == MainTabMode.Space.tabIndex && nightMode

        if (this.nightMode == changeNightMode) return
        this.nightMode = changeNightMode

        tabItemMap.forEach { (index, tabItem) ->
            // 根据夜间模式切换切换 menu 样式
            if (changeNightMode) {
                applyNightTabIcons(
                    index,
                    tabItem
                )
            } else {
                applyDayTabIcons(
                    index,
                    tabItem
                )
            }
        }
    }

    /**
     * Drops view references and maps so the shared instance keeps none of the screen's views;
     * nightMode and navigationHeight are kept.
     */
    fun clearTabState() {
        this.userInfoChecked = null
        this.tabSelectListener = null
        this.pageNavigation = null
        this.tabStrip = null
        this.navigationTabBg = null
        this.tabItemMap.clear()
        this.tabModeMap.clear()
        this.fragments.clear()
        this.fragmentSparseArray.clear()
    }

    fun setTabSelectListener(onTabItemSelectedListener: TabSelectListener) {
        tabSelectListener = onTabItemSelectedListener
    }

    /**
     * The Personal tab only shows a dot when the count is positive. Other tabs treat Int.MAX_VALUE
     * as a dot, clamp zero or less to 0, and show any other count as a number, so 5 shows 5 and -3
     * shows 0.
     */
    fun setTabMessageCount(tab: Int,messageCount: Int) {
        if (tab == MainTabMode.Personal.tabIndex) {
            tabStrip?.setHasMessage(
                MainTabMode.Personal.tabIndex,
                messageCount > 0
            )
        } else {
            if (messageCount == Int.MAX_VALUE) {
                tabStrip?.setHasMessage(
                    tab,
                    true
                )
            } else if (messageCount <= 0) {
                tabStrip?.setMessageNumber(
                    tab,
                    0
                )
            } else {
                tabStrip?.setMessageNumber(
                    tab,
                    messageCount
                )
            }
        }

    }

    fun setTabHasMessage(
        tab: Int,
        has: Boolean
    ) {
        tabStrip?.setHasMessage(tab, has)
    }


    // 选中指定 Tab
    fun selectTab(
        tab: Int,
        smooth: Boolean
    ) {
        // Does nothing until setupTabItems has built the strip.
        tabStrip?.setSelect(tab, smooth)
    }


    // 辅助方法：设置夜间/日间图标
    private fun applyNightTabIcons(index: Int, tabItem: BaseTabItem) {
        tabModeMap[index]?.let {
            ResourceUtil.getDrawable(it.targetIconNightSelected())?.apply {
                tabItem.setSelectedDrawable(this)
            }
        }
        tabModeMap[index]?.let {
            ResourceUtil.getDrawable(it.targetIconNight())?.apply {
                tabItem.setDefaultDrawable(this)
            }
        }
    }

    private fun applyDayTabIcons(index: Int, tabItem: BaseTabItem) {
        tabModeMap[index]?.let {
            ResourceUtil.getDrawable(it.targetIconSelected())?.apply {
                tabItem.setSelectedDrawable(this)
            }
        }
        tabModeMap[index]?.let {
            ResourceUtil.getDrawable(it.targetIconDay())?.apply {
                tabItem.setDefaultDrawable(this)
            }
        }
    }
}
