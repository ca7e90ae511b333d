/*
 * Claims clicks whose path is poi_space_page and only shows a not-supported toast. Any other path
 * returns false, so the next dispatcher in the chain gets the click.
 */
package com.rallenia.obteto.local.chat.imhepler.rich_content

import android.content.Context
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONObject

class PoiSpaceContentRichCardDispatcher : IRichContentClickDispatcher {

    override fun dispatch(context: Context, params: JSONObject): Boolean {
        return if (params.optString("path") == "poi_space_page") {
            ToastUtils.show(getStrRes(R.string.message_chat_features_not_supported_toast))
            true
        } else {
            false
        }
    }
}
