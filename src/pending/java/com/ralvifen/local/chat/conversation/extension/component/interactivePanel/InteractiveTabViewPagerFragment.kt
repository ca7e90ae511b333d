/*
 * Shows a tabbed pager of interactive menu pages, one page per menu entry passed in through the
 * fragment arguments. newInstance packs the arguments into a Bundle, onCreate copies them into
 * fields, and onCreateView builds the tabs and pager in initViews before syncTabState styles each
 * tab. A tab shows either an icon loaded from cdnDomain followed by an image path, or a text label
 * looked up by a string key; the selected tab gets the checked icon or the selected text state.
 * Page fragments are created by the adapter on demand and kept in fragmentCache, and the
 * background height follows a shared panel-height LiveData.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.getString
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.model.InteractiveMenuBean
import com.ralvifen.local.model.InteractiveMenuBean.MenuBean
import com.google.android.material.tabs.TabLayout
import io.rong.imlib.model.Conversation
import unnamed.BaseFragmentPagerAdapter
import unnamed.ImageLoader
import unnamed.PanelHeightState

class InteractiveTabViewPagerFragment : BaseFragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private var pagerAdapter: TabPagerAdapter? = null
    private lateinit var backgroundView: View

    // Item fragments already created, by page position
    val fragmentCache = HashMap<Int, InteractiveTabItemFragment>()

    /**
     * Null when no list was passed; the adapter count is then 0 and the pager has no pages.
     */
    private var menuList: ArrayList<MenuBean>? = null
    private var displayMode: String = "normal"
    /**
     * Position of the selected tab, written by the tab listener and read by syncTabState to choose
     * between checked and default styling.
     */
    private var selectedIndex: Int = 0
    private var conversationType: Int = Conversation.ConversationType.PRIVATE.value
    private var menuType: Int = 0
    private var targetId: String = ""
    private var cdnDomain: String = ""

    companion object {

        /**
         * The list may be null; onCreate reads every key back under the same name.
         */
        fun newInstance(menuId: Int, conversationType: Int, targetId: String, menuType: Int, menuList: ArrayList<MenuBean>?, domain: String):
            InteractiveTabViewPagerFragment {
            return InteractiveTabViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt("menuId", menuId)
                    putInt("conversationType", conversationType)
                    putString("targetId", targetId)
                    putInt("menuType", menuType)
                    putParcelableArrayList("menuList", menuList)
                    putString("cdnDomain", domain)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("menuId")
        // Without arguments this falls back to 0, not to the field's initial value.
        conversationType = arguments?.getInt("conversationType") ?: 0
        menuType = arguments?.getInt("menuType") ?: 0
        // Without arguments targetId becomes "0", not the field's initial empty string.
        targetId = arguments?.getString("targetId") ?: "0"
        menuList = arguments?.getParcelableArrayList("menuList")
        cdnDomain = arguments?.getString("cdnDomain") ?: ""
    }

    /**
     * initViews must run first, because syncTabState reads pagerAdapter and tabLayout and returns
     * early while the adapter is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.rc_ext_interactive_tab_pager, container, false)
        initViews(view)
        syncTabState(view)
        return view
    }

    /**
     * Returns null for a null list or an out-of-range position, so callers can probe any index;
     * with 3 entries, position 3 gives null.
     */
    fun getMenuBean(position: Int): MenuBean? = if (menuList == null) null else if (menuList!!.size > position) menuList!![position] else null

    /**
     * Skips positions without a bean, gives icon tabs the checked image only at selectedIndex, and
     * marks text tabs selected only at selectedIndex.
     */
    private fun syncTabState(view: View) {
        val adapter = pagerAdapter ?: return
        for (i in 0..adapter.getCount()) {
            val menuBean = getMenuBean(i) ?: continue
            if (menuBean.showIcon()) {
                val select = selectedIndex == i
                val menuIcon = if (select) menuBean.menuIconBean?.menuCheckedImage else menuBean.menuIconBean?.menuDefaultImage
                val url = "$cdnDomain$menuIcon"
                setTabIconImage(i, url)
            } else {
                setTabTextStyle(i, selectedIndex == i)
            }
            viewPager.currentItem = selectedIndex
        }
    }

    private fun initViews(view: View) {
        backgroundView = view.findViewById(R.id.background_view)
        tabLayout = view.findViewById(R.id.tablayout)
        viewPager = view.findViewById(R.id.viewPager2)
        // The pager does not save or restore its own state with the view hierarchy.
        viewPager.isSaveEnabled = false
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        viewPager.currentItem = 0
        // 0 is TabLayout.MODE_SCROLLABLE, so tabs can scroll horizontally instead of sharing the
        // width.
        tabLayout.tabMode = 0
        viewPager.adapter = pagerAdapter
        // Creates one tab per adapter page; the custom icon or text views are attached later by
        // setTabIconImage and setTabTextStyle.
        tabLayout.setupWithViewPager(viewPager)
        activity?.let {
            // Observed with the activity as lifecycle owner, so updates keep arriving for as long
            // as the activity lives; each value becomes the background height.
            PanelHeightState.instance.heightLiveData().observe(it) { height ->
                val layoutParams = backgroundView.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = height
                }
                backgroundView.layoutParams = layoutParams
            }
        }
        // Makes the pager and its tabs take their count from menuList.
        if (menuList != null) {
            pagerAdapter?.notifyDataSetChanged()
        }
        // Records every selection, but restyles all tabs only when the newly selected tab is an
        // icon tab; choosing a text tab updates selectedIndex without restyling.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedIndex = tab?.position ?: 0
                val menuBean = getMenuBean(tab?.position ?: 0)
                if (menuBean != null && menuBean.showIcon()) {
                    val selectedIndex = tab?.position
                    // Same as menuList's size, since getCount reads that list.
                    val size = pagerAdapter?.getCount()!!
                    for (i in 0 until size) {
                        val it2 = getMenuBean(i)
                        if (it2 != null && it2.showIcon()) {
                            val icon = if (selectedIndex != null && i == selectedIndex) it2.menuIconBean?.menuCheckedImage
                            else it2.menuIconBean?.menuDefaultImage
                            setTabIconImage(i, "$cdnDomain$icon")
                        } else {
                            val select = selectedIndex != null && i == selectedIndex
                            setTabTextStyle(i, select)
                        }
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Answers true unless the current page is an item fragment whose tab reports it is not at its
     * vertical top; a null tab counts as true.
     */
    fun canLeaveCurrentTab(): Boolean {
        // getItem goes through fragmentCache, so a page already created comes back as the same
        // instance.
        val currentFragment = pagerAdapter?.getItem(viewPager.currentItem)
        val canLeave = if (currentFragment is InteractiveTabItemFragment) {
            val tab2 = currentFragment.getTab()
            tab2?.isVerticallyTop ?: true
        } else {
            true
        }
        return canLeave
    }

    /**
     * Inflates the icon view once per tab; later calls reuse it and only reload the image, showing
     * the placeholder while loading and on error.
     */
    private fun setTabIconImage(position: Int, url: String) {
        if (tabLayout.getTabAt(position) != null && tabLayout.getTabAt(position)!!.customView == null) {
            tabLayout.getTabAt(position)?.customView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_icon, tabLayout, false)
        } else if (tabLayout.getTabAt(position)!!.customView == null) {
            val newTab = tabLayout.newTab()
            newTab.customView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_icon, tabLayout, false)
            tabLayout.addTab(newTab)
        }
        val tab = tabLayout.getTabAt(position)?.customView as ViewGroup
        // Expects the icon layout's first child to be the ImageView.
        val iconImageView = tab.getChildAt(0) as ImageView
        ImageLoader.with(iconImageView).load(url)
            .placeholder(com.rallenia.obteto.R.mipmap.second_tab_placeholder)
            .error(com.rallenia.obteto.R.mipmap.second_tab_placeholder)
            .into(iconImageView)
    }

    /**
     * Inflates the text view once per tab, then sets its label and selected state on every call.
     */
    private fun setTabTextStyle(position: Int, selected: Boolean) {
        if (tabLayout.getTabAt(position) != null && tabLayout.getTabAt(position)!!.customView == null) {
            tabLayout.getTabAt(position)?.customView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_text, tabLayout, false)
        } else if (tabLayout.getTabAt(position)!!.customView == null) {
            val newTab = tabLayout.newTab()
            newTab.customView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_text, tabLayout, false)
            tabLayout.addTab(newTab)
        }
        val tab = tabLayout.getTabAt(position)?.customView as ViewGroup
        val textView = tab.getChildAt(0) as TextView
        val menuBean = getMenuBean(position)
        val application = MainApp.getApplication()
        var menuNameKey = menuBean?.menuNameKey
        // With no key, the position is used as the key; position 2 looks up "2".
        if (menuNameKey == null) {
            menuNameKey = position.toString()
        }
        val string = getString(application, menuNameKey)
        textView.text = string
        textView.isSelected = selected
    }


    /**
     * Reads menuList and fragmentCache from the enclosing fragment, so page count and page
     * instances always match that fragment's state.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return menuList?.size ?: 0
        }

        /**
         * Every tab gets the same one-space title; the visible content comes from the custom
         * views.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return " "
        }

        override fun getItem(position: Int): Fragment {
            // A position without an entry gets a default MenuBean, so a page is still created.
            val menuBean: InteractiveMenuBean.MenuBean = getMenuBean(position) ?: InteractiveMenuBean.MenuBean()
            // Creates at most one fragment per position; each page gets the same conversationType,
            // targetId and menuType.
            val interactiveTabItemFragment = fragmentCache.getOrPut(position) {
                InteractiveTabItemFragment.newInstance(menuBean.menuId, menuBean.menuUnitVersion, menuBean.showAssetName, conversationType, targetId, menuType)
            }
            return interactiveTabItemFragment
        }

        /**
         * Ties page identity to position, so the page at a given position keeps the same id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
