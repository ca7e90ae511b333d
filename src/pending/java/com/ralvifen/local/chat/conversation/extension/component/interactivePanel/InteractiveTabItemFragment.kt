/*
 * Hosts an InteractiveTab inside a fragment. newInstance packs the menu and conversation settings
 * into the arguments bundle, onCreate reads them back and builds the tab, and onCreateView
 * inflates the item layout and puts the tab's view into its root_view frame. The tab is built
 * before any view exists, so attachTabView depends on onCreate having run first. onDestroy
 * releases the tab and clears it, so getTab returns null after that.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.chat.R
import io.rong.imlib.model.Conversation

class InteractiveTabItemFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(
            menuId: Int = 0,
            menuUnitVersion: String = "0",
            showAssetName: Boolean,
            conversationType: Int = Conversation.ConversationType.PRIVATE.value,
            targetId: String = "",
            menuType: Int = 0,
            topPadding: Int = 0
        ): InteractiveTabItemFragment {
            val fragment = InteractiveTabItemFragment()

            // Android keeps fragment arguments when it recreates the fragment, so onCreate can
            // rebuild the same tab from them.
            val args = Bundle()
            args.putInt("menuId", menuId)
            args.putString("menuUnitVersion", menuUnitVersion)
            args.putInt("conversationType", conversationType)
            args.putString("targetId", targetId)
            args.putBoolean("show_asset_name", showAssetName)
            args.putInt("menuType", menuType)
            args.putInt("topPadding", topPadding)
            fragment.arguments = args

            return fragment
        }
    }

    var menuId: Int = 0
    var conversationType: Int = Conversation.ConversationType.PRIVATE.value
    var menuType: Int = 0
    var targetId: String = ""
    var topPadding: Int = 0
    var menuUnitVersion: Int = 0
    var showAssetName: Boolean = false
    private var tab: InteractiveTab? = null
    private var tabView: View? = null
    var tabMode: String = "normal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuId = arguments?.getInt("menuId") ?: 0
        // When there are no arguments this gives 0, which createTab maps to GROUP.
        conversationType = arguments?.getInt("conversationType") ?: 0
        menuType = arguments?.getInt("menuType") ?: 0
        targetId = arguments?.getString("targetId") ?: "0"
        topPadding = arguments?.getInt("topPadding") ?: 0
        // The version is stored as a string by newInstance
        menuUnitVersion = arguments?.getString("menuUnitVersion")?.toIntOrNull() ?: 0
        showAssetName = arguments?.getBoolean("show_asset_name") ?: false
        // The raw string is passed on when present, so "3" stays "3". Without arguments the parsed
        // default 0 is passed as "0".
        createTab(menuId, arguments?.getString("menuUnitVersion") ?: menuUnitVersion.toString(), showAssetName, conversationType, menuType, targetId, topPadding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.interactive_tab_fragment_item, container, false)
        attachTabView(view)
        setupViews(view)
        return view
    }

    override fun onDestroy() {
        // The tab is released before the reference is dropped, so its resources are freed while it
        // can still be reached.
        tab?.release()
        tab = null
        super.onDestroy()
    }

    fun getTab() = tab

    fun createTab(
        menuId: Int,
        menuUnitVersion: String,
        showAssetName: Boolean,
        conversationType: Int,
        menuType: Int,
        targetId: String,
        topPadding: Int
    ) {
        tab = InteractiveTab(
            menuId,
            menuUnitVersion,
            showAssetName,
            if (conversationType == 1) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.GROUP,
            targetId,
            menuType,
            topPadding
        )
    }

    fun attachTabView(view: View) {
        // Clearing the frame first means a repeated attach replaces the tab view instead of adding
        // a second copy.
        view.findViewById<FrameLayout>(R.id.root_view).removeAllViews()
        val t = tab
        tabView = if (t != null) {
            t.inflateView(
                view.context,
                view.findViewById<FrameLayout>(R.id.root_view)
            )
        } else {
            null
        }
        (tabView?.parent as? ViewGroup)?.removeView(tabView)
        view.findViewById<FrameLayout>(R.id.root_view).addView(tabView)
    }

    // Hook for additional view setup; nothing to do by default.
    fun setupViews(view: View) {
    }

}
