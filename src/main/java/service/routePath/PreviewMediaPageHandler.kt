/*
 * Handles the preview_media_page route by turning JSON params into one content item and opening
 * the media previewer. openPage maps mediaType to a content type and packs the matching image,
 * video or image-group JSON, along with the caption, into that item. On the UI thread it then
 * converts the item to a PhotoInfo list through createImageBean and passes the list to the media
 * service looked up by name. An unknown type or a missing model reports false through onResult
 * before anything is shown.
 */
package service.routePath

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.bean.PreviewAudioModel
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.post.bean.ContentConst
import com.rallenia.obteto.local.post.bean.ContentImageBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONArray
import org.json.JSONObject

@RouteAction("preview_media_page")
class PreviewMediaPageHandler : AOpenPageHandler() {

    /**
     * Adds nothing when the item's content is not an image bean. Otherwise it appends one
     * non-video entry that carries the image URL, caption, show type and audio model.
     */
    private fun createImageBean(item: ContentItemBean, list: ArrayList<PhotoInfo>, showType: String = "download", audioModel: PreviewAudioModel? = null) {
        val bean = item.contentInfo as? ContentImageBean ?: return
        val photoInfo = PhotoInfo()
        photoInfo.sourceImagePath = bean.imageUrl
        photoInfo.isVideo = false
        photoInfo.contentText = bean.contentText
        photoInfo.showType = showType
        photoInfo.audioModel = audioModel
        list.add(photoInfo)
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val mediaType = params.optString("mediaType", "")
        val imageModel = params.opt("imageModel")
        val videoModel = params.optJSONObject("videoModel")
        val audioModel = params.optJSONObject("audioModel")
        val content = params.optString("content", "")
        val showType = params.optString("showType", "download")

        // Unknown or empty media types are not keys in the map, so the call ends here with false.
        val msgType = ContentConst.CT_UNITY_MAP[mediaType] ?: run {
            onResult(false, "")
            return
        }

        val previewAudioModel = if (audioModel != null) {
            PreviewAudioModel(
                audioUrl = audioModel.optString("audioUrl"),
                keyword = audioModel.optString("keyword"),
                autoPlay = audioModel.optBoolean("auto_play"),
                emotionColor = audioModel.optString("emotionColor")
            )
        } else null

        var bean = ContentItemBean(
            contentType = msgType
        )

        // 0: 图片，1/2: 视频，5: 图片组
        when (msgType) {
            0 -> {
                // A single object is used as it is. From an array only the first element is taken,
                // so an empty array or any other value fails.
                val imageObj = when (imageModel) {
                    is JSONObject -> imageModel
                    is JSONArray -> imageModel.optJSONObject(0)
                    else -> null
                } ?: run { onResult(false, ""); return }
                imageObj.put("content_text", content)
                bean = bean.copy(contentData = imageObj.toString())
            }
            2, 1 -> {
                if (videoModel == null) { onResult(false, ""); return }
                videoModel.put("content_text", content)
                bean = bean.copy(contentData = videoModel.toString())
            }
            5 -> {
                // An image group needs the raw array, which is stored under url_list next to the
                // caption.
                if (imageModel !is JSONArray) { onResult(false, ""); return }
                val groupObj = JSONObject().apply {
                    put("content_text", content)
                    put("url_list", imageModel)
                }
                bean = bean.copy(contentData = groupObj.toString())
            }
        }

        runOnUiThread {
            val imageList = arrayListOf<PhotoInfo>()
            createImageBean(bean, imageList, showType, previewAudioModel)
            val mediaService = zap.of(
                "MediaAbilityService"
            ) as IMediaAbilityService?
            mediaService?.goPreview(imageList, null, null, 0)
        }
        // Success is reported without waiting for the preview block.
        onResult(true, "")
    }
}
