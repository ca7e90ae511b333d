/*
 * Reads text and JSON files stored under a subfolder of the app's external files or external cache
 * directory, and exposes absolute paths built from that root. The cache flag picks the base once,
 * at construction. The inner File resolves its path through the outer object. Both read methods
 * return null instead of throwing when a file is missing, unreadable or, for JSON, malformed.
 */
package com.rallenia.obteto.xarc.xbase.utils.fs

import android.content.Context

import java.io.BufferedReader
import java.io.FileReader

import org.json.JSONObject

class External(val context: Context, dirRoot: String, cache: Boolean = false) {

    private val dirRoot = dirRoot
    /**
     * With cache set, this holds the File itself, which the string templates below turn into its
     * path text.
     */
    private val externalRoot = if (cache) {
        context.externalCacheDir
    } else {
        context.getExternalFilesDir(null).toString()
    }

    private fun abs(path: String): String {
        return "$externalRoot/$dirRoot/$path"
    }

    fun absPath(path: String): String {
        return abs(path)
    }

    fun absRootDir(): String {
        // An empty path leaves a trailing slash ("<base>/dir/"), unlike ext(), which has none.
        return abs("")
    }

    fun ext(): String {
        return "$externalRoot/$dirRoot"
    }

    inner class File(val path: String) {

        fun content(): String? {
            return try {
                val sb = StringBuilder()
                val file = abs(path)
                val ioFile = java.io.File(file)
                // A missing file gives null before any reader is opened.
                if (!ioFile.exists()) return null
                val buf = BufferedReader(FileReader(file))
                var line: String? = buf.readLine()
                while (line != null) {
                    // Line breaks are dropped when joining.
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
            var jsonObject: JSONObject? = null
            if (content != null) {
                jsonObject = try {
                    JSONObject(content)
                } catch (e: Exception) {
                    null
                }
            }
            return jsonObject
        }

    }

}
