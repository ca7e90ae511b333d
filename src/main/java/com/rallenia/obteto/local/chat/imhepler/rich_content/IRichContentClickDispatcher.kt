/*
 * Contract for rich-content click handlers: dispatch returns true when it handled the click, or
 * false so the next handler can try.
 */
package com.rallenia.obteto.local.chat.imhepler.rich_content

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

interface IRichContentClickDispatcher {

    /**
     * path的值：
     *  单篇Content：content_stream_detail_page
     *  太空站详情：poi_space_page
     */
    @Throws(JSONException::class)
    fun dispatch(context: Context, params: JSONObject): Boolean
}
