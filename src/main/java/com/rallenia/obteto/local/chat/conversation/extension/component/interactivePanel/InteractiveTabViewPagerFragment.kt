/*
 * Shows a scrollable tab strip above a ViewPager, with one page for each menu entry passed in
 * through the fragment arguments. newInstance packs the arguments into a Bundle and onCreate reads
 * them back. onCreateView then runs initView and initTabs in that order. Each tab gets a custom
 * view: either an icon loaded from cdnDomain plus the menu's checked or default image path, or a
 * localized text label. The tab listener redraws these views when the selection changes, and page
 * fragments are built once and cached by position in itemFragments.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.InteractiveMenuBean

class InteractiveTabViewPagerFragment : BaseFragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Page fragments keyed by pager position. getItem fills this lazily, so the same instance is
     * returned on every call, and isCurrentTabVerticallyTop reads pages through it.
     */
    val itemFragments = hashMapOf<Int, Fragment?>()
    private var mode = "normal"
    private var menuId: Int = 0
    private var conversationType: Int = Conversation.ConversationType.PRIVATE.value
    private var targetId: String = ""
    private var menuType: Int = 0
    /**
     * Null when the arguments carry no list; the adapter then reports zero pages and no tabs are
     * built.
     */
    private var menuList: ArrayList<InteractiveMenuBean.MenuBean>? = null
    /**
     * Prefix placed before every image path; with the default empty string the path is used as it
     * stands.
     */
    private var cdnDomain: String = ""
    /**
     * Index of the tab drawn as checked; written by the tab listener and read by initTabs.
     */
    private var selectedPosition: Int = 0

    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return if (menuList != null) menuList!!.size else 0
        }

        override fun getItem(position: Int): Fragment {
            // Positions with no menu entry fall back to an empty MenuBean, so a page fragment is
            // still created.
            val menu = getMenuBean(position) ?: InteractiveMenuBean.MenuBean()
            if (itemFragments[position] == null) {
                itemFragments[position] = InteractiveTabItemFragment.newInstance(
                    menu.menuId,
                    menu.menuUnitVersion,
                    menu.showAssetName,
                    conversationType,
                    targetId,
                    menuType
                )
            }
            // The entry was filled just above when it was absent, so the non-null assertion holds
            // for both cached and new pages.
            return itemFragments[position]!!
        }

        /**
         * Page ids are the positions themselves, so FragmentPagerAdapter identifies each page
         * fragment by its index.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The title is a single space; what the tab actually shows comes from the custom views
            // set in loadTabIcon and setTabText.
            return " "
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuId = arguments?.getInt("menuId") ?: 0
        // When the key is missing this yields 0, not the PRIVATE default the field starts with; a
        // missing targetId becomes "0".
        conversationType = arguments?.getInt("conversationType") ?: 0
        menuType = arguments?.getInt("menuType") ?: 0
        targetId = arguments?.getString("targetId") ?: "0"
        menuList = arguments?.getParcelableArrayList("menuList")
        cdnDomain = arguments?.getString("cdnDomain") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view =
            inflater.inflate(R.layout.rc_ext_interactive_tab_pager, container, false)!!
        // initView must run first because it creates pagerAdapter and binds the tabs that initTabs
        // styles.
        initView(view)
        initTabs(view)
        return view
    }



    fun getMenuBean(position: Int): InteractiveMenuBean.MenuBean? {
        val list = menuList
        // Returns null for a null list and for positions at or past the list size.
        return if (list != null && list.size > position) list[position] else null
    }

    fun initTabs(view: View) {
        // Leaves early when there is no adapter yet.
        val tabCount = pagerAdapter?.count ?: return
        // The range includes tabCount itself, which has no menu entry, so getMenuBean returns null
        // and that index is skipped. With 3 menus, i runs 0..3 and only tabs 0..2 are styled.
        for (i in 0..tabCount) {
            val menu = getMenuBean(i) ?: continue
            if (menu?.showIcon() == true) {
                val iconUrl =
                    if (selectedPosition == i) menu?.menuIconBean?.menuCheckedImage else menu?.menuIconBean?.menuDefaultImage
                loadTabIcon(i, cdnDomain + iconUrl)
            } else {
                setTabText(i, selectedPosition == i)
            }
            viewPager2.setCurrentItem(selectedPosition)
        }
    }

    fun initView(view: View) {
        tabLayout = view.findViewById(R.id.tablayout)
        viewPager2 = view.findViewById(R.id.viewPager2)
        // With saving disabled, the pager keeps no saved state of its own, so a recreated view
        // starts from the item set here.
        viewPager2.isSaveEnabled = false
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        viewPager2.currentItem = 0
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        viewPager2.adapter = pagerAdapter
        // Creates one tab per adapter page, using the page titles.
        tabLayout.setupWithViewPager(viewPager2)
        InteractiveTabInstance.emotionTabBaHeight.observe(viewLifecycleOwner) { }
        if (menuList != null) {
            pagerAdapter?.notifyDataSetChanged()
        }

        tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedPosition = tab?.position ?: 0

                // All tabs are redrawn only when the newly selected tab shows an icon. Selecting a
                // text tab only records selectedPosition.
                if (getMenuBean(tab?.position ?: 0)?.showIcon() == true) {
                    val position = tab?.position

                    for (index in 0 until pagerAdapter!!.count) {
                        val menu = getMenuBean(index)
                        if (menu?.showIcon() == true) {
                            var iconUrl =
                                if (position == null || index != position) menu?.menuIconBean?.menuDefaultImage else menu?.menuIconBean?.menuCheckedImage
                            loadTabIcon(index, cdnDomain + iconUrl)
                        } else {
                            setTabText(index, position != null && index == position)
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }


    /**
     * True unless the current page's tab reports isVerticallyTop as false. A missing adapter, a
     * page of another type, or a null tab all count as top. getItem may create and cache the page.
     */
    fun isCurrentTabVerticallyTop() =
        (pagerAdapter?.getItem(viewPager2.currentItem) as? InteractiveTabItemFragment)?.tab?.isVerticallyTop != false

    private fun loadTabIcon(menuId: Int, iconUrl: String?) {
        // Give the tab an icon view, adding a new tab when the existing one has no custom view
        if (tabLayout.getTabAt(menuId) != null && tabLayout.getTabAt(menuId)!!.customView == null) {
            tabLayout.getTabAt(menuId)?.customView =
                LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_icon, tabLayout, false)
        } else  if (tabLayout.getTabAt(menuId)!!.customView == null) {
            tabLayout.addTab(tabLayout.newTab().apply { customView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_icon, tabLayout, false) })
        }
        // The first child of the icon layout is cast to the ImageView that Glide fills, with the
        // same placeholder used while loading and on error.
        val views = tabLayout.getTabAt(menuId)?.customView as ViewGroup
        val imageView = views.getChildAt(0) as ImageView
        GlideModule.withView(imageView).loadUrl(iconUrl)
            .placeholder(com.rallenia.obteto.R.mipmap.second_tab_placeholder)
            .error(com.rallenia.obteto.R.mipmap.second_tab_placeholder)
            .into(imageView)
    }

    /**
     * menuId is a tab position here. This mirrors loadTabIcon but uses the text layout.
     */
    private fun setTabText(menuId: Int, isChecked: Boolean) {
        if (tabLayout.getTabAt(menuId) != null && tabLayout.getTabAt(menuId)!!.customView == null) {
            tabLayout.getTabAt(menuId)?.customView =
                LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_text, tabLayout, false)
        } else  if (tabLayout.getTabAt(menuId)!!.customView == null) {
            tabLayout.addTab(tabLayout.newTab().apply { customView = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_tab_text, tabLayout, false) })
        }
        val views = tabLayout.getTabAt(menuId)?.customView as ViewGroup
        val textView = views.getChildAt(0) as TextView
        // The string key is the menu's menuNameKey, or the position as text when there is no menu.
        val tagKey = getMenuBean(menuId)?.menuNameKey ?: menuId.toString()
        textView.text = getString(MainApp.getInstance(), tagKey)
        // The selected state lets the layout's styling mark the checked tab.
        textView.isSelected = isChecked
    }


    companion object {
        /**
         * Stores each value under the key that onCreate reads back; menuBeanList is the only
         * parameter without a default.
         */
        fun newInstance(
            menuId: Int = 0,
            conversationType: Int = Conversation.ConversationType.PRIVATE.value,
            targetId: String = "",
            menuType: Int = 0,
            menuBeanList: ArrayList<InteractiveMenuBean.MenuBean>?,
            domain: String = ""
        ): InteractiveTabViewPagerFragment {
            val args = Bundle()
            args.putInt("menuId", menuId)
            args.putInt("conversationType", conversationType)
            args.putString("targetId", targetId)
            args.putInt("menuType", menuType)
            args.putParcelableArrayList("menuList", menuBeanList)
            args.putString("cdnDomain", domain)
            val instance = InteractiveTabViewPagerFragment()
            instance.arguments = args
            return instance
        }
    }
}
