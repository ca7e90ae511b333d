/*
 * Handles any rich-card click by passing the card's path and parameters to the page router's
 * openPage action. When the router reports code -1 it shows an update-needed toast, and it returns
 * true for every click it gets.
 */
package com.rallenia.obteto.local.chat.imhepler.rich_content

import android.content.Context
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import zap.ZapTicket

class DefaultRichCardDispatcher : IRichContentClickDispatcher {

    @Throws(JSONException::class)
    override fun dispatch(context: Context, params: JSONObject): Boolean {
        val routePath = params.optString("path")
        // getJSONObject throws JSONException when parameters is missing; dispatch declares that
        // exception rather than catching it.
        val targetPageParams = params.getJSONObject("parameters")
        val routePathTotal = JSONObject().apply {
            put("routePath", routePath)
            put("params", targetPageParams)
        }
        //使用默认路由进行跳转
        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(routePathTotal).onResult {
                if (it.code == -1) {
                    ToastUtils.show(getStrRes(R.string.message_chat_message_needupdate))
                }
            }.ship()
        return true
    }
}
