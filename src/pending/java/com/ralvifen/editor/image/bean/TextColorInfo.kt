/*
 * Holds one text color scheme, made of text, background and two shadow colors plus a user-custom
 * flag, and passes it between Android components as a Parcelable. The scheme list is read once
 * from a JSON asset with Gson and kept in a static cache. Every load hands out fresh copies, so
 * callers can change them without touching the cache.
 */
package com.ralvifen.editor.image.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.utils.GsonUtil
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

@Keep
data class TextColorInfo(
        var color: String,
        var backgroundColor: String,
        var shadowColorSecond: String,
        var shadowColorThird: String,
        var isCustomByUser: Boolean = false
) : Parcelable {

    /**
     * The copy leaves isCustomByUser at its default of false, whatever this instance holds.
     */
    fun cloneInfo() = TextColorInfo(color, backgroundColor, shadowColorSecond, shadowColorThird)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four strings, then the flag as 1 or 0; createFromParcel must read them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(backgroundColor)
        parcel.writeString(shadowColorSecond)
        parcel.writeString(shadowColorThird)
        parcel.writeInt(if (isCustomByUser) 1 else 0)
    }

    companion object {
        const val COLOR_JSON_FILE = "text_color.json"
        const val COLOR_PAGE_SIZE = 9
        private var cache: List<TextColorInfo>? = null

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextColorInfo> = object : Parcelable.Creator<TextColorInfo> {
            override fun createFromParcel(parcel: Parcel): TextColorInfo {
                return TextColorInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TextColorInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun loadColors(context: Context): List<TextColorInfo> {
            if (cache != null) {
                return cache!!.map { it.cloneInfo() }.toList()
            }

            // Lines are appended without separators, which Gson parses the same as the JSON text
            // split across lines.
            val builder = StringBuilder()
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(context.assets.open(COLOR_JSON_FILE)))
                do {
                    val line = reader.readLine()
                    if (line != null) {
                        builder.append(line)
                    } else {
                        break
                    }
                } while (true)
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (reader != null) {
                    reader.close()
                }
            }
            val jsonString = builder.toString()
            // The TypeToken carries the generic list type, so Gson builds TextColorInfo elements
            // rather than plain maps.
            cache = GsonUtil.gson.fromJson(jsonString, object : TypeToken<List<TextColorInfo?>?>() {}.type)
            return cache!!.map { it.cloneInfo() }.toList()
        }
    }
}
