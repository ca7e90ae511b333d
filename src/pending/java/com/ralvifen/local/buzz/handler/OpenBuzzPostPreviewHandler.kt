/*
 * Builds a post preview from route parameters and shows it on the UI thread. Optional topic
 * fields, cover and state image fields, the previous page and a video or image path are read from
 * the JSON. They are packed into a BuzzModel whose content is a small JSON with the media URLs.
 * That model is then shown as a BuzzPostPreviewFragment over the current activity's content view,
 * added to the back stack.
 */
package com.ralvifen.local.buzz.handler

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.base.show
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.Topic
import com.ralvifen.local.buzz.ui.BuzzPostPreviewFragment

import org.json.JSONObject

import service.routePath.AOpenPageHandler

import utils.AppStateObservable

class OpenBuzzPostPreviewHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {

            // A topic is only attached when topic_id is non-empty; otherwise the preview gets
            // null.
            val topic = if (!TextUtils.isEmpty(params.optString("topic_id"))) {
                Topic(
                    topic_id = params.optString("topic_id"),
                    title = params.optString("topic_title")
                )
            } else null
            val previousPage: String = params.optString("previousPage")
            val bonImageUrl: String = params.optString("bon_image_url")
            // optInt gives 0 for a missing or non-numeric value, so a missing key becomes the
            // string "0".
            val bonIndexType: String = params.optInt("bon_index_type").toString()
            val contentType: String = params.optInt("content_type").toString()
            val stateImageUrl: String = params.optString("state_image_url")

            val content = JSONObject()
            val patternType: String
            val videoPath = params.optString("video_path")
            val imagePath = params.optString("image_path")

            // "101" when a video is attached, "100" for an image only
            if (videoPath.isNotEmpty()) {
                content.put("video_url", videoPath)
                patternType = "101"
            } else {
                patternType = "100"
            }
            // image_url is always written, even when image_path is empty.
            content.put("image_url", imagePath)

            val model = BuzzModel(
                patternType = patternType,
                content = content.toJson(),
                indexType = bonIndexType,
                indexCoverImageUrl = bonImageUrl,
                indexCoverText = contentType,
                indexImageUrl = stateImageUrl,
                extra = previousPage,
            )

            // The cast throws if the current activity is null or is not a FragmentActivity.
            BuzzPostPreviewFragment.newInstance(
                buzzModel = model,
                topic = topic
            ).show(
                context = AppStateObservable.getCurrentActivity() as FragmentActivity,
                containerViewId = android.R.id.content,
                addToBackStack = true
            )
        }
    }
}
