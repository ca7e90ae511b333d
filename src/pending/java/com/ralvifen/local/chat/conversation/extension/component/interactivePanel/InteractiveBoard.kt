/*
 * Builds a horizontally scrolling tab strip over a ViewPager for a conversation's interactive
 * menu. It loads the menu through InteractiveDataManager and creates one tab view and one cached
 * fragment per menu entry. Tab clicks move the pager, and each page change resets the old tab's
 * icon, loads the checked icon on the new one and scrolls the strip to keep it in view. Values
 * from InteractiveHeightStore shrink or restore the tab bar, its background margin and every tab
 * item, with the current fragment deciding whether the bar snaps back to full size. getContainer
 * is the call that both returns the view and starts the menu load.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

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
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.RcExtInteractiveTabContainerBinding
import com.ralvifen.local.model.InteractiveMenuBean
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import unnamed.DensityUtil2
import unnamed.FragmentPagerAdapter
import unnamed.ImageLoader
import unnamed.InteractiveHeightStore
import unnamed.JsEvent
import androidx.lifecycle.LifecycleOwner
import unnamed.ResourceUtils

/**
 * The context must be a FragmentActivity, because initView casts it to get the support
 * FragmentManager; any other context, or null, makes construction throw.
 */
class InteractiveBoard constructor(
    private val context: Context?,
    private val mLifecycleOwner: LifecycleOwner,
    root: ViewGroup,
    private val conversationType: Conversation.ConversationType,
    private val targetId: String
) {
    companion object {
        private const val TAG = "InteractiveBoard"
    }

    /**
     * Set once in initView to the inflated binding's root, which getContainer hands out.
     */
    private lateinit var container: View
    /**
     * Created in initView; the null checks elsewhere only matter if that step has not run.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * 当前显示第几页
     */
    private var currentIndex = 0

    /**
     * 页面是否刚被选中
     */
    private var pageSelecting: Boolean = false

    /**
     * Inflated on first access without attaching to root, so the caller decides where the
     * container is added.
     */
    private val viewBindLazy: Lazy<RcExtInteractiveTabContainerBinding> = lazy {
        RcExtInteractiveTabContainerBinding.inflate(LayoutInflater.from(context), root, false)
    }

    private val viewBind: RcExtInteractiveTabContainerBinding
        get() = viewBindLazy.value

    /**
     * 顶部的整体数据源
     */
    private var menuBean = InteractiveMenuBean()
    /**
     * Replaced wholesale when the menu arrives; the pager's count and the scroll check in
     * onPageScrolled both read its size.
     */
    var tabBeanList = ArrayList<InteractiveMenuBean.MenuBean>()
    /**
     * Fragments cached by page position so getItem returns the same instance for a position on
     * every call.
     */
    val fragmentMap = HashMap<Int, BaseFragment>()

    /**
     * Runs before tabClickListener further down is initialized, so nothing reached from initView
     * may read that listener.
     */
    init {
        initView()
    }

    /**
     * Every call retries the menu load while no menu list has been stored yet.
     */
    fun getContainer(): View {
        ensureTabsLoaded()
        return container
    }

    fun clearState() {

    }

    /**
     * 菜单数据为空时，拉取菜单并创建顶部tab
     */
    fun ensureTabsLoaded() {

        // Only a successful response with a non-null list sets a list here, so a failed request or
        // an empty response lets the next call fetch again.
        if (menuBean.list == null) {
            // Group conversations request menu type 4 and every other conversation type requests
            // type 2.
            val type =
                if (Conversation.ConversationType.GROUP == conversationType) 4
                else 2
            InteractiveDataManager.getPropMenu(type, success = { menuInfo ->
                LogUtils.i(TAG, "interactiveMenuBean:${menuInfo.toJson()}")
                menuBean = menuInfo
                if (menuInfo.list != null) {
                    // Tabs are rebuilt from scratch, so the strip's children line up with
                    // tabBeanList by index, which refreshTabSelection and onTabClick rely on.
                    tabBeanList = menuInfo.list!!
                    clearState()
                    viewBind.rcEmotionScrollTab.removeAllViews()
                    tabBeanList.forEachIndexed { index, item ->
                        val itemView = buildTabItemView(YacBaseApplication.context, item, menuInfo, index)
                        viewBind.rcEmotionScrollTab.addView(itemView)
                    }
                }
                refreshTabSelection(-1, 0)
                pagerAdapter?.notifyDataSetChanged()
            }, failed = {
                LogUtils.i(TAG, "errorMsg:${it}")
            }
            )
        }
    }

    /**
     * Finds the clicked tab's index among the strip's children and moves the pager there; the
     * pager's onPageSelected then updates the icons and currentIndex.
     */
    private fun onTabClick(view: View) {
        for (index in 0 until viewBind.rcEmotionScrollTab.childCount) {
            if (view == viewBind.rcEmotionScrollTab.getChildAt(index)) {
                viewBind.viewPager.currentItem = index
                break
            }
        }
    }

    /**
     * 根据当前页选中相应的tab
     */
    private fun refreshTabSelection(oldIndex: Int, newIndex: Int) {
        // An oldIndex of -1 skips the reset step, which is how the initial selection of page 0 is
        // made.
        if (viewBind.rcEmotionScrollTab.childCount > 0 && newIndex < viewBind.rcEmotionScrollTab.childCount) {
            if (oldIndex in 0..viewBind.rcEmotionScrollTab.childCount - 1) {
                // Expects the tab item layout to nest the ImageView three levels deep under each
                // child; a different layout would fail these casts.
                val oldView = viewBind.rcEmotionScrollTab.getChildAt(oldIndex) as ViewGroup
                ImageLoader.with(YacBaseApplication.context)
                    .load(menuBean.cdnDomain + menuBean.list?.get(oldIndex)?.menuIconBean?.menuDefaultImage)
                    .error(R.mipmap.tab_placeholder)
                    .placeholder(R.mipmap.tab_placeholder)
                    .override(com.ralvifen.common.utils.DensityUtil.dp2px(32f), com.ralvifen.common.utils.DensityUtil.dp2px(32f))
                    .into(((oldView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView)
            }
            if (newIndex in 0..viewBind.rcEmotionScrollTab.childCount - 1) {
                val newView = viewBind.rcEmotionScrollTab.getChildAt(newIndex) as ViewGroup
                 ImageLoader.with(YacBaseApplication.context)
                    .load(menuBean.cdnDomain + menuBean.list?.get(newIndex)?.menuIconBean?.menuCheckedImage)
                    .error(R.mipmap.tab_placeholder)
                    .placeholder(R.mipmap.tab_placeholder)
                     .override(
                         com.ralvifen.common.utils.DensityUtil.dp2px(32f), com.ralvifen.common.utils.DensityUtil.dp2px(
                         32f))
                     .into( ((newView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView)
                // The measured width is 0 before the first layout pass, in which case no scrolling
                // is attempted.
                var tabW = newView.getMeasuredWidth()
                // 选中的tab超出可见区域时滚动到可见位置
                if (tabW != 0) {
                    val parentW: Int = DensityUtil.getScreenWidth()
                    val sv = viewBind.rcEmotionScrollTab.parent as HorizontalScrollView
                    val sx = sv.scrollX
                    // oldHiddenW is how much of the leftmost tab is scrolled out of view, e.g.
                    // tabW 120 and scrollX 300 give 300 - 120*2 = 60.
                    val oldHiddenW = sx - tabW * (sx / tabW)
                    // Assumes every tab has the new tab's width. With tabW 120, newIndex 2 gives
                    // 240; if that is left of scrollX 300 the strip scrolls by -60 to reveal it.
                    val diatance = tabW * newIndex
                    if (diatance < sx) {
                        sv.smoothScrollBy(if (oldHiddenW == 0) -tabW else -oldHiddenW, 0)
                    } else if (diatance - sx > parentW - tabW) {
                        sv.smoothScrollBy(-oldHiddenW + tabW, 0)
                    }
                }
            }
        }
        // Posted on every call, even when there are no tabs, with the conversation's id and type
        // and a null third argument.
        EventBus.getDefault()
            .post(JsEvent(targetId, conversationType, null))
    }

    /**
     * 布局调整 公共方法 调整缩小的高
     */
    private fun adjustHeight(view: View, params: ViewGroup.LayoutParams, dy: Float, minHeight: Int, tab: Boolean) {
        // The result is clamped to 0..minHeight. With minHeight 120 px, a height of 120 and dy 30
        // give 90; dy -120 gives 240, which becomes 120; tab true always gives 120.
        val layoutParams = view.layoutParams
        layoutParams.height = (params.height - dy.toInt())
        if (layoutParams.height <= minHeight && !tab) {
            if (layoutParams.height <= 0) {
                layoutParams.height = 0
            }
        } else {
            layoutParams.height = minHeight
        }
        view.layoutParams = layoutParams
    }


    /**
     * 调整tabBar的高度（包括背景的高度）
     */
    private fun updateTabBarLayout(totalDy: String, tab: Boolean) {
        // Nothing is resized until the adapter has at least one page.
        if (pagerAdapter == null || pagerAdapter!!.count <= 0) {
            return
        }
        pagerAdapter!!.getItem(0)


        // toFloat throws NumberFormatException if the observed height text is not numeric.
        val dy = totalDy.toFloat()
        // 调整背景的顶部margin
         adjustTopMargin(viewBind.backgroundView, viewBind.rcEmotionTabBar.layoutParams, dy, com.ralvifen.common.utils.DensityUtil.dp2px(40f), tab)
        // 调整tab的高度
        adjustHeight(viewBind.rcEmotionTabBar, viewBind.rcEmotionTabBar.layoutParams, dy, com.ralvifen.common.utils.DensityUtil.dp2px(40f), tab)
        LogUtils.i(TAG, "totalDy: $totalDy     negativeLayoutParams?.height:${viewBind.rcEmotionTabBar.layoutParams.height}" + "    ")
        // Stores the tab bar height after clamping.
        InteractiveHeightStore.get().setHeight(viewBind.rcEmotionTabBar.layoutParams.height)
        for (view in viewBind.rcEmotionScrollTab.children) {
            // Each tab item shrinks from its own height.
            adjustHeight(view, view.layoutParams, dy, com.ralvifen.common.utils.DensityUtil.dp2px(40f), tab)
            val childView = (view as ViewGroup).getChildAt(0)
            // The first child of each tab is clamped to 32dp instead of 40dp.
            adjustHeight(childView, childView.layoutParams, dy, com.ralvifen.common.utils.DensityUtil.dp2px(32f), tab)
        }
    }

    /**
     * 调整顶部marRin 公共方法
     */
    private fun adjustTopMargin(view: View, negativeLayoutParams: ViewGroup.LayoutParams, dy: Float, tMargin: Int, tab: Boolean) {
        // The view's layout params are cast to ConstraintLayout.LayoutParams, so the background
        // must sit in a ConstraintLayout.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        var topHeight = negativeLayoutParams.height - dy.toInt()
        // Same clamp as adjustHeight, applied to the top margin: the margin follows the tab bar
        // height minus dy, held within 0..tMargin, and is forced to tMargin when tab is true.
        layoutParams.topMargin = (if (topHeight <= tMargin && !tab) (if (topHeight <= 0) 0 else topHeight) else tMargin)
        LogUtils.i(TAG, "margin:      ${layoutParams.topMargin}")
        view.layoutParams = layoutParams
    }

    @SuppressLint("InflateParams")
    public fun buildTabItemView(
        context: Context,
        menu: InteractiveMenuBean.MenuBean,
        menuInfo: InteractiveMenuBean,
        index: Int
    ): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_item, null)
        // The first tab is 56dp wide and the rest are 40dp, all 40dp tall with an 8dp end margin.
        val layoutParams = RelativeLayout.LayoutParams(
            com.ralvifen.common.utils.DensityUtil.dp2px(if (index == 0) 56f else 40f),
            DensityUtil2.dp2px(40f)
        )
        layoutParams.setMarginEnd(com.ralvifen.common.utils.DensityUtil.dp2px(8f))
        itemView.layoutParams = layoutParams
        val imageView: ImageView = itemView.findViewById(R.id.rc_emoticon_tab_iv)
        // Every tab starts on its default icon; refreshTabSelection later switches the selected
        // one to its checked icon.
        ImageLoader.with(context)
            .load(menuInfo.cdnDomain + menu.menuIconBean?.menuDefaultImage)
            .placeholder(R.mipmap.tab_placeholder)
            .error(R.mipmap.tab_placeholder)
            .into(imageView)
        itemView.setOnClickListener(tabClickListener)
        // Only the first tab shows the vertical divider.
        itemView.findViewById<View>(R.id.vertical_line).visibility = if (index == 0) View.VISIBLE else View.GONE
        return itemView
    }

    private val tabClickListener = View.OnClickListener { view ->
        onTabClick(view)
    }

    private fun initView() {
        container = viewBind.root
        // The ClassCastException for a non-activity context comes from this cast.
        pagerAdapter = TabPagerAdapter((context as FragmentActivity).supportFragmentManager)
        viewBind.viewPager.adapter = pagerAdapter
        viewBind.viewPager.offscreenPageLimit = 0
        viewBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Acts only while the tab bar is collapsed below 40dp and a swipe has moved more
                // than 100 px but less than 100 px short of the screen width.
                if (viewBind.rcEmotionTabBar.layoutParams.height < com.ralvifen.common.utils.DensityUtil.dp2px(40f)) {
                    if (ResourceUtils.screenWidth() - 100 > positionOffsetPixels && positionOffsetPixels > 100) {
                        val emoticonType = tabBeanList.size
                        if (emoticonType > 0) {
                            // A dy of minus 40dp with tab true forces the bar, background margin
                            // and tabs back to their full sizes.
                            updateTabBarLayout(com.ralvifen.common.utils.DensityUtil.dp2px(-40f).toString(), true)
                            pageSelecting = false
                        }
                    }

                }
            }

            override fun onPageSelected(position: Int) {
                LogUtils.i(TAG, "onPageScrolled onPageSelected: $position")
                // currentIndex still holds the previous page here, so the old tab's icon can be
                // reset before the index moves on.
                refreshTabSelection(currentIndex, position)
                currentIndex = position
                pageSelecting = true
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // At construction the strip has no children, so this only posts the JsEvent.
        refreshTabSelection(-1, 0)
        pagerAdapter?.startUpdate(viewBind.viewPager)

        // Each observed height value collapses or restores the bar. The current page decides the
        // tab flag: a nested pager page asks canLeaveCurrentTab, and a plain item page asks
        // whether its tab is scrolled to the top, treating a null tab as true.
        InteractiveHeightStore.heightData().observe(mLifecycleOwner, Observer {
            // Guards against the pager's current item being past the adapter's count.
            if (pagerAdapter != null && pagerAdapter!!.count > viewBind.viewPager.currentItem) {
                val currentFragment = pagerAdapter!!.getItem(viewBind.viewPager.currentItem)
                if (currentFragment is InteractiveTabViewPagerFragment) {
                    updateTabBarLayout(it, currentFragment.canLeaveCurrentTab())
                } else {
                    // Any page that is not a nested pager page is cast to
                    // InteractiveTabItemFragment.
                    updateTabBarLayout(it, (currentFragment as InteractiveTabItemFragment).tab?.isVerticallyTop() ?: true)
                }
            }
        })
    }

    fun release() {}

    inner class TabPagerAdapter(fm: FragmentManager) :
        unnamed.FragmentPagerAdapter(fm) {


        override fun getCount(): Int {
            return tabBeanList.size
        }

        /**
         * Entries without children get an item fragment with the fixed value 40; entries with
         * children get a nested pager fragment that also receives the menu's CDN domain.
         */
        override fun getItem(position: Int): BaseFragment {
            var bean = tabBeanList[position]
            if (fragmentMap[position] == null) {
                if (bean.childList == null || bean.childList!!.size == 0) {
                    fragmentMap[position] = InteractiveTabItemFragment.factory.newInstance(
                        bean.menuId,
                        bean.menuUnitVersion,
                        bean.showAssetName,
                        conversationType.value,
                        targetId,
                        bean.menuType,
                        40
                    )
                } else {
                    fragmentMap[position] = InteractiveTabViewPagerFragment.newInstance(
                        bean.menuId,
                        conversationType.value,
                        targetId,
                        bean.menuType,
                        bean.childList!!,
                        menuBean.cdnDomain
                    )
                }
            }
            return fragmentMap[position]!!
        }

        /**
         * Page ids equal positions, so the fragment for a position keeps the same id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
