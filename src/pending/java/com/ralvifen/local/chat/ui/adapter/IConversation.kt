/*
 * Base class for behaviour that differs by conversation type on the space conversation screen; it
 * also acts as a lifecycle observer. Callers bind the fragment and view model through init, which
 * removes any existing child fragments and then calls onViewReady. The view binding is supplied
 * separately through bindView. These lateinit fields must be set before the derived properties,
 * onDestroy or setupLocalTrackCallback are used. Subclasses provide view setup, data loading and
 * the track callback attached to the extension view.
 */
package com.ralvifen.local.chat.ui.adapter

import android.app.NotificationManager
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.databinding.FragmentSpaceConversationBinding
import com.ralvifen.local.chat.ui.fragment.SpaceConversationFragment
import com.ralvifen.local.chat.ui.viewmodel.SpaceConversationViewModel
import io.rong.imlib.model.Conversation
import unnamed.JsonEventHandler
import androidx.lifecycle.LifecycleOwner
import unnamed.RongExtensionLocalTrackCallBack

abstract class IConversation : DefaultLifecycleObserver, JsonEventHandler {

    lateinit var activity: FragmentActivity

    lateinit var fragment: Fragment

    lateinit var viewModel: SpaceConversationViewModel

    lateinit var viewBind: FragmentSpaceConversationBinding

    val conversationType: Conversation.ConversationType
        get() = viewModel.conversationType

    val targetId: String
        get() = viewModel.targetId

    val childFragmentManager: FragmentManager
        get() = fragment.childFragmentManager

    companion object {

    }

    /**
     * 绑定 fragment、activity 和 viewModel，清空子 fragment 后调用 onViewReady
     */
    @CallSuper
    open fun init(fragment: Fragment, viewModel: SpaceConversationViewModel) {
        this.fragment = fragment
        // If the fragment is not attached, activity stays unset, so reading it later would throw.
        this.fragment.activity?.let {
            this@IConversation.activity = it
        }
        this.viewModel = viewModel
        // This runs before onViewReady, so subclasses start with no leftover child fragments.
        clearChildFragments(this.fragment)
        onViewReady()
    }

    fun clearChildFragments(act: Fragment) {
        val fragmentManager = act.childFragmentManager
        val list = fragmentManager.fragments
        // With nothing to remove, no empty transaction is created.
        if (list.isEmpty()) {
            return
        }
        val ft = fragmentManager.beginTransaction()
        for (f in list) {
            ft.remove(f)
        }
        // commit only schedules the removal; it is not applied synchronously.
        ft.commit()
    }

    fun bindView(viewBind: FragmentSpaceConversationBinding) {
        this.viewBind = viewBind
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each time the conversation resumes, every notification the app is showing is cleared.
        MainApp.context.getSystemService(NotificationManager::class.java)?.cancelAll()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // bindView must have run earlier, otherwise accessing viewBind throws.
        viewBind.rcExtensionSpace.onDestroy()
    }

    fun setupLocalTrackCallback() {
        (fragment as? SpaceConversationFragment)?.let {
            viewBind.rcExtensionSpace.setRongExtensionLocalTrackCallBack(createTrackCallback(it.trackId))
        }
    }

    open fun onKeyboardHeightChanged(height: Float) {
    }

    fun onFocusChanged(isSelected: Boolean) {
    }

    /**
     * 视频、语音等的自动播放开关，每种会话类型具体实现
     */
    open fun isAutoPlayEnabled(): Boolean = false

    open fun isVisibleToUser() = true

    /**
     * 初始化视图
     */
    abstract fun onInitView()

    /**
     * init 结束时调用
     */
    abstract fun onViewReady()

    /**
     * 加载数据
     */
    abstract fun onLoadData()

    abstract fun createTrackCallback(trackId: String): RongExtensionLocalTrackCallBack
}
