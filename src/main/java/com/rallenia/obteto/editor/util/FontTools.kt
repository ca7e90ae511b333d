/*
 * Supplies Typeface objects and the list of text font options for the editor. The font list is
 * read once from a JSON asset and parsed with Gson. It is kept in memory, and every call returns a
 * new list of clone() copies. getTypeFace turns a font model id into a bundled font name and loads
 * it through a cache keyed by name and style. Unknown ids fall back to the system bold sans-serif,
 * made italic for styles other than BOLD and NORMAL.
 */
package com.rallenia.obteto.editor.util

import android.content.Context
import android.graphics.Typeface
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.editor.font.SanSerifFont
import com.rallenia.obteto.editor.image.bean.FontModel
import com.rallenia.obteto.editor.image.bean.FontStyle
import com.rallenia.obteto.editor.image.bean.TextFontInfo
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object FontTools {

    /**
     * Null until getLocalDefaultTextFonts first parses the asset. Later calls copy from it instead
     * of reading the file again.
     */
    private var fontList: List<TextFontInfo>? = null

    private const val FONT_STYLE_JSON_FILE = "font_style.json"

    /**
     * 本地资源字体id和字体名称的映射
     */
    private val localFontIdMap: Map<String, String>
        get() = mapOf(
            "0001" to "sans-serif",
            "0002" to "Rubik-Bold",
            "0003" to "Rubik-BoldItalic",
            "0004" to "AvenirNext-Heavy"
        )

    /**
     * Keyed by font name plus style, for example "Rubik-Bold_1" for a BOLD request, so each name
     * and style pair is built once and then reused.
     */
    private val fontCache = HashMap<String, Typeface>()

    /**
     * For sans-serif, starts from the system bold face and adds italic only when the requested
     * style is neither BOLD nor NORMAL, so sans-serif is never returned in a lighter weight. Other
     * names load fonts/<name>.ttf from assets.
     */
    private fun getTypefaceFromAsset(context: Context, fontName: String, typeFaceStyle: Int = 0): Typeface {
        val styleKey = fontName + "_" + typeFaceStyle
        return fontCache.getOrPut(styleKey) {
            val superFace = if (fontName.equals("sans-serif", true)) {
                //系统默认字体 加粗
                val sanSerifBold = SanSerifFont.getSanSerifBold(context)
                if (sanSerifBold.style != typeFaceStyle) {
                    if (typeFaceStyle == Typeface.BOLD || typeFaceStyle == Typeface.NORMAL) {
                        sanSerifBold
                    } else {
                        //斜体风格
                        Typeface.create(sanSerifBold, Typeface.ITALIC)
                    }
                } else {
                    sanSerifBold
                }
            } else {
                Typeface.createFromAsset(context.assets, "fonts/$fontName.ttf")
            }

            // Sans-serif is excluded because its face was already settled above. Only asset fonts
            // whose own style differs from the request are re-styled here.
            if (superFace.style != typeFaceStyle && !fontName.equals("sans-serif", true)) {
                Typeface.create(superFace, typeFaceStyle)
            } else {
                superFace
            }
        }
    }

    /**
     * 从本地获取font list
     */
    fun getLocalDefaultTextFonts(context: Context): List<TextFontInfo> {

        // Cached path: copies each cached item with clone() into a new list rather than handing
        // out the cached list itself.
        fontList?.let {
            val result = mutableListOf<TextFontInfo>()
            it.forEach {
                result.add(it.clone())
            }
            return result
        }

        val builder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader =
                BufferedReader(InputStreamReader(context.assets.open(FONT_STYLE_JSON_FILE)))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            reader?.close()
        }

        val jsonFontConfig = builder.toString()
        // The TypeToken keeps the element type at runtime. With a raw List class, Gson would
        // produce generic maps instead of TextFontInfo items.
        fontList = GsonUtils.gson.fromJson<List<TextFontInfo>>(
            jsonFontConfig,
            object : TypeToken<List<TextFontInfo>>() {}.type
        )

        val result = mutableListOf<TextFontInfo>()
        fontList!!.forEach {
            result.add(it.clone())
        }
        return result
    }


    /**
     * Ids found in localFontIdMap, such as "0002" for Rubik-Bold, go through the asset cache. Any
     * other id ignores the model's font and returns the system bold sans-serif, italic for styles
     * other than BOLD and NORMAL. These fallback faces are not stored in fontCache.
     */
    fun getTypeFace(
        context: Context,
        fontModel: FontModel,
        fontStyle: FontStyle
    ): Typeface {
        //先获取本地字体
        return if (localFontIdMap.containsKey(fontModel.id)) {
            getTypefaceFromAsset(
                context,
                localFontIdMap.getValue(fontModel.id),
                fontStyle.toTypefaceStyle()
            )
        } else {
            val typeFaceStyle = fontStyle.toTypefaceStyle()
            if (typeFaceStyle == Typeface.BOLD || typeFaceStyle == Typeface.NORMAL) {
                SanSerifFont.getSanSerifBold(context)
            } else {
                //斜体风格
                Typeface.create(SanSerifFont.getSanSerifBold(context), Typeface.ITALIC)
            }
        }
    }


}
