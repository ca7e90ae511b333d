/*
 * Builds inputs for an image preview screen. One method returns a Bundle that holds a JSON preview
 * config string and the optional message. The other returns a ThumbnailPreviewModel that pairs an
 * image message's thumbnail path with the best available full-image path.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.md.common.FileUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.rallenia.obteto.common.ThumbnailPreviewModel

import org.json.JSONObject

class MessagePreviewUtil {
    companion object {
        /**
         * The caller's showDownload is replaced with false for SYSTEM conversations. A null
         * message skips that check and leaves out the "message" parcelable, so readers of the
         * bundle must treat that entry as optional.
         */
        fun createPreviewConfigBundle(
            showType: Int = 0,
            showDownload: Boolean,
            message: Message?,
            requestId: String?
        ): Bundle {
            try {
                val previewJSON = JSONObject()
                previewJSON.put("showType", showType)
                previewJSON.put("requestId", requestId)

                // 系统会话 图片也屏蔽下载能力
                if (message?.conversationType == Conversation.ConversationType.SYSTEM) {
                    previewJSON.put("showDownload", false)
                } else {
                    previewJSON.put("showDownload", showDownload)
                }
                val extras = Bundle()
                extras.putString("key_preview_config", previewJSON.toString())
                if (message != null) {
                    extras.putParcelable("message", message)
                }
                return extras
            } catch (ignore: Throwable) {
                throw ignore
            }
        }

        /**
         * Returns null for destruct-flagged content, for content that is not an image, or when the
         * image has no thumbnail Uri. Otherwise the model carries receivedTime, the messageId as a
         * string, the thumbnail's path and previewPath.
         */
        fun message2ThumbnailPreviewModel(
            message: Message,
            context: Context
        ): ThumbnailPreviewModel? {
            if (!message.content.isDestruct) {
                // Stays empty when there is neither a usable local file nor a remote Uri. A local
                // Uri wins only if the file behind it still exists; otherwise the remote Uri
                // string is used.
                var previewPath: String? = ""
                var thumUri: Uri? = null
                if (message.content is ImageMessage) {
                    val content = message.content as ImageMessage
                    content.remoteUri?.toString()
                    if (content.localUri == null) {
                        if (content.remoteUri != null) {
                            previewPath = content.remoteUri.toString()
                        }
                    } else {
                        // 存在本地Uri,且文件存在时使用本地路径
                        if (FileUtils.isFileExistsWithUri(context, content.localUri)) {
                            previewPath = content.localUri.path
                        } else {
                            // 本地文件不存在,使用网络Uri
                            if (content.remoteUri != null) {
                                previewPath = content.remoteUri.toString()
                            }
                        }
                    }
                    thumUri = content.thumUri
                }
                if (thumUri != null) {
                    return ThumbnailPreviewModel(
                        message.receivedTime, message.messageId.toString(), thumUri.path,
                        previewPath,
                    )
                }
            }
            return null
        }
    }
}
