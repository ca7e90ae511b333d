/*
 * Shows a three-tab pager of interaction categories, with a count badge on each tab. Initial
 * counts come from an Interactions object passed in the arguments. initView fills the pager and
 * tabs, attaches badges, and selects the first category with a positive count. While the fragment
 * lives, a ChatService listener turns each InteractiveNotificationMessage into badge updates on
 * the UI thread. The listener is registered in initListener and removed in onDestroy.
 */
package com.ralvifen.local.chat.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.chat.adapter.UserInteractiveFragmentAdapter
import com.ralvifen.local.chat.bean.InteractiveNotificationMessage
import com.ralvifen.local.model.Interactions
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentUserInteractiveBinding
import io.rong.imlib.model.Message
import unnamed.ChatService
import com.gyf.immersionbar.ImmersionBar
import unnamed.ResourceUtil
import unnamed.ServiceLocator

class UserInteractiveFragment : BaseBindFragment<FragmentUserInteractiveBinding>() {

    companion object {
        /**
         * Arguments are assigned only when param is non-null; otherwise interactions stays null.
         */
        fun newInstance(param: Bundle?): UserInteractiveFragment {
            return UserInteractiveFragment::class.java.newInstance()
                .apply { if (param != null) arguments = param }
        }
    }

    /**
     * When null, every badge count is 0 and tab 0 is selected.
     */
    private var interactions: Interactions? = null

    override fun initArguments(savedInstanceState: Bundle?) {
        interactions = arguments?.getParcelable("interactive_msg_key")
    }
    /**
     * Badges are keyed by tab index. addBadge fills the map and updateBadges reads it, so a tab
     * whose badge is not yet attached is not updated.
     */
    private val badgeDrawables by lazy { SparseArray<BadgeDrawable>() }

    /**
     * Lazy, so the adapter receives whatever interactions holds at first access in initView, after
     * initArguments has run.
     */
    private val adapter: UserInteractiveFragmentAdapter by lazy {
        UserInteractiveFragmentAdapter(this, interactions)
    }
    /**
     * Pair order fixes the tab index: 0 is interactions (200), 1 is comments (202) and 2 is likes
     * (201). updateBadges depends on this order.
     */
    private val dataList by lazy {
        arrayOf(
            ResourceUtil.getString(R.string.content_view_contentstream_interaction) to "200",
            ResourceUtil.getString(R.string.content_view_contentstream_comment) to "202",
            ResourceUtil.getString(R.string.content_view_contentstream_like) to "201"
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar()
        viewBind.vp2UserInteractive.offscreenPageLimit = 1
        adapter.replaceData(dataList)
        viewBind.vp2UserInteractive.adapter = adapter
        viewBind.itlTab.setTabTitles(dataList)
        viewBind.itlTab.attachViewPager2(viewBind.vp2UserInteractive)

        // 添加角标
        viewBind.itlTab.tabView.forEachIndexed { i, v ->
            if (v.width == 0) {
                // An unmeasured tab has width 0, so addBadge is deferred until after layout, when
                // the anchor height used for the offset is known.
                v.post { addBadge(v, i) }
            } else {
                addBadge(v, i)
            }
        }

        val selectedTabInd = getSelectedTabIndex()
        viewBind.itlTab.setSelected(selectedTabInd)
    }

    private fun getSelectedTabIndex(): Int {
        // Priority is interactions, then comments, then likes, and null counts count as -1. For
        // example, interactions 0 and comments 3 give "202", which is index 1.
        val inContentType =
            if (interactions?.contentInteractionsCnt.orDefault(-1) > 0) "200" else if (interactions?.contentCommentsCnt.orDefault(
                    -1
                ) > 0
            ) "202" else if (interactions?.contentLikesCnt.orDefault(-1) > 0) "201" else "200"
        // Maps the chosen code back to its tab position; 0 is returned if the code is not found.
        dataList.forEachIndexed { index, pair ->
            if (pair.second == inContentType) {
                return index
            }
        }
        return 0
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun addBadge(badgeAnchor: View, index: Int) {
        val badge = BadgeDrawable.create(viewBind.itlTab.context)
        badge.badgeGravity = BadgeDrawable.TOP_END
        val count = getBadgeCount(index)
        badge.number = count
        // A zero count hides the badge while it stays attached.
        badge.isVisible = count > 0
        badge.backgroundColor = ResourceUtil.getColor(R.color.color_EE6F43)
        badge.badgeTextColor = ResourceUtil.getColor(R.color.white)
        // With three characters, large counts are shown truncated with a plus sign instead of in
        // full.
        badge.maxCharacterCount = 3
        // Places the badge relative to the anchor's vertical centre. A 48dp tab gives 24dp − 9dp =
        // 15dp, converted to pixels.
        badge.verticalOffset = badgeAnchor.height / 2 - 9.getDp()
        badge.horizontalOffset = -4.getDp()
        BadgeUtils.attachBadgeDrawable(badge, badgeAnchor)
        // Keeps the badge so later notifications can change its number and visibility.
        badgeDrawables.put(index, badge)
    }

    private fun getBadgeCount(index: Int): Int {
        if (interactions == null) return 0
        // The type code is looked up by position, so index must stay within dataList.
        val inType = dataList[index].second
        return if (inType == "200") {
            interactions?.contentInteractionsCnt.orDefault()
        } else if (inType == "202") {
            interactions?.contentCommentsCnt.orDefault()
        } else {
            interactions?.contentLikesCnt.orDefault()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserInteractiveBinding {
        return FragmentUserInteractiveBinding.inflate(inflater, container, false)
    }

    private fun setupStatusBar() {

        ImmersionBar.with(this).run {
            transparentStatusBar()
            hideBar(BarHide.FLAG_SHOW_BAR)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initListener() {
        viewBind.ivBack.setOnClickListener {
            activity?.finish()
        }

        registerMessageListener()
    }

    private fun registerMessageListener() {
        (ServiceLocator.getInstance().getService("ChatService") as ChatService?)
            ?.addOnReceiveMessageListener(receiveListener)
    }

    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            if (message?.content is InteractiveNotificationMessage) {
                val msg = message.content as InteractiveNotificationMessage
                handleNotification(msg)
            }
            // Always returns false after handling.
            return false
        }
    }

    private fun handleNotification(notify: InteractiveNotificationMessage) {
        // Notifications without a bean or interactions are ignored.
        val interactions = notify.messageCenterTopNewBean?.interactions ?: return
        // Badge drawables are changed on the UI thread through runOnUiThread.
        runOnUiThread { updateBadges(interactions) }
    }

    private fun updateBadges(inter: Interactions) {
        val size = badgeDrawables.size()
        for (i in 0 until size) {
            val key = badgeDrawables.keyAt(i)
            val v = badgeDrawables.valueAt(i)
            // Keys match dataList positions, so key 1 is comments and key 2 is likes, even though
            // their codes are 202 and 201.
            when (key) {
                0 -> {
                    v.number = inter.contentInteractionsCnt
                    v.isVisible = inter.contentInteractionsCnt > 0
                }

                1 -> {
                    v.number = inter.contentCommentsCnt
                    v.isVisible = inter.contentCommentsCnt > 0
                }

                2 -> {
                    v.number = inter.contentLikesCnt
                    v.isVisible = inter.contentLikesCnt > 0
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (ServiceLocator.getInstance().getService("ChatService") as ChatService?)
            ?.removeOnReceiveMessageListener(receiveListener)
    }
}
