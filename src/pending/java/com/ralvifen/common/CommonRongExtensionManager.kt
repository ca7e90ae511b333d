/*
 * Keeps per-key weak references to an extension-bar implementation that is created by reflection
 * from a class in another module, so this common code needs no compile-time link to it. Callers go
 * through the shared instance and ask for an implementation by key. They get the cached one while
 * something else still holds it strongly; otherwise they get a new one built with the application
 * context. Calling onDestroy with the same key drops the entry. The nested interfaces are the
 * contract between that implementation and its callers, and the companion constants are shared
 * string keys.
 */
package com.ralvifen.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.ralvifen.common.chat.ThemeMode
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import java.lang.ref.WeakReference

/**
 * 跨模块获取扩展栏对象的单例\内存缓存等
 */
class CommonRongExtensionManager {

    /**
     * Entries hold weak references, so a cached implementation can be collected once no caller
     * holds it. The entry itself stays until onDestroy removes it, and a cleared entry is rebuilt
     * on the next request.
     */
    private val extensionMap = HashMap<String, WeakReference<CommonRongExtensionIml>>()

    /**
     * 获取本地端扩展栏实例化对象
     */
    fun getRongExtension(key: String): CommonRongExtensionIml {
        var rongExtensionIml: CommonRongExtensionIml? = null
        extensionMap[key]?.get()?.let {
            rongExtensionIml = it
        }
        if (rongExtensionIml == null) {
            // A missing key and a collected reference both land here. Any failure of the
            // reflective lookup or construction, including reading the application context before
            // it is assigned, becomes null and ends in the RuntimeException below.
            rongExtensionIml = try {
                Class.forName("com.ralvifen.local.chat.conversation.extension.RongExtension")
                        .getConstructor(Context::class.java).newInstance(YacBaseApplication.context) as CommonRongExtensionIml
            } catch (e: Exception) {
                null
            }
            rongExtensionIml?.let { iml ->
                try {
                    extensionMap[key] = WeakReference(iml)
                } catch (_: Exception) {
                }
            }
        }
        rongExtensionIml?.let {
            return it
        }
        // Reached only when construction failed, so callers never receive null.
        throw RuntimeException("RongExtension null")
    }

    /**
     * Only forgets the cached reference; it does not call the implementation's own onDestroy.
     */
    fun onDestroy(key: String) {
        extensionMap.remove(key)
    }

    companion object {
        const val NiCK_NAME: String = "nick_name"
        const val AUTHOR_ID: String = "author_id"
        const val IS_TIMEOUT24: String = "isTimeOut24"
        const val DOC_ID: String = "doc_id"
        const val IS_BOUTIQUE: String = "isBoutique"

        const val STATE_ID: String = "state_id"
        const val STATE_IMG: String = "state_img"
        const val STATE_TEXT: String = "state_text"
        /**
         * Has the same value as DOC_ID, so the two constants cannot be told apart as keys.
         */
        const val STATE_DOC_ID: String = "doc_id"

        const val VIRTUAL_IMG = "virtual_img" //虚拟人物头像
        const val VIRTUAL_STATE_TEXT = "virtual_state_text" //虚拟人物状态
        const val STORY_ID = "story_id"
        const val STORY_IMG = "story_img"

        const val IS_DIRECT_EMOJI = "isDirectEmoji"

        /**
         * Built once on first access; the synchronized lazy mode stops concurrent first calls from
         * creating two managers.
         */
        val instance: CommonRongExtensionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonRongExtensionManager()
        }
    }

    /**
     * 决定如何发送消息至服务器
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SendMessageType.StateLeaveMsg, SendMessageType.StoryMsg, SendMessageType.InvalidMsg)
    annotation class SendMessageType {
        companion object {
            const val StateLeaveMsg: Int = 0 // 留言状态
            const val StoryMsg: Int = 1 // 直接发送评论
            const val InvalidMsg: Int = 2 // 不发送消息
        }
    }

    interface CommonRongExtensionIml {
        /**
         * 是否是消息发送失败
         */
        fun isFailMsg(msg: MessageContent): Boolean

        /**
         * Defaults to null unless an implementation overrides it, while setVirtualStatus has no
         * default and must be implemented.
         */
        val virtualStatus: Map<String, Any>?
            get() = null

        fun setVirtualStatus(map: Map<String, Any>?)

        fun onDestroy()

        /**
         * 扩展栏监听改变状态
         */
        fun initChangeWhatsUpState(listener: ChangeWhatsUpStateImpl)

        /**
         * 初始化操作状态的具体信息
         */
        fun initStateDetail(impl: StateDDetailOnResultImpl, viewModelStoreOwner: ViewModelStoreOwner, position: Int)

        /**
         * 底部扩展栏的显示和隐藏
         */
        fun onEmojiClick(isFirst: Boolean)

        /**
         * 绑定数据源
         */
        fun bindToConversation(
            ll: ViewGroup,
            act: ComponentActivity,
            vms: ViewModelStoreOwner,
            viewLifecycleOwner: LifecycleOwner,
            type: Conversation.ConversationType,
            id: String,
            whatUpType: WhatUpType,
            themeMode: ThemeMode
        )

        fun resetEdittext(fragment: Fragment)

        /**
         * 注册表情状态发生改变广播
         */
        fun registerEvent()

        /**
         * 注销表情状态发生改变广播
         */
        fun unRegisterEvent()

        /**
         * 整条消息都是表情时发送消息
         */
        fun sendEmojiPic(path: String)

        /**
         * 发表情状态
         */
        fun sendWhatGoingOn()

        fun sendMsg(editText: EditText, isText: Boolean)

        fun getRongExtensionView(): View? {
            return null
        }

        fun getEmojiView(): View? {
            return null
        }

    }

    interface StateDDetailOnResultImpl {
        fun onError(error: String)

        fun onReceivePic(paths: java.util.ArrayList<String>, sourceType: String?, cameraDirection: String?)

        fun onSendFinish(isBitmap: Boolean = false, path: String = "")

        fun onCancel()
    }

    /**
     * 改变消息接受或发送状态
     *
     */
    interface ChangeWhatsUpStateImpl {
        fun onISend()

        fun onIReceive()
        fun onNormal()
    }
}
