/*
 * Shows a bottom sheet whose tab strip sits over a ViewPager2 of sticker pages, with one page per
 * menu entry. When the view is created, it builds the views and then fills the pages from the
 * StickerMenuBean held by a StickerViewModel, fetching the menu first if none is held. A failed
 * fetch leaves a single placeholder page, tabs with no text and a toast. Tab titles are attached
 * 100 ms after the pages are set, and each page selection reports a click event with that entry's
 * name. A scene processing strategy is registered in onCreate and removed in onDestroy.
 */
package com.rallenia.obteto.editor.image

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.sheet.SuperBottomSheetFragment
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.local.model.StickerMenuBean
import com.rallenia.obteto.local.service.scene.SceneProcessStrategy
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.util.reportClickWidget
import java.util.LinkedList

open class StickerBottomSheetFragment : SuperBottomSheetFragment() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var adapter: ViewPagerFragmentStateAdapter
    private val sceneName = "StatusShotScene"

    /**
     * First read in initData, which clears it straight away, so the pages shown are only those
     * added by applyMenu or by the failure branch.
     */
    private val fragmentList: ArrayList<Fragment> by lazy { createDefaultFragments() }
    /**
     * Replaced by applyMenu; the page callback reads its list and reports nothing while the list
     * is null or shorter than the selected position.
     */
    private var menuBean: StickerMenuBean = StickerMenuBean()

    private val viewModelLazy = lazy { createViewModel() }


    private fun attachTabs() {
        TabLayoutMediator(tabLayout, viewPager2) { tab, i ->
            tab.text = ""
        }.attach()
    }

    private fun attachTabsWithMenu(list: ArrayList<StickerMenuBean.MenuBean>) {
        // Index is clamped to the last entry, so a tab beyond the menu list reuses the last
        // entry's name.
        TabLayoutMediator(tabLayout, viewPager2) { tab, i ->
            tab.text = context?.let {
                it.getString(
                    list[minOf(i, list.size - 1)].nameKey
                )
            }
        }.attach()
    }

    private fun createDefaultFragments(): ArrayList<Fragment> {
        return arrayListOf(
            StickerBottomSheetItemFragment.newInstance(0, 1, -1, "", ""),
            StickerBottomSheetItemFragment.newInstance(1, 2, -1, "", ""),
            StickerBottomSheetItemFragment.newInstance(2, 3, -1, "", ""),
        )
    }

    fun initView(view: View) {
        tabLayout = view.findViewById(R.id.tablayout)
        viewPager2 = view.findViewById(R.id.viewPager2)
        // ViewPager2 neither saves nor restores its own state, so each new view starts from the
        // pages initData supplies.
        viewPager2.isSaveEnabled = false
        adapter = ViewPagerFragmentStateAdapter(childFragmentManager)
        viewPager2.adapter = adapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                menuBean.list?.let {
                    if (it.size > position) {
                        reportStickerClick(context?.let { it1 -> it1.getString(it[position].nameKey) })
                    }
                }
            }
        })
    }

    private fun reportStickerClick(actionId: String?) {
        reportClickWidget(
            "page" to "PageEditPhoto",
            "card" to "sticker_card",
            "action_id" to actionId.orEmpty()
        )
    }

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    /**
     * Screen height minus 128 dp; e.g. a 2400 px screen where dp2px(128f) is 384 gives 2016 px.
     */
    override fun getPeekHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(128f)
    }

    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    val stickerViewModel: StickerViewModel by viewModelLazy

    /**
     * Shares the view model with the parent fragment when there is one.
     */
    fun createViewModel(): StickerViewModel =
        ViewModelProvider(
            (parentFragment ?: this).viewModelStore,
            defaultViewModelProviderFactory
        ).get(StickerViewModel::class.java)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_tab_viewpager, container, false)
        // The root is sized to the peek height before initView and initData run.
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight())
        layoutParams.height = getPeekHeight()
        view.layoutParams = layoutParams
        // Must come before initData, which uses tabLayout and adapter, both assigned here.
        initView(view)
        initData()
        return view
    }

    fun initData() {
        // The list outlives the view, so clearing it keeps pages from an earlier view out of the
        // new adapter.
        fragmentList.clear()
        // Fetches only when the view model holds no menu; a menu already held is applied at once.
        if (stickerViewModel.stickerMenuBean == null) {
            stickerViewModel.getStickerMenu({
                it?.let { menu ->
                    applyMenu(menu)
                }
            },{
                // Failure path: tabs with no text after 100 ms, one placeholder page with -1 ids,
                // and a network error toast.
                tabLayout.postDelayed({
                    attachTabs()
                }, 100)
                fragmentList.add(StickerBottomSheetItemFragment.newInstance(-1,-1,-1, "", ""))
                adapter.initFragment(fragmentList)
                showShortToast(R.string.global_toast_network_popup_error, Gravity.CENTER)
            })
        } else {
            stickerViewModel.stickerMenuBean?.let { applyMenu(it) }
        }
    }

    /**
     * Stores the menu for click reporting, then adds one item fragment per entry in list order,
     * passing index, menuId, menuUnitVersion, localized name and table name. Tab titles are
     * attached 100 ms later, after the pages are set. A null list leaves the pages and tabs
     * untouched.
     */
    private fun applyMenu(menu: StickerMenuBean) {
        this.menuBean = menu
        menu.list?.let {
            tabLayout.postDelayed({
                attachTabsWithMenu(it)
            }, 100)
            it.forEachIndexed { index, menuBean ->
                val name = context?.let { it1 -> it1.getString(menuBean.nameKey) }.orEmpty()
                fragmentList.add(
                    StickerBottomSheetItemFragment.newInstance(
                        index,
                        menuBean.menuId,
                        menuBean.menuUnitVersion,
                        name,
                        menuBean.configTableName.orEmpty()
                    )
                )
            }
            adapter.initFragment(fragmentList)
        }
    }

    /**
     * Returns the fragment instances it was given by position instead of creating new ones. The
     * vararg initFragment appends without notifying, while the list overload replaces everything
     * and notifies.
     */
    inner class ViewPagerFragmentStateAdapter(context: FragmentManager) :
        FragmentStateAdapter(context, this@StickerBottomSheetFragment.lifecycle) {
        private val fragments = LinkedList<Fragment>()

        /**
         * 用于初始化fragment,传入的顺序就是Fragment的顺序
         */
        fun initFragment(vararg f: Fragment) {
            fragments.addAll(f)
        }

        fun initFragment(list: List<Fragment>) {
            fragments.clear()
            fragments.addAll(list)
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            // Throws if the position is past the stored list, so the page count must come from the
            // same list.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered under sceneName for this fragment's lifetime and removed in onDestroy with
        // the same key.
        sceneProcessorManager.addProcessorStrategy(sceneName, SceneProcessStrategy.ALL)

    }

    override fun onDestroy() {
        super.onDestroy()
        sceneProcessorManager.removeProcessorStrategy(sceneName)

    }

}
