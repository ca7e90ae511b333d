/*
 * Defines the base controller for a conversation screen. It intercepts messages, observes the host
 * lifecycle and receives Unity bridge calls, while subclasses supply the more-button, panel,
 * track-callback and group-zone behaviour. init must run before most members, because it sets the
 * lateinit fragment, activity and view model. bindViewBinding must run before onDestroy or
 * bindExtensionLocalTrackCallBack read the binding. The companion holds shared argument keys plus
 * the business-type and scene-type codes.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.app.NotificationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.MoraInfo
import com.rallenia.obteto.local.chat.databinding.FragmentSpaceConversationBinding
import com.rallenia.obteto.local.chat.imhepler.SpaceMessageHelper
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import com.rallenia.obteto.local.chat.ui.viewmodel.SpaceConversationViewModel
import org.json.JSONObject

abstract class IConversation : MessageInterceptor, DefaultLifecycleObserver, IChatInterfaceForUnity {
    companion object {
        const val TAG = "IConversation"
        const val MMKV_KEY = "space_conversation_mmkv"
        const val CONVERSATION_TYPE = "conversationType"
        const val IS_INIT_FRAGMENT = "isInitFragment"
        const val TARGET_ID = "targetId"
        const val NICK_NAME = "nickname"
        const val CLOSE_MIDDLE_PAGE_SOURCE = "close_middle_page"
        const val PAGE_SOURCE = "page_source"
        const val MSG_ID = "msgId"
        const val MESSAGE = "message"
        const val STATUS = "group_status"
        const val OPEN_PANEL_INPUT_MODE = "open_panel_input_mode"
        const val IS_OPEN_CAMERA = "isOpenCamera"
        const val LATEST_MESSAGE_ID = "latestMessageId"
        const val LATEST_MESSAGE_NAME = "latestMessageName"
        const val LATEST_MESSAGE_SEND_TIME = "latestMessageSendTime"
        const val IS_OFFICIAL = "isOfficial"
        const val PROFILE = "profile"
        const val PROFILES = "profiles"
        const val BUSINESS_TYPE = "businessType"
        const val BUSINESS_DATA = "businessData"
        const val ECHO_DATA = "echo_data"


        const val BUSINESS_TYPE_SOULMATE_PUSH = 1

        const val BUSINESS_TYPE_SOULMATE_HOMEPAGE = 2

        const val BUSINESS_TYPE_SOULMATE_MATCH_MESSAGE = 3

        const val BUSINESS_TYPE_SOULMATE_MATCH_RESULT_POP = 4
        const val BUSINESS_TYPE_SOULMATE_MATCH_RESULT_PUSH = 5

        const val BUSINESS_TYPE_SOULMATE_AI_RESPONSE = 6

        const val BUSINESS_TYPE_SOULMATE_DNA_UPDATE_POP = 7

        const val BUSINESS_TYPE_SOULMATE_AI_CHAT_PUSH = 8

        const val BUSINESS_TYPE_SOULMATE_DNA_UPDATE_PUSH = 9


        const val SCENE_TYPE_OBTETO = 1
        const val SCENE_TYPE_CHAT = 2
        const val SCENE_TYPE_GROUP = 3

        //closeOverrideTransitionAnimation 关闭页不执行过场动画
        const val CLOSE_OVERRIDE_PENDING_TRANSITION = "close_override_pending_transition"
    }


    /**
     * Reading any of these lateinit fields before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SpaceConversationViewModel
    lateinit var fragment: Fragment
    /**
     * This is only set when the fragment is attached to an activity during init.
     */
    lateinit var activity: FragmentActivity

    lateinit var viewBind: FragmentSpaceConversationBinding
    /**
     * This is cleared in onPause, so a true value lasts only until the host pauses.
     */
    var isCallOpenGroupZone =false


    open fun init(fragment: Fragment, vm: SpaceConversationViewModel) {
        this.fragment = fragment
        this.fragment.activity?.apply {
            activity = this
        }
        this.viewModel = vm
        // Child fragments are removed first, so onResumeGroupZone starts from an empty child
        // fragment manager.
        removeChildFragments(fragment)
        onResumeGroupZone()
    }

    open fun onBtnClose(): Boolean = true

    abstract fun onBtnMoreClick()

    fun bindViewBinding(viewBind: FragmentSpaceConversationBinding) {
        this.viewBind = viewBind
    }

    /**
     * This throws if init has not set fragment yet.
     */
    fun getFragmentManager(): FragmentManager {
        return fragment.childFragmentManager
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The service lookup may return null, hence the safe call. cancelAll clears every
        // notification this app has posted, not only this conversation's.
        val manager = MainApp.instance.getSystemService(NotificationManager::class.java)
        manager?.apply {
            cancelAll()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isCallOpenGroupZone = false
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This throws if bindViewBinding was never called.
        viewBind.rcExtensionSpace.onDestroy()
    }

    fun getConversationType(): Conversation.ConversationType {
        return viewModel.conversationType
    }

    fun getTargetId(): String {
        return viewModel.targetId
    }


    /**
     * The default returns null, and subclasses may override it to supply a callback.
     */
    open fun getMessagePointCallBack(): SpaceMessageHelper.IMessagePointRequestCallback? {
        return null
    }


    abstract fun createRongExtensionLocalTrackCallBack(trackKey: String): RongExtensionLocalTrackCallBack

    fun bindExtensionLocalTrackCallBack() {
        // Other fragment types leave the extension's track callback unset. The key comes from the
        // fragment and is passed to the subclass factory.
        if (fragment is SpaceConversationFragment) {
            val trackKey = (fragment as SpaceConversationFragment).getD2TrackKey()
            viewBind.rcExtensionSpace.setRongExtensionLocalTrackCallBack(
                createRongExtensionLocalTrackCallBack(trackKey)
            )
        }
    }


    open fun onBackPressed(): Boolean {
        return false
    }

    abstract fun refreshConversationInfo()

    // Operates the interactive input panel for the given menu type.
    abstract fun operaInteractivePanel(menuType: Int)

    open fun resizeChatListSize(percent: Float) {

    }

    open fun onFinishPage() {
    }

    abstract fun onResumeGroupZone()

    // Removes all child fragments of the given fragment.
    fun removeChildFragments(parentFragment: Fragment) {
        val fragmentManager = parentFragment.childFragmentManager
        val fragments = fragmentManager.fragments

        // The early return avoids opening a transaction when there is nothing to remove.
        if (fragments.isEmpty()) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        for (childFragment in fragments) {
            transaction.remove(childFragment)
        }
        // The removal is applied synchronously and does not throw after the host's state is saved,
        // so init can call this late in the lifecycle.
        transaction.commitNowAllowingStateLoss()
    }

    open fun moraInfo(moraInfo: MoraInfo) {}
}
