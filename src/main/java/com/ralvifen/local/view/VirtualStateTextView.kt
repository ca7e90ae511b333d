/*
 * Shows text whose size shrinks from 28 to 11 as the text grows from 5 to 50 characters. Before
 * each text is applied, it also sets a length filter based on the mix of character types counted
 * by TextCounter.
 */
package com.ralvifen.local.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.TextCounter

class VirtualStateTextView: AppCompatTextView {

    /**
     * These are getters rather than stored fields, so the values exist even if setText runs before
     * this class's initializers.
     */
    private val maxTextSize: Float get() = 28f
    private val minTextSize: Float get() = 11f

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    private fun computeTextSize(text: String): Float {
        // The size is linear in 5 / length: a 10-character text gets 11 + 17 × 0.5 = 19.5.
        return minTextSize + (maxTextSize - minTextSize) * (5f / text.length)
    }

    private var textLength = 0

    // Limits the length depending on how many Chinese, English and digit characters the text contains
    private fun applyLengthFilter(text: CharSequence) {
        val countTemp = TextCounter.countCharTypes(text.toString())
        // A type missing from the map counts as zero in these three values.
        val chineseCount = countTemp["chinese"] ?: 0
        val englishCount = countTemp["english"] ?: 0
        val digitCount = countTemp["number"] ?: 0
        // Counts the characters that fall into none of the three types.
        val otherCount = textLength - englishCount - chineseCount - digitCount

        if (countTemp["english"] == 0) {
            filters = arrayOf(InputFilter.LengthFilter(50))
        } else if (countTemp["chinese"] == 0) {
            // Example: "abc12!" has six characters, including two digits and one other character,
            // giving a limit of 100 - 1 - 2 = 97.
            filters = arrayOf(InputFilter.LengthFilter(100 - otherCount - digitCount))
        } else {
            // With two Chinese characters, one digit and no other characters, the limit is 2 + (50
            // - 2 - 1 - 0) × 2 = 96.
            val afterCount = chineseCount + (50 - chineseCount - digitCount - otherCount) * 2
            filters = arrayOf(InputFilter.LengthFilter(afterCount))
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        textLength = text.length
        // The filters are set before super.setText so that the new text is itself cut to the
        // computed limit.
        applyLengthFilter(text)
        super.setText(text, type)
        textSize =
            if (text.toString().length <= 5) maxTextSize else
                if (text.toString().length >= 50) minTextSize
                else computeTextSize(text.toString())
    }

}
