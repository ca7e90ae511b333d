/*
 * Shows three relation tabs (mutual, following, followed) in a pager, with a custom tab indicator
 * that also shows a count for each tab. initParams reads which tab to open from the fragment
 * arguments. initView adds the tabs in a fixed order, attaches the pager adapter and the indicator
 * drawable, observes the activity-scoped view model's counts, asks it for a refresh, and then
 * jumps to the requested tab. Counts flow from the view model into the three tab info objects,
 * then by list index into the drawable.
 */
package com.rallenia.obteto.local.relation

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.databinding.FragmentRelationTabListLayoutBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.tablayout.CustomGradientDrawable

/**
 * 关系管理 关注、粉丝、互相关注tab 页面
 */
class RelationTabListFragment : BaseBindFragment<FragmentRelationTabListLayoutBinding>() {

    private val tabList = arrayListOf<RelationTabInfo>()

    /**
     * Taken from the host activity's store, so other fragments of that activity share this
     * instance and its counts; being lazy, it must not be touched before the fragment is attached.
     */
    private val viewModel: RelationTabViewModel by lazy {
        requireActivity().viewModels<RelationTabViewModel>().value
    }

    /**
     * The tab types 1, 2 and 3 are the values findDefaultItem matches defaultTabType against; each
     * count starts at 0 until the view model reports.
     */
    private val mutualTabInfo: RelationTabInfo by lazy {
        RelationTabInfo(
            getString(R.string.mine_profile_myprofile_center_friends),
            1,
            0L
        )
    }

    private val followingTabInfo: RelationTabInfo by lazy {
        RelationTabInfo(
            getString(R.string.mine_settings_setting_friend_tab_follow),
            2,
            0L
        )
    }

    private val passiveTabInfo: RelationTabInfo by lazy {
        RelationTabInfo(
            getString(R.string.mine_settings_setting_friend_tab_befollowed),
            3,
            0L
        )
    }

    private var defaultTabType: Int = 1

    override fun initParams(savedInstanceState: Bundle?) {
        // A missing arguments bundle or a missing key both give 1, the mutual tab.
        defaultTabType = arguments?.getInt("INIT_SELECTED_TAB_KEY", 1)
            .orDefault(1)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The order of these adds fixes the page indices (0 mutual, 1 following, 2 followed), and
        // updateTabNumber below addresses tabs by these same indices.
        tabList.add(mutualTabInfo)
        tabList.add(followingTabInfo)
        tabList.add(passiveTabInfo)

        activity?.let {
            val adapter = RelationTabListPageAdapter(it, tabList)
            viewBind.vp.adapter = adapter
            // A limit of 2 keeps both neighbours of any page alive, so all three pages stay
            // created.
            viewBind.vp.offscreenPageLimit = 2
        }

        val vp = viewBind.vp
        val tlTablayout = viewBind.tlTablayout
        val indicatorPadding = 12f.dpToPx
        val drawable = CustomGradientDrawable(vp, tlTablayout, tabList, indicatorPadding)
        viewBind.tlTablayout.setSelectedTabIndicator(drawable)
        // Each emission overwrites all three counts and then pushes every tab's count to the
        // indicator; a null tabNumber becomes 0, and Long.toInt keeps only the low 32 bits.
        viewModel.relationCountLiveData.observe(this) {
            mutualTabInfo.tabNumber = it.mutualRelationCount.toLong()
            followingTabInfo.tabNumber = it.relationCount.toLong()
            passiveTabInfo.tabNumber = it.beRelationCount.toLong()
            tabList.forEachIndexed { index, item ->
                drawable.updateTabNumber(index, item.tabNumber?.toInt() ?: 0)
            }
        }
        // The refresh comes after observe is registered, so its result reaches the observer above.
        viewModel.refreshRelationCount()


        if (vp.childCount > 0 && vp.getChildAt(0) is RecyclerView) {
            (vp.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
        // false switches to the page without a smooth-scroll animation.
        vp.setCurrentItem(findDefaultItem(), false)
    }

    /**
     * Returns the index of the first tab whose type equals defaultTabType; for example, type 3
     * gives index 2, and an unknown type such as 7 falls through to 0.
     */
    private fun findDefaultItem(): Int {
        tabList.forEachIndexed { index, relationTabInfo ->
            if (relationTabInfo.tabType == defaultTabType) {
                return index
            }
        }
        return 0
    }
}
