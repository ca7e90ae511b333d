/*
 * Hands out one chat extension object per caller-chosen key through a process-wide lazy singleton.
 * getRongExtension returns the cached object while its weak reference still holds it. Otherwise it
 * builds a RongExtension by reflection with the application context, caches it under the key and
 * returns it; onDestroy drops the key. The nested interfaces set what a chat screen can ask of an
 * extension: bind to a conversation, register and unregister events, send text, emoji and status
 * content, and report results through the two listener interfaces.
 */
package com.rallenia.obteto.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.local.chat.conversation.extension.RongExtension
import java.lang.ref.WeakReference

class CommonRongExtensionManager {

    /**
     * Weak values let a cached extension be collected once nothing else holds it, after which the
     * next lookup for that key builds a fresh one.
     */
    private val extensionMap = HashMap<String, WeakReference<CommonRongExtensionIml>>()

    companion object {
        const val VIRTUAL_IMG = "virtual_img"
        const val VIRTUAL_STATE_TEXT = "virtual_state_text"
        const val STORY_IMG = "story_img"
        const val STATE_ID = "state_id"

        const val STORY_ID = "story_id"
        const val STATE_IMG = "state_img"

        const val STATE_TEXT = "state_text"
        const val IS_TIMEOUT24 = "isTimeOut24"
        const val AUTHOR_ID = "author_id"

        const val STATE_DOC_ID = "doc_id"

        // Holds the same string as STATE_DOC_ID, so both names address one map entry.
        const val DOC_ID = "doc_id"
        const val IS_BOUTIQUE = "isBoutique"
        const val NiCK_NAME = "nick_name"

        const val IS_DIRECT_EMOJI = "isDirectEmoji"

        // Created on first access under a lock, so concurrent first callers all get the same
        // manager.
        val instance: CommonRongExtensionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonRongExtensionManager()
        }
    }

    /**
     * SOURCE retention means the annotation is gone after compilation and only groups the Int
     * constants below.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SendMessageType {
        companion object {
            const val StateLeaveMsg = 0  //通过在聊天中发布了新状态，给状态评论
            const val StoryMsg = 1   //通过在聊天中发送纯文本或图片信息，给状态评论
            const val InvalidMsg = 2   //无效评论，如发送定位、直播等
        }
    }

    /**
     * 获取聊天扩展对象
     */
    fun getRongExtension(key: String): CommonRongExtensionIml {
        // A missing key and a collected referent both give null here and fall through to the
        // reflective build.
        val rongExtension = extensionMap[key]?.get()
            ?: try {
                // Looks up the public constructor taking a Context and calls it with the
                // application context; a result that does not implement CommonRongExtensionIml
                // becomes null through the safe cast.
                RongExtension::class.java.getConstructor(Context::class.java).newInstance(
                        YacBaseApplication.context
                    ) as? CommonRongExtensionIml
            } catch (e: Exception) {
                // Any reflection failure, such as a missing constructor or an exception thrown
                // inside it, becomes null and ends in the RuntimeException below.
                null
            }?.apply {
                try {
                    // Overwrites any entry left for this key whose referent was already collected.
                    this@CommonRongExtensionManager.extensionMap[key] = WeakReference(this)
                } catch (e: Exception) {
                }
            }
        // Callers get a non-null extension or a RuntimeException, never null.
        return rongExtension ?: throw RuntimeException("RongExtension null")
    }


    /**
     * 销毁：移除扩展对象
     */
    fun onDestroy(key: String) {
        // Only removes the cache entry; the extension's own onDestroy is not called here.
        this.extensionMap.remove(key)
    }

    /**
     * The two view getters and getVirtualStatus default to null, so an implementer overrides them
     * only when it has something to return.
     */
    interface CommonRongExtensionIml {
        fun getEmojiView(): View? = null

        fun getRongExtensionView(): View? = null

        /**
         * 用于完成其他信息的绑定
         */
        fun bindToConversation(
            recyclerView: ViewGroup?,
            activity: ComponentActivity,
            storeOwner: ViewModelStoreOwner,
            lifecycleOwner: LifecycleOwner,
            conversationType: Conversation.ConversationType,
            targetId: String,
            formType: WhatUpType,
            theme: ThemeMode
        )

        fun registerEvent()

        fun unRegisterEvent()

        fun onDestroy()

        /**
         * 重置参数为初始值，包括权限申请等
         */
        fun resetEdittext(fragment: Fragment)

        /**
         * 发送文本
         */
        fun sendMsg(editText: EditText, isText: Boolean)

        /**
         * 发送动图
         */
        fun sendEmojiPic(path: String)

        fun onEmojiClick(isFirst: Boolean)

        fun isFailMsg(msg: MessageContent?): Boolean

        fun initStateDetail(
            listener: StateDDetailOnResultImpl,
            storeOwner: ViewModelStoreOwner,
            type: Int
        )

        fun sendWhatGoingOn()

        fun initChangeWhatsUpState(listener: ChangeWhatsUpStateImpl)

        /**
         * 设置参数，在信息发送前使用
         */
        fun setVirtualStatus(map: Map<String, Any?>?)

        /**
         * 获取参数，用于信息存表
         */
        fun getVirtualStatus(): Map<String, Any?>? = null


    }

    /**
     * Callback type passed to initStateDetail.
     */
    interface StateDDetailOnResultImpl {
        /**
         * @param paths:图片本地路径list,直接取list下第一个path便是截图或照片
         * @param sourceType:图片来自：相机还是相册
         * @param cameraDirection:相机方向
         */
        fun onReceivePic(
            paths: ArrayList<String>,
            sourceType: String,
            cameraDirection: String
        )

        /**
         * 发送完成
         */
        fun onSendFinish(isBitmap: Boolean = false, path: String = "")

        fun onCancel()

        fun onError(error: String?)
    }

    /**
     * Listener type passed to initChangeWhatsUpState.
     */
    interface ChangeWhatsUpStateImpl {
        fun onISend()

        fun onIReceive()

        fun onNormal()
    }
}
