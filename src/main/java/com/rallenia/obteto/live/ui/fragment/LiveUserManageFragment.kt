/*
 * Hosts a user-management panel with two tabs, shown inside a bottom sheet. The companion builds
 * the fragment with the caller's bundle, wraps it in a CustomBottomSheetDialog3 and shows it over
 * the top activity. initView then passes the same arguments to the TabAdapter, which feeds the
 * ViewPager2. A TabLayoutMediator links the pager to the TabLayout with custom tab views. A
 * selection listener restyles those views as the selected page changes, and dismissDialog closes
 * the sheet from inside.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentUserManageBinding
import com.rallenia.obteto.live.databinding.ItemUserListTabBinding
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import utils.AppStateObservable

class LiveUserManageFragment :BaseBindFragment<FragmentUserManageBinding>(){


    companion object{
        const val TAG = "LiveUserManageDialog"
        fun showDialog(bundle: Bundle){
            // Dialogs must be shown on the Android main thread, so the whole setup runs inside
            // runOnUiThread.
            runOnUiThread {
                val context = MainApp.instance
                //底部弹框
                val screenHeight = context.resources.displayMetrics.heightPixels
                // The sheet is 72% of the screen height: a 2000 px screen gives 1440 px, passed as
                // both height arguments.
                val heightPx = (screenHeight * 0.72f).toInt()
                val fragment = CustomBottomSheetDialog3.newInstance(newInstance(bundle),heightPx,heightPx)
                fragment.onDismissDialog = {
                    MDLog.d(TAG,  "floating filter pop onDismissDialog")
                }
                fragment.onOkCallback = {

                }
                val activity = AppStateObservable.topActivity
                // The sheet is shown through the support fragment manager of whichever activity
                // AppStateObservable reports as topmost.
                fragment.show((activity as FragmentActivity).supportFragmentManager, TAG)
            }
        }
        fun newInstance(bundle: Bundle): LiveUserManageFragment {
            return LiveUserManageFragment().apply { arguments = bundle }
        }
    }

    /**
     * Stays null until initView creates it.
     */
    private var adapter : TabAdapter? = null

    /**
     * Titles are read by pager position in the mediator, so index 0 labels the first page and
     * index 1 the second; a pager with more than two pages would index past this list.
     */
    private val tabTitles = listOf(
        getStrRes("bonshow_roomowner_button_usermanagement_user"), // 用户tab标题
        getStrRes("bonshow_roomowner_title_onlineuser") // 在线用户tab标题
    )

    /**
     * Sets only the first look of a tab: only position 0 starts selected, with the highlight
     * colour and a visible indicator. Later changes go through updateTabStyle, which also switches
     * the font style.
     */
    private fun createTabView(title: String, isSelected: Boolean, position: Int): View {
        val binding = ItemUserListTabBinding.inflate(layoutInflater)
        binding.tvTabTitle.text = title
        binding.tvTabTitle.apply {
            setTextColor(
                if (isSelected) getColor(R.color.content_1_p100)
                else getColor(R.color.color_0b0b0b_40)
            )
        }
        binding.vTabIndicator.apply {
            visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
        // Tapping a tab moves the pager to that page with a smooth scroll.
        binding.root.setOnSafeClickListener {
            viewBind.vpUserManage.setCurrentItem(position, true)
        }
        return binding.root
    }

    /**
     * Both lookups are null-safe, so a tab without a custom view, or a null tab, is skipped
     * without error.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val indicator = tab?.customView?.findViewById<TextView>(R.id.tvTabTitle)
        val line = tab?.customView?.findViewById<View>(R.id.vTabIndicator)
        indicator?.setTextColor(
            if (isSelected) getColor(R.color.content_1_p100) else getColor(R.color.color_0b0b0b_40)
        )
        indicator?.setTextAppearance(if (isSelected)R.style.ObtetoFontStyle_Medium else R.style.ObtetoFontStyle_Regular)
        line?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 初始化 Adapter 和 TabLayout
        adapter = TabAdapter(arguments?: Bundle(), this)
        viewBind.vpUserManage.adapter = adapter
        // 关联 ViewPager2 和 TabLayout， 并设置 Tab 内容
        TabLayoutMediator(viewBind.tbLayout, viewBind.vpUserManage)  { tab, position ->
            tab.customView = createTabView(tabTitles[position], position == 0, position)
        }.attach()
        // The mediator keeps the selected tab in step with the pager, and this listener restyles
        // the old and new tabs on each change; reselecting a tab changes nothing.
        viewBind.tbLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) = updateTabStyle(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab?) = updateTabStyle(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab?){}
        })
        // 设置 Tab 点击和 padding
        for (i in 0 until viewBind.tbLayout.tabCount) {
            // This loop must run after attach(), because the mediator only creates the tabs then;
            // before that, tabCount is zero.
            viewBind.tbLayout.getTabAt(i)?.customView?.setOnSafeClickListener {
                viewBind.vpUserManage.setCurrentItem(i, true)
            }
            (viewBind.tbLayout.getChildAt(0) as ViewGroup).getChildAt(i).apply {
                // The TabLayout's first child holds the tab views, and each one gets 20 dp of side
                // padding and no minimum width, so tabs are sized by their content.
                setPadding(getDpToPx(20), 0, getDpToPx(20), 0)
                minimumWidth = 0
                (this as? ViewGroup)?.clipChildren = false
            }
        }
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * Closes the sheet only when this fragment is hosted as its child; in any other host, nothing
     * happens.
     */
    fun dismissDialog() {
        if(parentFragment is CustomBottomSheetDialog3){
            (parentFragment as CustomBottomSheetDialog3).dismissAllowingStateLoss()
        }
    }
}
