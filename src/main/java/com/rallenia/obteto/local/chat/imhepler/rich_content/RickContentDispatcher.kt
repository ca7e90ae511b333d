/*
 * Runs a click through an ordered chain of dispatchers and stops at the first that returns true.
 * Each class is created anew by reflection, so each needs a no-argument constructor, and the
 * default dispatcher sits last because it claims every click.
 */
package com.rallenia.obteto.local.chat.imhepler.rich_content

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

object RickContentDispatcher {

    private val list = mutableListOf<Class<out IRichContentClickDispatcher>>(
        SingleContentRichCardDispatcher::class.java,
        PoiSpaceContentRichCardDispatcher::class.java,
        DefaultRichCardDispatcher::class.java
    )

    @Throws(IllegalAccessException::class, InstantiationException::class, JSONException::class)
    fun dispatch(context: Context, params: JSONObject) {
        list.forEach { dispatcher ->
            if (dispatcher.newInstance().dispatch(context, params)) return
        }
    }
}
