package com.rallenia.obteto.local.chat.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.chat.databinding.FragmentSpaceConversationBinding
import com.rallenia.obteto.local.chat.imhepler.IMUnityCenter
import com.rallenia.obteto.local.chat.ui.PrivateChatInfoActivity
import com.rallenia.obteto.local.chat.ui.group.GroupDetailActivity
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout

/**
 * The conversation screen of the space (3D) chat: the message list over the Unity container and
 * the Space-themed input. targetId and conversationType (its name, e.g. "private") come in the
 * arguments.
 */
class SpaceConversationFragment : BaseSimpleMessageFragment() {

    private lateinit var viewBind: FragmentSpaceConversationBinding

    override lateinit var refreshLayout: SmartRefreshLayout

    override lateinit var mListView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBind = FragmentSpaceConversationBinding.inflate(inflater, container, false)
        // The list lives in lly_messageList: a refresh layout wrapping the recycler view.
        mListView = RecyclerView(requireContext())
        refreshLayout = SmartRefreshLayout(requireContext())
        refreshLayout.addView(mListView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewBind.llyMessageList.addView(refreshLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val targetId = arguments?.getString("targetId") ?: ""
        val conversationType = IMUnityCenter.getInstance().parseConversationType(arguments?.getString("conversationType"))
            ?: Conversation.ConversationType.PRIVATE
        viewBind.spaceToolBar.setConversationType(conversationType)
        viewBind.spaceToolBar.setTargetId(targetId)
        // Every way in ships the peer's (or group's) name, and a 1:1 chat's profile or a group's profiles.
        viewBind.spaceToolBar.setTitle(arguments?.getString("nickname").orEmpty())
        arguments?.getString("profile")?.let { viewBind.spaceToolBar.setProfile(it) }
        arguments?.getStringArrayList("profiles")?.let { viewBind.spaceToolBar.setProfile(it) }
        viewBind.spaceToolBar.setLeftIconListener { activity?.onBackPressed() }
        viewBind.spaceToolBar.setRightIconListener({}) { onMoreClick(targetId, conversationType) }
        bindConversation(targetId, conversationType, arguments)
        viewBind.rcExtensionSpace.bindToConversation(
            viewBind.layoutPlaceholder,
            this,
            conversationType,
            targetId,
            WhatUpType.PERPETUAL,
            ThemeMode.Space
        )
    }

    /** The more button: a group's detail page, or the 1:1 chat's info page with the peer's profile, name and mute state. */
    private fun onMoreClick(targetId: String, conversationType: Conversation.ConversationType) {
        val activity = activity ?: return
        if (conversationType == Conversation.ConversationType.GROUP) {
            startActivity(Intent(activity, GroupDetailActivity::class.java).putExtra(GroupDetailActivity.INTENT_KEY_GROUP_ID, targetId))
        } else {
            PrivateChatInfoActivity.goToPrivateChatInfoActivity(
                activity, targetId, arguments?.getString("profile"), arguments?.getString("nickname"),
                ConversationService.getIMConversationByCache(targetId)?.muted ?: 0
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // An open input board is packed up first; otherwise the message list decides.
        if (viewBind.rcExtensionSpace.interceptPackUpBoard()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        viewBind.rcExtensionSpace.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBind.rcExtensionSpace.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBind.rcExtensionSpace.onDestroy()
    }
}
