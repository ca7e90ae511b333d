/*
 * Handles the result of posting photos to a space's photo wall, acting only when ids come back. On
 * success it charges the manager's daily quota, posts a chat card that opens the picture preview
 * page, shows a toast, and forwards the posted image URLs. All conversation, space and quota state
 * is read through the shared PictureWallManager.
 */
package com.ralvifen.local.spaceprop

import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ChatMessageSender
import unnamed.ChatService
import unnamed.ResourceUtils
import unnamed.ServiceLocator
import unnamed.ToastUtils

import utils.UserInfoServiceManager

/**
 * Being a (String?) -> Unit, an instance can be passed directly as the result callback; json holds
 * the posted image URLs, so with nothing stored today, three URLs leave 9 - 3 = 6 slots.
 */
internal class PasteToPhotoWallSuccess(
    private val manager: PictureWallManager,
    private val spacePropId: String,
    private val json: JSONArray
) : (String?) -> Unit {
    /**
     * The ids string goes into the message's page parameters unchanged, so the preview page
     * receives it in whatever format the caller reported.
     */
    override fun invoke(photoIds: String?) {
        // A null photoIds means the report failed, so no quota is used and no message or toast is
        // sent.
        if (photoIds != null) {
            // Uses one daily slot per posted photo.
            manager.consumeQuota(json.length())

            // 发送贴图通知消息
            (ServiceLocator.getInstance().getService("ChatService") as ChatService?)?.also { cs ->
                cs.sendCustomMessage(
                    true,
                    manager.targetId,
                    manager.conversationType,
                    1,
                    null,
                    mapOf(Pair(UserInfoServiceManager.getUserId(), UserInfoServiceManager.getNickname())),
                    ResourceUtils.getString(R.string.to),
                    Preferences.getSP().getValue("photoframe", ""),
                    emptyMap(),
                    ResourceUtils.getString(R.string.new_photos_posted_on_wall),
                    null,
                    "",
                    ResourceUtils.getString(R.string.message_chatsession_messagepreview_taptoview),
                    2,
                    "picture_preview_page",
                    hashMapOf(
                        "photoIds" to photoIds,
                        "targetId" to manager.targetId,
                        "spaceId" to manager.spaceId,
                        "type" to manager.spaceType.toString(),
                        "spacePropId" to spacePropId
                    ),
                    String.format(
                        ResourceUtils.getString(R.string.new_photos_posted_on_photo_wall),
                        UserInfoServiceManager.getNickname()
                    ),
                    "",
                    null
                )
            }

            // 显示toast提示
            ToastUtils.show(manager.activity.getString(R.string.posted_to_photo_wall))

            // Sends the reported URL array on after the chat notification and toast.
            ChatMessageSender.getSender().send(JSONObject().apply {
                // The array is nested as a JSON value under imageURLs rather than converted to a
                // string.
                put("imageURLs", json)
            })
        }
    }
}
