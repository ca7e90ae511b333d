/*
 * Hosts the pager view of an InteractiveTab inside a fragment. newInstance packs the tab's
 * settings into the arguments Bundle, onCreate reads them back into the fields and builds the tab,
 * and onCreateView inflates the layout and places the tab's pager in root_view. The tab must exist
 * before onCreateView runs, which the lifecycle order of onCreate guarantees; onDestroy releases
 * it.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.chat.R

open class InteractiveTabItemFragment : BaseFragment() {

    var menuId = 0
    var conversationType = Conversation.ConversationType.PRIVATE.value
    var menuType = 0
    var targetId = ""
    var menuUnitVersion = 0
    var topPadding = 0
    var showAssetName = false

    var tab: InteractiveTab? = null
    var tabPager: View? = null

    var displayMode = "normal"

    fun initTab(
        menuId: Int,
        menuUnitVersion: String,
        showAssetName: Boolean,
        conversationType: Int,
        menuType: Int,
        targetId: String,
        topPadding: Int,
    ) {
        // A conversationType of 1 maps to PRIVATE and every other value to GROUP. When arguments
        // are absent, onCreate passes 0, so the tab is built as GROUP.
        tab = InteractiveTab(
            menuId,
            menuUnitVersion,
            showAssetName,
            if (conversationType == 1) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.GROUP,
            targetId,
            menuType,
            topPadding,
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuId = arguments?.getInt("menuId") ?: 0
        // Absent arguments give 0 here, replacing the PRIVATE default of the field.
        conversationType = arguments?.getInt("conversationType") ?: 0
        menuType = arguments?.getInt("menuType") ?: 0
        // A missing key yields "0", while newInstance defaults to "".
        targetId = arguments?.getString("targetId") ?: "0"
        topPadding = arguments?.getInt("topPadding") ?: 0
        // The tab receives the raw string, but the field keeps only a parsed int: "3" becomes 3,
        // and "1.2" or "abc" becomes 0.
        val menuUnitVersionArg = arguments?.getString("menuUnitVersion") ?: "0"
        menuUnitVersion = menuUnitVersionArg.toIntOrNull() ?: 0
        showAssetName = arguments?.getBoolean("show_asset_name") ?: false
        initTab(
            menuId,
            menuUnitVersionArg,
            showAssetName,
            conversationType,
            menuType,
            targetId,
            topPadding,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.interactive_tab_fragment_item, container, false)
        initView(view)
        afterInitView(view)
        return view
    }

    fun initView(view: View) {
        // Clearing first keeps a repeated initView from stacking pagers.
        view.findViewById<FrameLayout>(R.id.root_view).removeAllViews()
        // The tab returns the pager for root_view; if that pager is still attached to another
        // parent, the next line detaches it, because addView throws for a child that already has a
        // parent.
        tabPager = tab?.obtainTabPager(view.context, view.findViewById(R.id.root_view))
        (tabPager?.parent as? ViewGroup)?.removeView(tabPager)
        view.findViewById<FrameLayout>(R.id.root_view).addView(tabPager)
    }

    fun afterInitView(view: View) {}

    override fun onDestroy() {
        // Releasing the tab and clearing the reference ties the tab's lifetime to this fragment.
        tab?.onDestroy()
        tab = null
        super.onDestroy()
    }

    companion object {
        /**
         * The Bundle keys must match those read in onCreate; show_asset_name is the only parameter
         * without a default.
         */
        fun newInstance(
            menuId: Int = 0,
            menuUnitVersion: String = "0",
            show_asset_name: Boolean,
            conversationType: Int = Conversation.ConversationType.PRIVATE.value,
            targetId: String = "",
            menuType: Int = 0,
            topPadding: Int = 0,
        ): InteractiveTabItemFragment {
            val fragment = InteractiveTabItemFragment()
            val bundle = Bundle().apply {
                putInt("menuId", menuId)
                putString("menuUnitVersion", menuUnitVersion)
                putInt("conversationType", conversationType)
                putString("targetId", targetId)
                putBoolean("show_asset_name", show_asset_name)
                putInt("menuType", menuType)
                putInt("topPadding", topPadding)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
