/*
 * Keeps the emoji list as EmojiItem entries, either loaded from a JSON array by setEmojiList or
 * seeded from the built-in emojiCode1 codes by getEmojiBitmaps when empty, plus a cache of the
 * strings built from them. getEmoji and getEmojiCodeUAdd index into that same list, so a position
 * means the same entry in each. setEmojiList clears both the list and the string cache, so the
 * next getEmojiBitmaps rebuilds them.
 */
package com.rallenia.obteto.local.utils

import android.graphics.Bitmap
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.utils.GsonUtils
import org.json.JSONArray
import java.util.concurrent.ConcurrentLinkedQueue

object EmojiListUtils {

    private val emojiQueue by lazy {
        ConcurrentLinkedQueue<Bitmap>()
    }
    private val compilePhoneArray by lazy {
        arrayOf("DUB-AL20",
            "Mi Note 3",
            "MHA-AL00",
            "OPPO A83t"
        )
    }

    private val emojiCode1 by lazy {
        arrayOf("0x2764",  //心
            "0x1f251",
            "0x1F929",  //星星眼
            "0x1F602",  //表情
            "0x1f4a9",  //便便
            "0x1f97a",  //哀求
            "0x1F62D" ,
            "0x1F643"
        )
    }

    // compilePhoneArray 中的机型使用另一个表情码
    private fun getCompileCode() = if (compilePhoneArray.contains(SystemUtils.getModel())) {
        128076
    } else {
        129295
    }

    fun addEmoji(bitmap: Bitmap) {
        emojiQueue.add(bitmap)
    }

    /**
     * The whole string is read as hex, so "2764" works, while "0x2764" or an invalid code point is
     * caught, printed and gives "".
     */
    fun emojiCodeToString(emojiCode: String): String {
        return try {
            val chars = Character.toChars(emojiCode.toInt(16))
            String(chars)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

     fun getEmoji(position: Int): Int {
         // An out-of-range position throws; only a null entry gives the fallback.
         val item = emojiListItem[position] ?: return 128514
         // A "0x..." code is parsed as hex; any other code is parsed as decimal.
         val code = item.code!!
         // Example: "0x1F602" splits into "" and "1F602", giving 128514.
         return if (code.contains("0x")) code.split("0x")[1].toInt(16) else code.toInt()
     }

    private val emojiBitmap by lazy {
        arrayListOf<String>()
    }
    private val emojiListItem by lazy {
        arrayListOf<EmojiItem?>()
    }
    /**
     * Seeding happens whenever the list is empty, including after setEmojiList(null) or an empty
     * array.
     */
    fun getEmojiBitmaps(): ArrayList<String> {
        if(emojiListItem.isEmpty()) {
            emojiCode1.forEach {
                emojiListItem.add(EmojiItem().apply {
                    code = it
                })
            }
        }
        // The result is cached until setEmojiList loads a new list.
        if (emojiBitmap.isNotEmpty()) return emojiBitmap
        // Unlike getEmoji, decimal codes get the fallback 128514 here, and null items or codes add
        // nothing, so this list can be shorter than emojiListItem.
        emojiListItem.forEach {
            it?.code?.let { code ->
                emojiBitmap.add(String(Character.toChars( if (code.contains("0x")) code.split("0x")[1].toInt(16) else 128514)))
            }
        }
        return emojiBitmap
    }

    /**
     * Example: "0x2764" becomes the text ["U+2764"].
     */
    fun getEmojiCodeUAdd(position: Int) = JSONArray().apply {
        put(emojiListItem[position]?.code?.replace("0x", "U+"))
    }.toString()

    /**
     * Each element is turned back into a string and parsed by Gson into an EmojiItem.
     */
    fun setEmojiList(jsonArray: JSONArray?) {
        if (emojiListItem.size > 0) {
            emojiListItem.clear()
        }
        emojiBitmap.clear()
        jsonArray?.let {
            for (index in 0 until it.length()) {
                val emojiItem = GsonUtils.gson.fromJson(it[index].toString(), EmojiItem::class.java)
                emojiListItem.add(emojiItem)
            }
        }
    }

}
