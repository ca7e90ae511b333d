/*
 * Builds a chat extension panel: a horizontal strip of icon tabs above a ViewPager of fragments,
 * both filled from a menu that InteractiveDataManager fetches. The constructor wires the pager
 * adapter, the page listeners, a scroll-distance observer, an attach listener and a red-dot
 * collector. getView then starts the menu load, which fills tabBeanList, rebuilds the tab icons
 * and refreshes the adapter. Tab views, tabBeanList entries and pager positions share one index.
 * Scroll values posted to InteractiveTabInstance.scrollLiveData shrink or restore the tab bar, its
 * icons and the background's top margin.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.viewpager.widget.ViewPager
import com.md.imlib.model.Conversation.ConversationType
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.ChatBackgroundManager
import com.rallenia.obteto.local.chat.conversation.utils.RongUtils
import com.rallenia.obteto.local.chat.databinding.RcExtInteractiveTabContainerBinding
import com.rallenia.obteto.local.chat.ui.bean.ActiveActionMessageBean
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.InteractiveMenuBean
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import utils.UserInfoServiceManager

/**
 * mContext is cast to FragmentActivity in initView, so construction throws if it is null or not a
 * FragmentActivity; root is only used as the inflation parent and the view is not attached to it.
 */
class InteractiveBoard(
    private val mContext: Context?,
    private val mLifecycleOwner: LifecycleOwner,
    root: ViewGroup,
    private val conversationType: ConversationType,
    private val targetId: String
) {
    companion object {
        private const val TAG = "InteractiveBoard"
        const val interactivePanelHeight = 250f
    }

    private lateinit var container: View

    /**
     * Inflated on first access, which happens in initView during construction.
     */
    private val viewBind: RcExtInteractiveTabContainerBinding by lazy {
        RcExtInteractiveTabContainerBinding.inflate(LayoutInflater.from(mContext), root, false)
    }
    /**
     * Index of the currently selected page; onPageChanged uses it as the previous page before it
     * is overwritten.
     */
    private var selected = 0
    /**
     * Starts with a null list, and that null is what makes initEmotionTabs fetch; once a menu with
     * a list arrives, later getView calls do not fetch again.
     */
    private var interactiveMenuBean: InteractiveMenuBean = InteractiveMenuBean()
    /**
     * Replaced wholesale on menu load; its size is the adapter count and its order matches the tab
     * views in rcEmotionScrollTab.
     */
    var tabBeanList = arrayListOf<InteractiveMenuBean.MenuBean>()


    private var tabPagerAdapter: TabPagerAdapter? = null
    /**
     * Fragments are created lazily by TabPagerAdapter.getItem and cached by position, so repeated
     * getItem calls return the same instance.
     */
    val menuBeanFragmentMap = hashMapOf<Int, BaseFragment>()

    /**
     * -1 means no pending request; 16 asks doOnResume to click the tab whose menuType is 16, after
     * which it is reset to -1.
     */
    var targetSelectedTab = -1
        set(value) {
            field = value
            if (field != -1) {
                LogUtils.d(TAG, "InteractiveBoard targetSelectedTab: $field")
            }
        }
    /**
     * Set true at construction and on each page selection, and false when a page swipe forces the
     * collapsed tab bar back open.
     */
    private var isPageSelected = false

    init {
        initView()
        isPageSelected = true;
    }

    // 根据滚动距离调整背景边距与标签栏高度
    private fun calculateHeight(totalDy: String, isVerticallyTop: Boolean) {
        // totalDy is a pixel delta in string form; toFloat throws NumberFormatException on
        // non-numeric input. The background margin is computed from the tab bar's height before
        // the bar is resized, so the margin and the bar start from the same value.
        val _tabPagerAdapter = tabPagerAdapter
        if (_tabPagerAdapter != null && _tabPagerAdapter.count > 0) {
            _tabPagerAdapter.getItem(0)
            calculateMargin(
                viewBind.backgroundView,
                viewBind.rcEmotionTabBar.layoutParams,
                totalDy.toFloat(),
                DensityUtil.dp2px(40f),
                isVerticallyTop
            )
            calculateHeight(
                viewBind.rcEmotionTabBar,
                viewBind.rcEmotionTabBar.layoutParams,
                totalDy.toFloat(),
                DensityUtil.dp2px(40f),
                isVerticallyTop
            )
            LogUtils.i(
                TAG,
                "totalDy: $totalDy  " +
                        "   negativeLayoutParams?.height:" + viewBind.rcEmotionTabBar.layoutParams.height.toString() +
                        "    "
            )
            // Publishes the bar's new height so other parts can follow the collapse.
            InteractiveTabInstance.emotionTabBaHeight.value =
                viewBind.rcEmotionTabBar.layoutParams.height.toInt()
            // Each tab item is clamped against 40dp and its first child against 32dp; every child
            // must be a ViewGroup or the cast throws.
            viewBind.rcEmotionScrollTab.children.forEach {
                calculateHeight(
                    it,
                    it.layoutParams,
                    totalDy.toFloat(),
                    DensityUtil.dp2px(40f),
                    isVerticallyTop
                )
                val view = (it as ViewGroup).getChildAt(0)
                calculateHeight(
                    view,
                    view.layoutParams,
                    totalDy.toFloat(),
                    DensityUtil.dp2px(32f),
                    isVerticallyTop
                )
            }
        }
    }

    /**
     * In every call, negativeLayoutParams is the view's own params, so the new height is the
     * current height minus totalDy. It is reset to the reference whenever the result exceeds the
     * reference or isVerticallyTop is true, and floored at 0 otherwise. Example with reference
     * 120px: current 120 and dy 30 give 90, which is kept; dy -50 gives 170, which resets to 120;
     * dy 200 gives -80, which becomes 0.
     */
    private fun calculateHeight(
        view: View,
        negativeLayoutParams: ViewGroup.LayoutParams,
        totalDy: Float,
        defDpReferenceValue: Int,
        isVerticallyTop: Boolean
    ) {
        val layoutParams = view.layoutParams!!
        layoutParams.height = negativeLayoutParams.height - totalDy.toInt()
        val integer = (layoutParams.height)
        if (integer <= defDpReferenceValue && !isVerticallyTop) {
            if (layoutParams.height <= 0) {
                layoutParams.height = 0
            }
        } else {
            layoutParams.height = defDpReferenceValue
        }
        view.layoutParams = layoutParams
    }

    /**
     * Applies the same rule as calculateHeight to the background's top margin, but the height
     * comes from the passed params (the tab bar), so the margin follows the bar. Example with
     * reference 120px: bar 120 and dy 40 give a margin of 80. The view must sit in a
     * ConstraintLayout.
     */
    private fun calculateMargin(
        view: View,
        negativeLayoutParams: ViewGroup.LayoutParams,
        totalDy: Float,
        defDpReferenceValue: Int,
        isVerticallyTop: Boolean
    ) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        val toInt = (negativeLayoutParams.height - totalDy.toInt())
        var margin = defDpReferenceValue
        if (toInt <= defDpReferenceValue && !isVerticallyTop) {
            if (toInt <= 0) {
                margin = 0
            } else {
                margin = toInt
            }
        }
        layoutParams.topMargin = margin
        LogUtils.i(TAG, "margin:      $margin")
        view.layoutParams = layoutParams
    }


    /**
     * Runs on attach and again after each menu load, so a request set before the data arrives
     * still takes effect. The first tab with menuType 16 is clicked, which goes through
     * tabClickListener to change the pager page.
     */
    private fun doOnResume() {
        if (targetSelectedTab == 16 && tabBeanList.isNotEmpty()) {
            tabBeanList.forEachIndexed { index, menuBean ->
                if (menuBean.menuType == 16) {
                    LogUtils.d(TAG, "InteractiveBoard onViewAttachedToWindow index: $index")
                    if (index != -1) {
                        viewBind.rcEmotionScrollTab.getChildAt(index).performClick()
                    } else {
                        LogUtils.w(TAG, "InteractiveBoard onViewAttachedToWindow index not found")
                    }
                    targetSelectedTab = -1
                    return
                }
            }
        }
    }

    /**
     * The first tab is 56dp wide and shows the vertical divider, while the others are 40dp. The
     * icon URL is cdnDomain plus the default image path.
     */
    @SuppressLint("InflateParams")
    private fun getTabIcon(
        context: Context,
        menuBean: InteractiveMenuBean.MenuBean,
        interactiveMenuBean: InteractiveMenuBean,
        index: Int
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_item, null)
        val relativeLayoutParams = RelativeLayout.LayoutParams(
            DensityUtil.dp2px(if (index == 0) 56f else 40f),
            RongUtils.dpToPx(40f)
        )
        relativeLayoutParams.marginEnd = DensityUtil.dp2px(8f)
        view.layoutParams = relativeLayoutParams
        val emoticonImg =
            view.findViewById<ImageView>(R.id.rc_emoticon_tab_iv)
        GlideModule.withContext(context).loadUrl(
            interactiveMenuBean.cdnDomain + menuBean.menuIconBean?.menuDefaultImage
        ).placeholder(com.rallenia.obteto.R.mipmap.tab_placeholder)
            .error(com.rallenia.obteto.R.mipmap.tab_placeholder)
            .into(emoticonImg)
        view.setOnClickListener(tabClickListener)
        val v_line = view.findViewById<View>(R.id.vertical_line)
        v_line.visibility = if (index == 0) View.VISIBLE else View.GONE
        // The tag stores the menuType so the red-dot and tracking code can compare child.tag == 16
        // without reaching back into tabBeanList.
        view.tag = menuBean.menuType
        return view
    }

    private fun initEmotionTabs() {
        // 菜单尚未加载时请求菜单数据
        if (interactiveMenuBean.list == null) {
            // Group chats ask for business type 4 and all other conversation types for 2.
            val businessType = if (ConversationType.GROUP == conversationType) 4 else 2
            InteractiveDataManager.getPropMenu(
                businessType,
                { menu ->
                    LogUtils.i(TAG, "interactiveMenuBean:" + menu.toJson())
                    interactiveMenuBean = menu
                    menu.list?.let { it ->
                        tabBeanList = it
                        // Old tab views are removed before the new ones are added, so view indices
                        // stay aligned with the new tabBeanList.
                        removeAllTabs()
                        viewBind.rcEmotionScrollTab.removeAllViews()
                        it.forEachIndexed { index, menuBean ->
                            val icon = getTabIcon(
                                YacBaseApplication.context,
                                menuBean,
                                menu,
                                index
                            )
                            val vRedPadge = icon.findViewById<View>(R.id.vRedPadge)

                            // The red dot appears only on the menuType 16 tab, and only while
                            // hasUpdateFlow is true.
                            vRedPadge.visibility =
                                if (icon.tag == 16 &&
                                    ChatBackgroundManager.hasUpdateFlow.value
                                ) View.VISIBLE else View.GONE
                            viewBind.rcEmotionScrollTab.addView(icon)
                        }
                    }
                    // 切换状态
                    onPageChanged(-1, selected)
                    // Must follow the replacement of tabBeanList so the pager count matches the
                    // new tabs.
                    tabPagerAdapter?.notifyDataSetChanged()
                    ChatBackgroundManager.checkBackgroundUpdateReddot(conversationType)
                    // Honours a pending targetSelectedTab now that the tab views exist.
                    doOnResume()

                }
            ) {
                // On failure the tabs stay as they were and nothing is retried here.
                LogUtils.i(TAG, "errorMsg:$it")
            }
        }
    }

    /**
     * Also wires the LiveData observer and the flow collector to mLifecycleOwner, so both stop
     * with that lifecycle.
     */
    private fun initView() {
        container = viewBind.root
        /*
         * 初始化表情内容
         */
        // 创建ViewPage内容适配器
        tabPagerAdapter =
            TabPagerAdapter((mContext as FragmentActivity).supportFragmentManager)
        // 指定提供内容定的适配器
        viewBind.rcViewPager.adapter = tabPagerAdapter
        // 设置ViewPage可缓存页面个数
        viewBind.rcViewPager.offscreenPageLimit = 0
        // ViewPage滑动时的事件监听器
        viewBind.rcViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Left empty; only scroll offsets and selection matter here.
            override fun onPageScrollStateChanged(state: Int) {
            }

            // ViewPager treats an offscreenPageLimit below 1 as 1, so neighbouring pages are still
            // created.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // When the bar has collapsed below 40dp and a swipe's pixel offset lies strictly
                // between 100 and screen height minus 100, everything is restored. Passing -40dp
                // with isVerticallyTop true makes calculateHeight and calculateMargin reset every
                // element to its reference size, whatever the delta.
                if (viewBind.rcEmotionTabBar.layoutParams.height < DensityUtil.dp2px(
                        40f
                    ) && Util.getScreenHeight() - 100 > positionOffsetPixels && positionOffsetPixels > 100) {
                    if (tabBeanList.isNotEmpty()) {
                        val i = DensityUtil.dp2px(-40f)
                        calculateHeight(i.toString(), isVerticallyTop = true)
                        isPageSelected = false
                    }
                }

            }

            // onPageChanged must run before selected is updated, because it reads the old value as
            // the page to un-highlight.
            override fun onPageSelected(position: Int) {
                LogUtils.i(
                    TAG,
                    "onPageScrolled onPageSelected: $position"
                )
                onPageChanged(selected, position)
                selected = position
                isPageSelected = true
            }
        })
        // 默认显示的内容页
        onPageChanged(-1, 0);
        tabPagerAdapter?.startUpdate(viewBind.rcViewPager)

        // Posted before observe is registered; once the owner is active, the observer receives
        // this latest value and applies an initial 10px shrink.
        InteractiveTabInstance.scrollLiveData.postValue("10")
        InteractiveTabInstance.scrollLiveData.observe(mLifecycleOwner) { dY: String ->
            tabPagerAdapter?.apply {
                // The guard keeps getItem from indexing past tabBeanList. Nested-pager fragments
                // report their own top state, and a leaf fragment with a null tab counts as top,
                // which restores full size.
                if (count > viewBind.rcViewPager.currentItem) {
                    if (getItem(viewBind.rcViewPager.currentItem) is InteractiveTabViewPagerFragment) {
                        val interactiveTabViewPagerFragment =
                            getItem(viewBind.rcViewPager.currentItem) as InteractiveTabViewPagerFragment
                        calculateHeight(
                            dY,
                            interactiveTabViewPagerFragment.isCurrentTabVerticallyTop()
                        )
                    } else {
                        val interactiveTabItemFragment =
                            getItem(viewBind.rcViewPager.currentItem) as InteractiveTabItemFragment
                        calculateHeight(
                            dY, interactiveTabItemFragment.tab?.isVerticallyTop ?: true
                        )
                    }
                }
            }
        }


        // Re-checks targetSelectedTab each time the panel is shown again.
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                doOnResume()
            }

            override fun onViewDetachedFromWindow(v: View) {
                LogUtils.d(TAG, "InteractiveBoard onViewDetachedFromWindow")
            }
        })

        // collectLatest re-applies the red dot to every tab on each emission; each child must
        // contain a vRedPadge view.
        mLifecycleOwner.lifecycle.coroutineScope.launch {
            ChatBackgroundManager.hasUpdateFlow.collectLatest {
                viewBind.rcEmotionScrollTab.forEach { child ->
                    val iconView = child.findViewById<View>(R.id.vRedPadge)
                    iconView.visibility =
                        if (child.tag == 16 && it)
                            View.VISIBLE
                        else View.GONE
                }
            }
        }
    }

    /**
     * pre gets its default icon and cur its checked icon; pre -1 skips the reset. Each tab's
     * ImageView must sit three ViewGroup levels deep, first child at each level, or the casts
     * throw.
     */
    private fun onPageChanged(pre: Int, cur: Int) { // 改变表情标签状态
        val count = viewBind.rcEmotionScrollTab.childCount
        if (count > 0 && cur < count) {
            if (pre >= 0 && pre < count) {
                val ivTabChild = viewBind.rcEmotionScrollTab.getChildAt(pre) as ViewGroup
                GlideModule.withContext(YacBaseApplication.context).loadUrl(
                    interactiveMenuBean.cdnDomain
                            + interactiveMenuBean.list?.get(pre)?.menuIconBean?.menuDefaultImage
                ).error(com.rallenia.obteto.R.mipmap.tab_placeholder)
                    .placeholder(com.rallenia.obteto.R.mipmap.tab_placeholder)
                    .override(DensityUtil.dp2px(32f), DensityUtil.dp2px(32f))
                    .into(((ivTabChild.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(
                        0
                    ) as ImageView)
            }
            if (cur >= 0) {
                val ivTabChild = viewBind.rcEmotionScrollTab.getChildAt(cur) as ViewGroup
                GlideModule.withContext(YacBaseApplication.context).loadUrl(
                    interactiveMenuBean.cdnDomain
                            + interactiveMenuBean.list?.get(cur)?.menuIconBean?.menuCheckedImage
                ).error(com.rallenia.obteto.R.mipmap.tab_placeholder)
                    .placeholder(com.rallenia.obteto.R.mipmap.tab_placeholder)
                    .override(DensityUtil.dp2px(32f), DensityUtil.dp2px(32f))
                    .into(((ivTabChild.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(
                        0
                    ) as ImageView)

                // Selecting the menuType 16 tab records a tracking event and clears the update
                // status, which in turn hides the red dot through hasUpdateFlow if that status
                // drives it.
                if (ivTabChild.tag == 16) {
                    LocalTrack.viewDialog {
                        LocalTrack.Builder()
                            .setPage("PagePrivateLetterChat")
                            .setCard("im_bg")
                            .addParams(
                                "user_is_vip",
                                UserInfoServiceManager.vipTypeString()
                            )
                            .addParams("friend_id", targetId)
                            .build()
                    }
                    ChatBackgroundManager.clearUpdateStatus()
                }

                //实现tab自动滚动
                val tabWidth = ivTabChild.measuredWidth
                // The measured width is 0 before the first layout pass; skipping here avoids a
                // division by zero in the modulo step.
                if (tabWidth != 0) {
                    val screenWidth = DensityUtil.getScreenWidth()
                    val scrollView = viewBind.rcEmotionScrollTab.parent as HorizontalScrollView

                    val scrollViewX = scrollView.scrollX
                    // distance is scrollX modulo tabWidth. Example: tabWidth 120 and scrollX 300
                    // give 60; for cur 2, tabScrollX is 240, which is below 300, so the strip
                    // scrolls by -60. With a screen 1080 wide, maxWidth is 960; for cur 10, 1200 -
                    // 300 = 900, which is not above 960, so nothing scrolls.
                    val distance = scrollViewX - scrollViewX / tabWidth * tabWidth
                    val maxWidth = screenWidth - tabWidth

                    val tabScrollX = cur * tabWidth
                    if (tabScrollX < scrollViewX) {
                        //需要向左滚
                        scrollView.smoothScrollBy(if (distance == 0) -tabWidth else -distance, 0)
                    } else if (tabScrollX - scrollViewX > maxWidth) {
                        //需要向右滚
                        scrollView.smoothScrollBy(tabWidth - distance, 0)
                    }
                }
            }
        }

        // Posted on every call, including when there are no tab views yet.
        EventBus.getDefault().post(ActiveActionMessageBean(targetId, conversationType, null))
    }

    private fun removeAllTabs() {
    }

    /**
     * Each call may start a menu fetch, but only while interactiveMenuBean.list is still null.
     */
    fun getView(): View {
        initEmotionTabs()
        return container
    }

    fun onDestroy() {
    }

    /**
     * Turns the clicked view's index into the pager's current item; ViewPager fires onPageSelected
     * only when that index differs from the current one.
     */
    private val tabClickListener = View.OnClickListener { v: View ->
        val count: Int = viewBind.rcEmotionScrollTab.childCount
        if (count <= 0) {
            return@OnClickListener
        }
        for (i in 0 until count) {
            val item = viewBind.rcEmotionScrollTab.getChildAt(i)
            if (v == item) {
                viewBind.rcViewPager.currentItem = i
                break
            }
        }
    }

    /**
     * Items come from menuBeanFragmentMap, so fragments survive adapter refreshes keyed by
     * position, even when tabBeanList changes.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): BaseFragment {
            val tabChild = tabBeanList[position]
            if (menuBeanFragmentMap[position] == null) {
                // A tab with no children gets a single item fragment with the value 40 passed in;
                // a tab with children gets a nested pager built from childList and the CDN domain.
                if (tabChild.childList.isEmpty()) {
                    menuBeanFragmentMap[position] =
                        InteractiveTabItemFragment.newInstance(
                            tabChild.menuId,
                            tabChild.menuUnitVersion,
                            tabChild.showAssetName,
                            conversationType.value,
                            targetId,
                            tabChild.menuType,
                            40
                        )
                } else {
                    menuBeanFragmentMap[position] =
                        InteractiveTabViewPagerFragment.newInstance(
                            tabChild.menuId,
                            conversationType.value,
                            targetId,
                            tabChild.menuType,
                            tabChild.childList,
                            interactiveMenuBean.cdnDomain,
                        )
                }
            }
            // Safe to force-unwrap because the branch above always fills this position.
            return menuBeanFragmentMap[position]!!
        }

        /**
         * Using the position as the id makes FragmentPagerAdapter look fragments up by position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Zero until the menu loads, so the pager shows no pages before then.
         */
        override fun getCount(): Int {
            return tabBeanList.size
        }
    }

}
