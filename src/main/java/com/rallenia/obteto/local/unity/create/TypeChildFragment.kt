/*
 * Shows one top-level menu's child menus as a tab strip (a RecyclerView) above a ViewPager2 that
 * holds one content page per child. The menu arrives as a serialized argument. onViewCreated picks
 * the starting child, either from a pending id list in the activity-scoped view model or from a
 * default, and then setupViews attaches both adapters. Tab clicks and resetSelection both end in
 * updateTabs, which records the selected menu id in the view model and queues a page switch that
 * then calls the page's switchMenuTab. Both lazy adapters read menuTab and selectedTab, so neither
 * may be touched before onViewCreated assigns them.
 */
package com.rallenia.obteto.local.unity.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.findCurrentFragment
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenu
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentUnityTypeChildBinding
import com.rallenia.obteto.databinding.ItemAvatarTabBinding

/**
 * A simple [Fragment] subclass.
 * Use the [TypeChildFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TypeChildFragment : BaseFragment() {
    private lateinit var binding: FragmentUnityTypeChildBinding
    private val viewModel by activityViewModels<CreateUnityAvatarViewModel>()

    private lateinit var menuTab: UnityMaterialMenu
    /**
     * Always taken from menuTab.child_list, either by the find helpers or by a click in the strip
     * built from that list. This keeps the indexOf lookup in updateTabs meaningful.
     */
    private lateinit var selectedTab: UnityMaterialMenu

    /**
     * For a menu_type 14 parent this returns to the child of menu_type 12, or to the first child
     * if none matches. Any other parent keeps its current selection, but it is still pushed again
     * to the strip, the view model and the pager. This needs onViewCreated to have run first.
     */
    fun resetSelection() {
        selectedTab = if (menuTab.menu_type == 14) {
            menuTab.child_list.findByMenuType(12)
        } else selectedTab
        tabAdapter.updateSelected(selectedTab)
        updateTabs()
    }

    /**
     * 选择器容器窗口
     */
    private class TabAdapter(
        private val cdnDomain: String,
        private val tabList: List<UnityMaterialMenu>,
        private var selectedTab: UnityMaterialMenu,
        private val onTabItemClick: (UnityMaterialMenu) -> Unit
    ) :
        RecyclerView.Adapter<TabViewHolder>() {
        override fun getItemCount(): Int = tabList.size

        /**
         * The highlight compares against the adapter's own selectedTab copy, which only a click or
         * updateSelected changes.
         */
        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            val tab = tabList[position]
            holder.bind(tab, tab == selectedTab, cdnDomain)
            holder.itemView.setOnClickListener { view ->
                onItemClick(this, tab, view)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun onItemClick(adapter: TabAdapter, tab: UnityMaterialMenu, view: View) {
            // Tapping the tab that is already selected fires no callback and no tracking event.
            if (adapter.selectedTab == tab) return
            adapter.selectedTab = tab
            onTabItemClick(tab)
            // Every row is rebound because both the old and the new selected rows change their
            // look.
            adapter.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            val binding = ItemAvatarTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabViewHolder(binding)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateSelected(selectedTab: UnityMaterialMenu) {
            this.selectedTab = selectedTab
            notifyDataSetChanged()
        }
    }

    private class TabViewHolder(private val binding: ItemAvatarTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tab: UnityMaterialMenu, isSelected: Boolean, cdnDomain: String) {
            // With show_app 1 the tab is an image whose URL is cdnDomain plus the icon path. A
            // selected tab uses icon_list.checked, so it loads cdnDomain + checked. Any other
            // value shows a text button whose label comes from name_key.
            if (tab.show_app == 1) {
                binding.btnAvatarTab.visibility = View.GONE
                binding.imgAvatarTab.visibility = View.VISIBLE
                Glide.with(binding.imgAvatarTab)
                    .load(cdnDomain + if (isSelected) tab.icon_list.checked else tab.icon_list.default)
                    .placeholder(R.drawable.ic_asset_placeholder)
                    .error(R.drawable.ic_unity_image_default)
                    .into(binding.imgAvatarTab)
            } else {
                binding.btnAvatarTab.visibility = View.VISIBLE
                binding.imgAvatarTab.visibility = View.GONE
                binding.btnAvatarTab.text = MainApp.instance.getString(tab.name_key)
                binding.btnAvatarTab.isSelected = isSelected
            }
        }
    }

    // Falls back to the first child of menuTab when nothing matches
    private fun List<UnityMaterialMenu>.findByMenuType(menuType: Int): UnityMaterialMenu {
        val index = indexOfFirst { it.menu_type == menuType }
        // The fallback always reads menuTab.child_list, not the receiver list, and first() throws
        // NoSuchElementException when that list is empty.
        return if (index >= 0) this[index] else menuTab.child_list.first()
    }

    private fun List<UnityMaterialMenu>.findByMenuId(menuId: Int): UnityMaterialMenu {
        val index = indexOfFirst { it.menu_id == menuId }
        return if (index >= 0) this[index] else menuTab.child_list.first()
    }


    private class TabContentAdapter(
        fragment: Fragment,
        private val itemTabList: List<UnityMaterialMenu>,
        private val parentTab: UnityMaterialMenu,
    ) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = itemTabList.size

        override fun createFragment(position: Int): Fragment {
            val itemTab = itemTabList[position]
            // The page class is picked by the child's menu_type and menu_id. The parent tab is
            // passed along with the child.
            return BaseTypeFragment.createFragmentByType(itemTab.menu_type, itemTab.menu_id, itemTab, parentTab)
        }
    }

    /**
     * 切换item选项卡（更新内容页）
     */
    private fun scrollToTab(position: Int) {
        // Jumps straight to the page without animation.
        binding.vpUnityChildContent.setCurrentItem(position, false)
        val tabFragment =
            binding.vpUnityChildContent.findCurrentFragment(childFragmentManager) as? BaseTypeFragment
        // If the target page fragment has not been created or attached yet, switchMenuTab is
        // skipped.
        if (tabFragment != null && tabFragment.isAdded) {
            tabFragment.switchMenuTab()
        }
    }

    /**
     * The first access happens in setupViews, so it captures the selectedTab chosen in
     * onViewCreated. A click updates the fragment's selection, syncs the pages, then logs the
     * click with the new menu_id.
     */
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            viewModel.cdnDomain,
            menuTab.child_list,
            selectedTab
        ) { tab ->
            selectedTab = tab
            updateTabs()
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .addParams("page", "PageSetVitualImage")
                    .addParams("menu", selectedTab.menu_id)
                    .build()
            }
        }
    }

    private val tabContentAdapter: TabContentAdapter by lazy {
        // Passing this fragment means the pages are hosted by its childFragmentManager, the same
        // manager that scrollToTab searches.
        TabContentAdapter(
            this,
            menuTab.child_list,
            menuTab
        )
    }

    private fun setupViews() {
        // Selection Tab
        binding.rcvUnityChildTab.setHasFixedSize(true)
        binding.rcvUnityChildTab.adapter = tabAdapter

        // Content Tabs
        binding.vpUnityChildContent.isUserInputEnabled = false
        binding.vpUnityChildContent.adapter = tabContentAdapter

        // This applies the starting selection to the view model and the pager.
        updateTabs()
    }

    private fun updateTabs() {
        val menuTabList = menuTab.child_list
        // indexOf uses equality, so a selectedTab missing from the list gives -1.
        val index = menuTabList.indexOf(selectedTab)
        viewModel.setSelectedMenuId(selectedTab.menu_id)
        // The scroll is queued on the pager's message queue instead of running inside this call.
        binding.vpUnityChildContent.post(Runnable {
            scrollToTab(index)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUnityTypeChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses a hard cast, so a fragment made without newInstance fails here with an
        // exception.
        menuTab = arguments?.getSerializable(ARG_MENU_TYPE) as UnityMaterialMenu

        // A pending id list takes priority over the defaults. Without one, a menu_type 14 parent
        // starts on its menu_type 12 child and any other parent starts on its first child.
        if (viewModel.selectedMenuIdList.isNullOrEmpty()) {
            selectedTab =
                if (menuTab.menu_type == 14) {
                    menuTab.child_list.findByMenuType(12)
                } else {
                    menuTab.child_list.first()
                }
        } else {
            viewModel.selectedMenuIdList?.let {
                // The list needs at least three entries. For example, with [x, 5, 9] and a
                // menuTab.menu_id of 5, the child with menu_id 9 is selected.
                if (it.size > 2) {
                    // it[1]: top-level menu id, it[2]: child menu id
                    if (menuTab.menu_id == it[1]) {
                        val childList = menuTab.child_list
                        selectedTab = childList.findByMenuId(it[2])

                        // clear
                        it.clear()
                    } else {
                        // The pending ids belong to another top-level menu, so the list is left
                        // untouched for that menu's fragment.
                        selectedTab =
                            if (menuTab.menu_type == 14) {
                                menuTab.child_list.findByMenuType(12)
                            } else {
                                menuTab.child_list.first()
                            }
                    }
                } else {
                    selectedTab =
                        if (menuTab.menu_type == 14) {
                            menuTab.child_list.findByMenuType(12)
                        } else {
                            menuTab.child_list.first()
                        }
                }
            }
        }
        // This must come after selectedTab is assigned, because the lazy adapters read it on first
        // access.
        setupViews()
    }

    companion object {
        private const val ARG_MENU_TYPE = "menuTab"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param menuTab selected Top level tab.
         * @return A new instance of fragment TypeChildFragment.
         */
        fun newInstance(menuTab: UnityMaterialMenu): TypeChildFragment =
            TypeChildFragment().apply {
                arguments = Bundle().apply {
                    // Storing the menu in the arguments lets onViewCreated read it back when the
                    // framework recreates the fragment.
                    putSerializable(ARG_MENU_TYPE, menuTab)
                }
            }
    }
}
