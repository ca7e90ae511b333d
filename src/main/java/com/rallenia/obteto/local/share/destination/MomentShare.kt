/*
 * Routes a shared image or video into the app's own moment-posting flow. shareMessageAction reads
 * contentType and previousPage from the extra JSON, then either opens the edit page through the
 * MediaAbilityService or calls shareToMoments. shareToMoments reads the image size and passes it
 * to publishData, which posts an event that opens the post preview. Any exception raised while
 * parsing the extra or dispatching shows the send-failed toast.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import com.rallenia.obteto.R
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import zap.XEventService

open class MomentShare : SiteOnShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        platformName = "moment",
        platformActionId = "post_moment",
        shareItemName = R.string.content_view_contentstream_top_title,
        imageShareIconId = R.drawable.icon_common_share_moment,
        pkgName = "moment"
    )

    /**
     * 打开预览发布页
     *
     * @param videoData 新视频数据
     * @param imageData 新图片数据
     * @param publishType 分享类型（图片、视频）
     * @param previousPage 上一页标识
     * */
    fun publishData(
        videoData: NewVideoPostData? = null,
        imageData: NewImagePostData? = null,
        publishType: String,
        previousPage: String
    ) {
        // Each list holds at most one model, a null argument becomes an empty list, and the whole
        // post is serialised to JSON as the event payload.
        val finalData = NewPostData(
            imageModels = imageData?.run { listOf(this) } ?: emptyList(),
            videoModels = videoData?.run { listOf(videoData) } ?: emptyList(),
            titleText = "",
            fromType = "ShareToMoments",
            previousPage = previousPage,
            componentType = publishType
        ).toJson()
        XEventService.postEvent(XBaseEvent("kOpenPagePostPreviewNotification", finalData))
    }

    /**
     * 解析文件信息后打开预览发布页
     *
     * @param shareType 分享类型（图片、视频）
     * @param previousPage 上一页标识
     * */
    fun shareToMoments(
        filePath: String,
        shareType: String,
        previousPage: String
    ) {
        var imageData: NewImagePostData? = null
        var videoData: NewVideoPostData? = null
        // Only "image" fills in data; "video" and any other value leave both null, so the preview
        // receives empty model lists with the type still set as componentType.
        when (shareType) {
            "image" -> {
                // With inJustDecodeBounds no pixels are allocated and only outWidth and outHeight
                // are filled in; they stay -1 when the file cannot be decoded.
                val options = BitmapFactory.Options().apply {
                    // 只解析图片信息
                    inJustDecodeBounds = true
                }
                // 解析图片信息
                BitmapFactory.decodeFile(filePath, options)
                val imageHeight = options.outHeight
                val imageWidth = options.outWidth
                // The same path is used as both the composited and the original image path.
                imageData = NewImagePostData(
                    filePath,
                    imageWidth,
                    imageHeight,
                    filePath
                )
            }
            "video" -> {}
        }
        publishData(
            videoData = videoData,
            imageData = imageData,
            publishType = shareType,
            previousPage = previousPage
        )
    }

    /**
     * 跳转到编辑页
     *
     * @param shareType 分享类型（图片、视频）
     * @param previousPage 上一页标识
     * */
    open fun toEditPage(filePath: String, shareType: String, previousPage: String) {
        // If the lookup yields null, the safe call at the end does nothing and no page opens.
        val service = zap.of("MediaAbilityService") as IMediaAbilityService?
        val bundle = Bundle().apply {
            putBoolean("needs_edit", true)
            putString("from_type", FromType.SHARE_TO_MOMENTS.value)
            // Any shareType other than "image" puts the path under the video key.
            val filePathKey = if (shareType == "image") "image_path_key" else "video_path_key"
            putString(filePathKey, filePath)
            putBoolean("show_describe_text", true)
            putString("component_type", shareType)
            putString("previousPage", previousPage)
        }
        service?.startActivity("edit_public_picture", bundle)
    }

    override fun shareMessageAction(activity: Activity, filePath: String, extra: String) {
        try {
            // A malformed extra throws here and lands in the catch; missing keys give empty
            // strings from optString and so choose neither the image nor the video case.
            val extraJson = JSONObject(extra)
            val shareType = extraJson.optString("contentType")
            val previousPage = extraJson.optString("previousPage")
            // needEdit comes from the base class and picks the edit page over the direct preview.
            if (needEdit) {
                toEditPage(filePath, shareType, previousPage)
            } else {
                shareToMoments(filePath, shareType, previousPage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(R.string.map_ar_forward_top_sendfailed)
        }
    }
}
