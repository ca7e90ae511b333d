/*
 * Colours hashtag topics in post text. findTopicRanges walks the string from each '#', counts the
 * run of hashes and finds where the topic ends. It then sets a ForegroundColorSpan in TOPIC_COLOR
 * over that topic on a bounds-checked builder, which it returns. The TextWatcher callbacks do
 * nothing here, and because the class is open, subclasses can override them.
 */
package com.rallenia.obteto.local.publish.view

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder

open class PostTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    fun findTopicRanges(text: String): SpannableStringBuilder {
        //用边界安全的 SpannableStringBuilder，
        //避免在文本范围之外设置跨度（setSpan）导致的崩溃。
        val spannableStringBuilder = BoundsSafeSpannableStringBuilder(text)
        var i = 0
        while (i < text.length) {
            val hashIndex = text.indexOf(HASH_CHAR, i)
            if (hashIndex == -1) break

            // Counts consecutive hashes so that j lands on the first character after the run.
            var numHashes = 1
            var j = hashIndex + 1
            while (j < text.length && text[j] == HASH_CHAR) {
                j++
                numHashes++
            }

            if (j < text.length && !text[j].isWhitespace()) {
                val substring = text.substring(j)
                val spaceIndex = substring.indexOf(SPACE_CHAR)
                val newlineIndex = substring.indexOf(NEWLINE_CHAR)
                val nextHashIndex = substring.indexOf(HASH_CHAR)

                var topicEndIndex = text.length

                // The topic stops at whichever of space or newline comes first, and with neither
                // it runs to the end of text. For "a #tag b", j=3 and spaceIndex 3 give an end of
                // 6, so "#tag" is coloured.
                if (spaceIndex != -1 && (newlineIndex == -1 || spaceIndex < newlineIndex)) {
                    topicEndIndex = spaceIndex + j
                } else if (newlineIndex != -1 && (spaceIndex == -1 || newlineIndex < spaceIndex)) {
                    topicEndIndex = newlineIndex + j
                }

                // By operator precedence this reads (no space and no newline) or (hash before
                // both), so a later '#' cuts the topic only in those cases.
                if (nextHashIndex != -1 && (spaceIndex == -1 && newlineIndex == -1 || nextHashIndex < spaceIndex && nextHashIndex < newlineIndex)) {
                    topicEndIndex = nextHashIndex + j
                }

                // For a run like "##x" only the last hash and the topic are coloured (spans 1..2
                // and 2..3); the earlier hashes stay plain.
                if (numHashes > 1 && topicEndIndex > j) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(TOPIC_COLOR),
                        j - 1,
                        j,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(TOPIC_COLOR),
                        j,
                        topicEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (topicEndIndex > j && numHashes == 1) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(TOPIC_COLOR),
                        hashIndex,
                        topicEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Scanning continues from the topic's end, so its characters are not looked at
                // again.
                i = topicEndIndex
            } else {
                // Hashes followed by whitespace or the end of text colour nothing, and scanning
                // resumes after the run.
                i = j
            }
        }
        return spannableStringBuilder
    }

    companion object {
        const val HASH_CHAR = '#'
        const val SPACE_CHAR = ' '
        const val NEWLINE_CHAR = '\n'
        val TOPIC_COLOR = Color.parseColor("#727EAE")
    }
}
