/*
 * Shows a bottom sheet of sticker categories as swipeable pages with matching tabs. When the view
 * is created, initViews binds the tab strip and the pager to a fragment adapter. initData then
 * uses the sticker menu cached in the view model, or loads it, and turns each menu entry into an
 * item fragment that it submits to the adapter. Tabs are linked to the pager after a short delay,
 * and each page change sends the selected category name to Tracker. The scene tag stays registered
 * from onCreate until onDestroy.
 */
package com.ralvifen.editor.image

import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.common.utils.sheet.SuperBottomSheetFragment
import com.ralvifen.editor.R
import com.ralvifen.local.model.StickerMenuBean
import com.ralvifen.local.service.scene.SceneProcessStrategy
import com.ralvifen.local.service.scene.getSceneProcessorManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.LinkedList
import unnamed.Tracker
import unnamed.fi

class StickerBottomSheetFragment : SuperBottomSheetFragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var adapter: StickerPagerAdapter
    private val sceneTag = "StatusShotScene"
    private var menuBean: StickerMenuBean = StickerMenuBean()

    private val viewModel: StickerViewModel by lazy { createViewModel() }
    /**
     * Uses the parent fragment's view model store when there is a parent, so the menu cached in
     * the view model can be shared with that parent; otherwise it falls back to this fragment's
     * own store.
     */
    private fun createViewModel(): StickerViewModel {
        return fi(
            parentFragment?.viewModelStore ?: viewModelStore,
            defaultViewModelProviderFactory
        ).a(
            StickerViewModel::class.java
        ) as StickerViewModel
    }


    private val itemFragments: ArrayList<StickerBottomSheetItemFragment> by lazy {
        arrayListOf<StickerBottomSheetItemFragment>(
            StickerBottomSheetItemFragment.newInstance(1, -1L, "", ""),
            StickerBottomSheetItemFragment.newInstance(2, -1L, "", ""),
            StickerBottomSheetItemFragment.newInstance(3, -1L, "", "")
        )
    }

    private fun trackStickerAction(position: String?) {
        // A null name is sent as an empty string, so the action_id entry is always present.
        Tracker.track("page" to "PageEditPhoto", "card" to "sticker_card", "action_id" to (position ?: ""))
    }

    private fun initData() {
        // Clearing first means the list holds only the pages for the menu being applied, not the
        // three default instances or pages from an earlier view.
        itemFragments.clear()
        // If the menu is already cached, for example when the view is recreated, it is applied
        // again without a new load.
        if (viewModel.menu == null) {
            viewModel.loadStickerMenu({
                it?.let { menu ->
                    applyMenuBean(menu)
                }
            }, action = {
                tabLayout.postDelayed({
                    TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                        tab.text = ""
                    }.attach()
                }, 100)
                itemFragments.add(
                    StickerBottomSheetItemFragment.newInstance(-1, -1L, "", "")
                )
                adapter.submitFragments(itemFragments)
                showShortToast(
                    this@StickerBottomSheetFragment,
                    R.string.settings_setting_default_toast_network_retry,
                    Gravity.CENTER
                )
            })
        } else {
            viewModel.menu?.let {
                applyMenuBean(it)
            }
        }
    }

    private fun initViews(rootView: View) {
        tabLayout = rootView.findViewById(R.id.tablayout)
        viewPager2 = rootView.findViewById(R.id.viewPager2)
        // With saving off, the pager does not restore its page state; initData rebuilds the pages
        // on every view creation.
        viewPager2.isSaveEnabled = false
        adapter = StickerPagerAdapter(childFragmentManager)
        viewPager2.adapter = adapter

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The index is checked against the menu list, so no tracking happens on the
                // fallback page, where menuBean has no list.
                menuBean.list?.let {
                    if (it.size > position) {
                        trackStickerAction(context?.getString(it[position].nameKey))
                    }
                }
            }
        })
    }

    private fun applyMenuBean(menu: StickerMenuBean) {
        menuBean = menu
        menu.list?.let { menubeans ->
            tabLayout.postDelayed({
                TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                    tab.text =
                        context?.getString(menubeans[position.coerceAtMost(menubeans.size - 1)].nameKey)
                }.attach()
            }, 100)
            menubeans.forEach {
                itemFragments.add(
                    StickerBottomSheetItemFragment.newInstance(
                        it.menuId, it.menuUnitVersion,
                        context?.getString(it.nameKey) ?: "",
                        it.configTableName ?: ""
                    )
                )
            }
            adapter.submitFragments(itemFragments)
        }
    }

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getPeekHeight(): Int {
        // For example, if dp2px returns 384 on a display 2400 pixels tall, the peek height is
        // 2016.
        return Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(128f)
    }

    override fun getBackgroundColor(): Int = -0x1
    override fun getStatusBarColor(): Int {
        return 0xFF0000FF.toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterScene in onDestroy under the same tag.
        getSceneProcessorManager().registerScene(sceneTag, SceneProcessStrategy.ALL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.bottom_sheet_tab_viewpager, container, false)
        rootView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            peekHeight
        ).apply {
            height = peekHeight
        }

        // initViews must run first, because initData and applyMenuBean use the lateinit adapter,
        // tab layout and pager; the reverse order would throw.
        initViews(rootView)
        initData()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        getSceneProcessorManager().unregisterScene(sceneTag)
    }

    inner class StickerPagerAdapter(context: FragmentManager) :
        FragmentStateAdapter(context, lifecycle) {
        private val fragments = LinkedList<Fragment>()

        /**
         * Copies the list into its own storage, so later changes to itemFragments have no effect
         * until the next submit; notifyDataSetChanged then rebinds every page.
         */
        fun submitFragments(list: List<Fragment>) {
            fragments.clear()
            fragments.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the stored instance rather than creating a new fragment.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

    }
}
