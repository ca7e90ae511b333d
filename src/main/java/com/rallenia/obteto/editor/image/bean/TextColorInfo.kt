/*
 * Describes one text color set as a parcelable record and loads the default sets from a JSON
 * asset. The first load parses the asset into a companion cache, and every call returns fresh
 * clones in a new mutable list, so callers can edit entries without changing the cache.
 */
package com.rallenia.obteto.editor.image.bean

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TextColorInfo(
    var color: String,
    var backgroundColor: String,
    var shadowColorSecond: String,
    var shadowColorThird: String,
    var isCustomByUser: Boolean = false
) : Parcelable{

    /**
     * Copies only the four color strings, so isCustomByUser takes its default and every clone has
     * it false.
     */
    fun clone(): TextColorInfo = TextColorInfo(color, backgroundColor, shadowColorSecond, shadowColorThird)

    companion object {
        /*
        分页的颜色总数
         */
        const val COLOR_PAGE_SIZE = 9
        private const val COLOR_JSON_FILE = "text_color.json"

        // Set from the first parse and reused by every later call; nothing here clears it.
        private var cache: List<TextColorInfo>? = null

        fun getLocalDefaultTextColorList(context: Context): MutableList<TextColorInfo> {
            cache?.let {
                return it.mapTo(mutableListOf()) { info -> info.clone() }
            }

            val sb = StringBuilder()
            try {
                // Reads the asset line by line; on IOException, whatever text was read so far is
                // still parsed below.
                BufferedReader(InputStreamReader(context.assets.open(COLOR_JSON_FILE))).use { br ->
                    brLoop@ while (true) {
                        val line = br.readLine() ?: break@brLoop
                        sb.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return GsonUtil.gson.fromJson<List<TextColorInfo>>(
                sb.toString(),
                object : TypeToken<List<TextColorInfo>>() {}.type
            ).also { cache = it }.mapTo(mutableListOf()) { it.clone() }
        }
    }
}
