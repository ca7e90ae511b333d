package com.elvaren.momarsd.clientlike.utils

import android.net.Uri
import com.md.gson.json.IMJsonUtils

/**
 * Written from its callers (the clientlike message contents and the expansion update); the class stands nowhere
 * else in the tree. The local id and the JSON map come from A's IM helpers.
 */
object IMUtils {

    fun generateLocalMsgId(): String = com.md.im.utils.IMUtils.getMID()

    /** Whether the text is inline Base64 data (the thumbnail kept in the message) rather than a URL or a path. */
    fun isBase64String(text: String): Boolean {
        val s = text.replace("\n", "").replace("\r", "")
        return s.isNotEmpty() && s.length % 4 == 0 && BASE64.matches(s)
    }

    /** The server's thumbnail of an uploaded picture, as A's chat asks for it (BodyConvert.buildThumbUrl). */
    fun buildThumbUrl(url: String): String {
        if (url.isEmpty()) return ""
        return try {
            Uri.parse(url).buildUpon()
                .appendQueryParameter("type", "webp_180x180")
                .appendQueryParameter("cropmode", "center").build().toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun jsonToMap(json: String): HashMap<String, String> = IMJsonUtils.jsonToMap(json)

    private val BASE64 = Regex("^[A-Za-z0-9+/]+={0,2}$")
}

/** A map or list as JSON (Gson), as NAServiceService answers a native service call. Written from that caller. */
fun Any.toJson(): String = com.google.gson.Gson().toJson(this)
