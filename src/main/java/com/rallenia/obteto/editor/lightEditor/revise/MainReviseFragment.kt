/*
 * Hosts the light editor's revise panel, where a row of tabs drives a ViewPager2 whose three pages
 * are the filter, adjust and beauty fragments. All three pages are given the LightEditorViewModel
 * held by the parent fragment. The pager adapter is made in onCreate and filled in initView, which
 * runs only when the layout is first inflated, because later onCreateView calls hand back the kept
 * view. Tab selection comes through SingleViewSelector into InnerViewSelectorCallback, which
 * restyles the tab, moves the indicator, switches the page and logs a click event.
 */
package com.rallenia.obteto.editor.lightEditor.revise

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
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.lightEditor.LightEditorViewModel
import com.rallenia.obteto.editor.lightEditor.revise.adjust.MainAdjustFragment
import com.rallenia.obteto.editor.lightEditor.revise.beauty.MainBeautyFragment
import com.rallenia.obteto.editor.lightEditor.revise.filter.MainFilterFragment
import com.rallenia.obteto.editor.util.SingleViewSelector
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject
import java.util.LinkedList

/**
 * 轻量编辑：调整页
 */
class MainReviseFragment : BaseFragment() {
    /**
     * Built in onCreate, before any view exists, and filled with the pages in initView; it runs on
     * this fragment's child FragmentManager and lifecycle.
     */
    private lateinit var adapter: ViewPagerFragmentStateAdapter
    private var contentView: View? = null
    private var tabIndicator: ImageView? = null
    private var singleViewSelector: SingleViewSelector<TextView>? = null
    private var viewPager: ViewPager2? = null
    /**
     * Scoped to the parent fragment rather than to this one, so the instance passed to the three
     * pages is the one owned by the parent fragment.
     */
    private val viewModel by viewModels<LightEditorViewModel>(
        ownerProducer = { requireParentFragment() })
    /**
     * List order fixes the page index (0 filter, 1 adjust, 2 beauty), and both the tab positions
     * and the card names logged in onSelected rely on it.
     */
    private val mainReviseList by lazy {
        arrayListOf(
            MainFilterFragment.newInstance(viewModel),
            MainAdjustFragment.newInstance(viewModel),
            MainBeautyFragment.newInstance(viewModel)
        )
    }

    companion object {
        fun newInstance() = MainReviseFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ViewPagerFragmentStateAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 复用已创建的视图，先从原父布局中移除
        contentView?.let {
            (it.parent as ViewGroup?)?.removeView(it)
            return it
        }
        contentView = inflater.inflate(
            R.layout.layout_editor_light_revise_main,
            container,
            false
        )
        mainReviseList.forEach {
            it.setContainerFragmentManager(childFragmentManager, R.id.cl_main_revise_container)
        }
        initView(contentView!!)
        return contentView
    }

    private fun initView(view: View) {
        val tabGroup = view.findViewById<Group>(R.id.group_main_revise_tab)
        tabIndicator = view.findViewById(R.id.iv_main_revise_indicator)
        viewPager = view.findViewById<ViewPager2>(R.id.vp_main_revise_list)
        // The adapter is filled here only once, with the first inflated view. initFragment
        // appends, so a repeated call would add the same pages a second time.
        viewPager?.let {
            adapter.initFragment(mainReviseList)
            it.adapter = adapter
            it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.isUserInputEnabled = false // 禁止滑动切换
        }
        singleViewSelector = SingleViewSelector<TextView>(tabGroup, InnerViewSelectorCallback())
    }

    inner class ViewPagerFragmentStateAdapter(context: FragmentActivity) : FragmentStateAdapter(
        this@MainReviseFragment.childFragmentManager,
        this@MainReviseFragment.lifecycle
    ) {
        private val fragments = LinkedList<Fragment>()
        fun initFragment(vararg f: Fragment) {
            fragments.addAll(f)
        }

        fun initFragment(list: List<Fragment>) {
            fragments.addAll(list)
        }

        override fun getItemCount() = fragments.size

        /**
         * Returns the stored instance at that position instead of building a new one, so the pager
         * shows the same objects held in mainReviseList.
         */
        override fun createFragment(position: Int) = fragments[position]
    }

    /**
     * Null until initView has found the pager; after that, it is the page at the pager's current
     * index, which follows the last selected tab.
     */
    val currentReviseFragment
        get() = viewPager?.let {
            mainReviseList[it.currentItem]
        }

    inner class InnerViewSelectorCallback :
        SingleViewSelector.SimpleViewSelectorCallback<TextView>() {
        /**
         * Bold black text marks the selected tab. The same position then picks the pager page and
         * the card name logged below.
         */
        override fun onSelected(view: TextView, position: Int): Boolean {
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextColor(Color.BLACK)
            tabIndicator?.run {
                visibility = View.VISIBLE
                val set = ConstraintSet()
                // The cast needs each tab to sit directly in a ConstraintLayout. Tying the
                // indicator's left and right edges to the tab's edges centres the indicator under
                // that tab.
                val constraintLayout = view.parent as ConstraintLayout
                set.clone(constraintLayout)
                // 更新位置
                set.connect(id, ConstraintSet.LEFT, view.id, ConstraintSet.LEFT)
                set.connect(id, ConstraintSet.RIGHT, view.id, ConstraintSet.RIGHT)
                set.applyTo(constraintLayout)
            }
            viewPager?.run {
                setCurrentItem(position)
            }
            // Position 0 logs filter_panel_card, position 1 logs adjust_panel_card, and every
            // other position, 2 included, logs portrait_panel_card.
            val jsonObject = JSONObject().apply {
                put("page", "PageEditPhoto")
                put(
                    "card",
                    when (position) {
                        0 -> "filter_panel_card"
                        1 -> "adjust_panel_card"
                        else -> "portrait_panel_card"
                    }
                )
            }
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
            return true
        }

        override fun onSelectedToUnselected(view: TextView, position: Int) {
            view.typeface = Typeface.DEFAULT
            view.setTextColor(resources.getColor(R.color.color_c3c3c3))
        }
    }

}
