/*
 * Claims clicks whose path is content_stream_detail_page and returns false for anything else, so
 * later dispatchers can try.
 */
package com.rallenia.obteto.local.chat.imhepler.rich_content

import android.content.Context
import com.rallenia.obteto.local.post.bean.ContentStreamItemBean
import org.json.JSONObject

class SingleContentRichCardDispatcher : IRichContentClickDispatcher {

    private fun startSingleContentDetail(context: Context, params: JSONObject) {
        // optString returns a non-null string even when the key is absent, so both ids are always
        // strings.
        val contentId = params.optString("contentId")
        val authorId = params.optString("userId")
        // Builds a ContentStreamItemBean that carries only the author and content ids, with
        // needRequest set to true.
        val data = ContentStreamItemBean().apply {
            userId = authorId
            this.contentId = contentId
            needRequest = true
        }
    }

    override fun dispatch(context: Context, params: JSONObject): Boolean {
        return if (params.optString("path") == "content_stream_detail_page") {
            startSingleContentDetail(context, params)
            true
        } else {
            false
        }
    }
}
