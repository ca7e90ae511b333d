/*
 * Maps a -100..100 color temperature seek bar, with default 0, linearly onto a whiteBalance value
 * from -0.150 to 0.250 in a one-line script. main checks five positions against expected strings.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * Color Temperature
 *
 */

class ColorTemp : AdjustFilter() {

    /**
     * Passing a single bar selects the non-vararg getLinearFormula, which fills the %.3f in
     * SCRIPT, so params stays null.
     */
    private val scriptSeekBar = ScriptSeekBar(-0.15f, 0f, 0.25f)

    override fun getSeekBarMin(): Int = -100
    override fun getSeekBarDefault(): Int = 0
    override fun getSeekBarMax(): Int = 100

    override fun computeScript(progress: Int): String {
        if (!isChange) return ""
        // E.g. progress 50 gives 0 + 0.25 * 50 / 100 = 0.125.
        return getLinearFormula(progress, SCRIPT, scriptSeekBar)
    }

    companion object {
        private const val SCRIPT: String = "curve whiteBalance %.3f 1.00;"
        val NAME: String = BaseContext.getContext().getString(R.string.color_temperature)

        @JvmStatic
        fun main(args: Array<String>) {
            val temp = ColorTemp()
            temp.curProgress = 0
            val result1 = temp.computeScript(-100)
            val result2 = temp.computeScript(-50)
            val result3 = temp.computeScript(0)
            val result4 = temp.computeScript(50)
            val result5 = temp.computeScript(100)
            println("min:$result1 ${result1 == "curve whiteBalance -0.150 1.00;"}")
            println("min:$result2 ${result2 == "curve whiteBalance -0.075 1.00;"}")
            println("def:$result3 ${result3 == "curve whiteBalance 0.000 1.00;"}")
            println("max1:$result4 ${result4 == "curve whiteBalance 0.125 1.00;"}")
            println("max:$result5 ${result5 == "curve whiteBalance 0.250 1.00;"}")
        }
    }

}
