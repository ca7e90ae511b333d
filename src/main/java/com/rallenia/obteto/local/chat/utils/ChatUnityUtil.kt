/*
 * Adjusts the private chat's Unity camera when the input area changes between keyboard, emoji,
 * more panel and chat record. If the Unity container is hidden for the conversation, it only works
 * out a content height in pixels and passes it to the callback. Otherwise it picks a fixed ratio
 * per type and sends the type and keyboard height to Unity, returning the ratio once Unity
 * replies. It also writes the same params into SceneShareStorage under the top scene's container
 * id.
 */
package com.rallenia.obteto.local.chat.utils

import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.chat.conversation.utils.SoftKeyboardUtil
import com.rallenia.obteto.local.chat.ui.bean.ActiveActionMessageBean
import com.rallenia.obteto.local.u3d.scene.SceneManagerV2
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.utils.ChatListRectUtil

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import zap.ZapTicket
import zap.unity.UnityRequest

/**
 * These values are sent to Unity unchanged as cameraFovType.
 */
const val CAMERA_TYPE_NULL = 0
const val CAMERA_TYPE_TEXT = 1
const val CAMERA_TYPE_EMOJI = 2
const val CAMERA_TYPE_MORE = 3
const val CAMERA_TYPE_CHAT_RECORD = 4

/**
 * Set only on the Unity path, never when the container is hidden.
 */
var prevCameraType = 0

/**
 * 私聊界面弹起键盘，Unity界面也要跟着调整
 * @param callback 隐藏Unity容器时返回内容高度，否则返回本次调整的比例
 */
fun changePrivateChatCameraFov(
    type: Int,
    targetId: String,
    conversationType: Conversation.ConversationType,
    keyBordHeight: Float = 0F,
    callback: ((Float) -> Unit)? = null,
) {
    var percent = 0F
    // Posted on every call, before either branch.
    EventBus.getDefault().post(ActiveActionMessageBean("", null, null, 3))
    // On this path the callback receives a height, not a ratio. For example, with
    // maxNormalContentHeight 1600 and keyboard 700, TEXT yields 900. A type outside 0 to 4 matches
    // no case, so the callback is not invoked.
    if (IMUtils.isHideUnityContainer(targetId, conversationType)) {
        when (type) {
            CAMERA_TYPE_NULL -> {
                percent =
                    ChatListRectUtil.maxNormalContentHeight.toFloat()
                callback?.invoke(percent)
            }
            CAMERA_TYPE_TEXT -> {
                percent =
                    (ChatListRectUtil.maxNormalContentHeight - SoftKeyboardUtil.getSoftKeyboardHeight()
                        .toFloat()) + 0F
                callback?.invoke(percent)
            }
            CAMERA_TYPE_CHAT_RECORD -> {
                percent =
                    ChatListRectUtil.maxNormalContentHeight.toFloat()
                callback?.invoke(percent)
            }
            CAMERA_TYPE_EMOJI -> {
                percent =
                    (ChatListRectUtil.maxNormalContentHeight.toFloat() - 250F.dpToPx) + 0F
                callback?.invoke(percent)
            }
            CAMERA_TYPE_MORE -> {
                percent =
                    (ChatListRectUtil.maxNormalContentHeight.toFloat() - 250F.dpToPx) + 0F
                callback?.invoke(percent)
            }
        }
        return
    }

    // NULL, CHAT_RECORD and any unknown type all fall to 0.443.
    when (type) {
        CAMERA_TYPE_TEXT -> {
            percent = 0.128F
        }
        CAMERA_TYPE_EMOJI, CAMERA_TYPE_MORE -> {
            percent = 0.209F
        }
        else -> {
            percent = 0.443F
        }
    }

    val params = JSONObject()
    val cameraParam = JSONObject()
    prevCameraType = type
    cameraParam.put("cameraFovType", type)
    cameraParam.put("keyboardHeight", keyBordHeight)
    params.put("cameraParam", cameraParam)
    // The callback runs only when Unity answers. The result is logged but not checked.
    UnityRequest.api().changePrivateChatCameraFov(params) { _, _, _, result ->
        LogUtils.i("ldw", "changePrivateChatCameraFov $type result:$result ,percent = $percent")
        callback?.invoke(percent)
    }
    // 改写缓存
    val node = SceneManagerV2.findTopSceneNode()
    // Null when there is no top scene node or no selected node. org.json then leaves the
    // containerId key out.
    val containerId = node?.let {
        it.selectNode?.containerId
    }

    val jsonObjectValue = JSONObject()
    jsonObjectValue.put("containerId", containerId)
    jsonObjectValue.put("key", "InteractiveZoneService#ChangePrivateChatCameraFov")
    jsonObjectValue.put("value", params)
    // The cache is written right away, without waiting for Unity's reply.
    ZapTicket("SceneShareStorage")
        .withAction("setValueForKey")
        .withServiceParams(jsonObjectValue)
        .ship()
}
