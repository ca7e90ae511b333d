package unnamed

import com.rallenia.obteto.local.chat.utils.isChineseChar

/**
 * Counts the Chinese, English-letter and digit characters of a text, under the keys "chinese",
 * "english" and "number".
 */
object TextCounter {
    fun countCharTypes(text: String): Map<String, Int> {
        var chinese = 0
        var english = 0
        var number = 0
        for (c in text) {
            when {
                c in 'a'..'z' || c in 'A'..'Z' -> english++
                c in '0'..'9' -> number++
                isChineseChar(c) -> chinese++
            }
        }
        return mapOf("chinese" to chinese, "english" to english, "number" to number)
    }
}
