/*
 * Hosts the filter, adjust and beauty revise panels in a ViewPager2 and switches between them only
 * through tab taps. The panels share a LightEditorViewModel scoped to the parent fragment. Each
 * panel also gets this fragment's childFragmentManager and container so it can open its own child
 * panel. Selecting a tab sets its bold, black style, anchors the indicator to it through
 * constraints, moves the pager to the matching page and logs a clickWidget statistic. The pager
 * adapter is created in onCreate and filled once, when the root view is first inflated.
 */
package com.ralvifen.editor.lightEditor.revise

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.editor.R
import com.ralvifen.editor.lightEditor.LightEditorViewModel
import com.ralvifen.editor.lightEditor.revise.adjust.MainAdjustFragment
import com.ralvifen.editor.lightEditor.revise.beauty.MainBeautyFragment
import com.ralvifen.editor.lightEditor.revise.filter.MainFilterFragment
import com.ralvifen.editor.util.SingleViewSelector
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject
import unnamed.ConstraintSetHelper
import java.util.LinkedList

class MainReviseFragment : BaseFragment() {

    companion object {
        fun newInstance(): MainReviseFragment {
            val fragment = MainReviseFragment()
            return fragment
        }
    }

    private var rootView: View? = null
    private var indicatorView: ImageView? = null
    /**
     * Scoped to the parent fragment, so the panels share state with the parent and its other
     * children. requireParentFragment throws if this fragment has no parent fragment.
     */
    private val viewModel : LightEditorViewModel by viewModels(ownerProducer = {requireParentFragment()})

    /**
     * A panel's position in this list is its pager page index: 0 is filter, 1 is adjust and 2 is
     * beauty. These match the card names logged in canSelect.
     */
    private val reviseList: List<BaseReviseFragment> by lazy {
        arrayListOf(
            MainFilterFragment.COMPANION.newInstance(viewModel),
            MainAdjustFragment.FACTORY.newInstance(viewModel),
            MainBeautyFragment.factory.newInstance(viewModel)
        )
    }
    private var viewPager: ViewPager2? = null
    private lateinit var pagerAdapter: RevisePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so initViews can fill it and attach it.
        pagerAdapter = RevisePagerAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On reuse, initViews is skipped, so the panels are not added to the adapter a second
        // time.
        rootView?.let {
            if (it.parent != null) (it.parent as ViewGroup).removeView(it)
            return it
        }
        rootView = inflater.inflate(R.layout.layout_editor_light_revise_main, container, false)
        rootView?.let {
            // This has to run before any panel calls showChildFragment, or that call does nothing.
            reviseList.forEach { fragment ->
                fragment.setContainer(childFragmentManager, R.id.cl_main_revise_container)
            }
            initViews(it)
        }
        return rootView
    }

    private fun initViews(view: View) {
        val tabGroup = view.findViewById<Group>(R.id.group_main_revise_tab)
        indicatorView = view.findViewById(R.id.iv_main_revise_indicator)
        viewPager = view.findViewById<ViewPager2>(R.id.vp_main_revise_list)
        viewPager?.let {
            pagerAdapter.addFragments(reviseList)
            it.adapter = pagerAdapter
            it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With swiping off, the page only changes through tab selection.
            it.isUserInputEnabled = false
        }
        SingleViewSelector(tabGroup, TabSelectorCallback())
    }

    inner class TabSelectorCallback : SingleViewSelector.DefaultSelectionCallback<TextView>() {

        /**
         * Always returns true and applies the whole selection here: tab style, indicator position,
         * page and statistic.
         */
        override fun canSelect(view: TextView, index: Int): Boolean {
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextColor(Color.BLACK)
            indicatorView?.let {
                it.visibility = View.VISIBLE
                // Clones the tab parent's current constraints and ties the indicator's left and
                // right edges to the tab's, placing it under the tab. The casts require the tab's
                // parent to be a ConstraintLayout.
                ConstraintSetHelper().let { constraintSet ->
                    constraintSet.clone((view.parent as ConstraintLayout))
                    constraintSet.connect(it.id, ConstraintSet.LEFT, view.id, ConstraintSet.LEFT)
                    constraintSet.connect(it.id, ConstraintSet.RIGHT, view.id, ConstraintSet.RIGHT)
                    constraintSet.applyTo(view.parent as ConstraintLayout)
                }
            }
            viewPager?.currentItem = index

            JSONObject().apply {
                put("page", "PageEditPhoto")
                // For example, index 1 logs "adjust_panel_card"; any index other than 0 or 1 logs
                // "portrait_panel_card".
                put("card", when(index){
                    0-> "filter_panel_card"
                    1-> "adjust_panel_card"
                    else-> {"portrait_panel_card"}
                })
            }.let {
                StatisticUtils.onEventStatistic("clickWidget", it)
            }

            return true
        }

        override fun onDeselected(view: TextView, index: Int) {
            view.typeface = Typeface.DEFAULT
            // Restores the unselected style that canSelect replaced.
            view.setTextColor(resources.getColor(R.color.color_c3c3c3))
        }
    }

    inner class RevisePagerAdapter(context: FragmentActivity) : FragmentStateAdapter(this@MainReviseFragment) {

        /**
         * Index access on a LinkedList is linear, which costs little with three pages.
         */
        private val fragments: LinkedList<Fragment> = LinkedList()

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instances held in reviseList rather than building new ones.
            return fragments[position]
        }

        fun addFragments(list: List<Fragment>) {
            // Appends to the existing list, so each call adds more pages.
            fragments.addAll(list)
        }
    }
}
