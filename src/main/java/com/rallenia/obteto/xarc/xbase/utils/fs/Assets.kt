/*
 * Reads text files bundled in the app's assets under a fixed root folder and can parse them as
 * JSON. The inner File class resolves its path against the outer root, so each File instance is
 * tied to one Assets object and its Context.
 */
package com.rallenia.obteto.xarc.xbase.utils.fs

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

import org.json.JSONObject

class Assets(val context: Context, dirRoot: String) {

    private val dirRoot = dirRoot
    private fun abs(path: String): String {
        return "$dirRoot/$path"
    }

    inner class File(val path: String) {

        fun content(): String? {
            return try {
                val sb = StringBuilder()
                val buf = BufferedReader(InputStreamReader(context.assets.open(abs(path)), "utf-8"))
                var line: String? = buf.readLine()
                while (line != null) {
                    // Lines are joined with no separator, so line breaks are dropped: "a\nb" comes
                    // back as "ab".
                    sb.append(line)
                    line = buf.readLine()
                }
                buf.close()
                sb.toString()
            } catch (e: Exception) {
                null
            }
        }

        fun readAsJsonObject(): JSONObject? {
            val content = content()
            return if (content != null) {
                // Only read errors become null in content(); malformed text makes this constructor
                // throw JSONException.
                JSONObject(content)
            } else {
                null
            }
        }

    }

}
