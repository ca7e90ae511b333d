/*
 * Share target that opens the post-publishing page with the shared file as its only image, reading
 * the previous page from a JSON extra string.
 */
package com.rallenia.obteto.local.share.destination

import android.app.Activity
import com.rallenia.obteto.R
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONObject

class PostShare : SiteOnShare() {

    /**
     * Link id 20 with the post label and icon; needEdit and mask keep their defaults, so no
     * watermark is loaded.
     */
    override var shareConfig =
        ShareConfig("post", 20, "post", R.string.global_share_popup_destination_content,
            R.drawable.icon_common_share_post, "post")

    override fun shareMessageAction(activity: Activity, filePath: String, extra: String) {

        try {
            // If extra is not valid JSON, this throws and control goes straight to the toast
            // below.
            val jsonObj = JSONObject(extra)
            jsonObj.optString("contentType")
            val previousPage = jsonObj.optString("previousPage")
            val viewModel = GlobalViewModelProvider.postPublishViewModel
            viewModel.enterPublishPage(
                previousPage,
                imagePath = listOf(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception in the block, including one from the view model call, ends here, so
            // the caller gets a toast rather than a crash.
            ToastUtils.show(R.string.map_ar_forward_top_sendfailed)
        }

    }

}
