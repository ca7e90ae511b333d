/*
 * Builds a brightening script from a 0..100 seek bar where 0 is both minimum and default, so only
 * the upper half moves anything. computeScript first lets the vararg linear helper replace Params1
 * (strength, 0..100) and Params2 (mLog value, 0..0.72). It then fills Params3 with the curve point
 * "new x", where new moves from point.x toward point.y.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 *
 * GPU script brightening filter
 *
 */

class Brightening : AdjustFilter() {

    private val seekBar1 = ScriptSeekBar(params = "Params1", max = 100f)
    private val seekBar2 = ScriptSeekBar(params = "Params2", max = 0.72f)
    private val point = Point(134f, 199f)

    override fun getSeekBarMin(): Int = 0
    override fun getSeekBarDefault(): Int = 0
    override fun getSeekBarMax(): Int = 100

    /**
     * Params3 is filled via point
     */
    override fun computeScript(progress: Int): String {
        // Returns nothing until curProgress has been assigned once.
        if (!isChange) return ""
        // Progress at or below 0 takes the lower branch, whose zero-width range leaves both params
        // at 0.000.
        val brightLinear = getLinearFormula(progress, SCRIPT, seekBar1, seekBar2)
        // E.g. progress 50 gives 134 + 65 / 100 * 50 = 166.5, so Params3 becomes "166.5 134.0",
        // while the bars give 50.000 and 0.360.
        val brightPoint = point.x + (point.y - point.x) / (getSeekBarMax() - getSeekBarDefault()) * progress
        return brightLinear.replace("Params3", "$brightPoint ${point.x}")
    }

    companion object {
        private const val SCRIPT: String =
            "lookupTable \"gaoguangya.png\" strength Params1 ;" +
                    "layer newLayer start;luminanceMask  middle 0.76 hard 0.17 ;" +
                    "fastLargeBlur mask 0 0 0 1 kernel 100.00 100;" +
                    "curve graph rgb point 0 0 point Params3 point 255 255  ;" +
                    "layer newLayer swap;curve mLog rgb Params2 darkLevel 0.0 ;blend layer newLayer opacity alpha 100.00;"
        /**
         * Resolved from BaseContext when the companion is first initialized, which includes the
         * first call to main.
         */
        val NAME: String = BaseContext.getContext().getString(R.string.brightening)

        @JvmStatic
        fun main(args: Array<String>) {
            val brightening = Brightening()
            // Assigning curProgress sets isChange. Without it, every computeScript call below
            // would return an empty string.
            brightening.curProgress = 0
            val result1 = brightening.computeScript(0)
            val result2 = brightening.computeScript(50)
            val result3 = brightening.computeScript(100)
            // Each line prints the script and whether it equals the expected text.
            println("def:$result1 ${(result1 == "lookupTable \"gaoguangya.png\" strength 0.000 ;layer newLayer start;" +
                    "luminanceMask  middle 0.76 hard 0.17 ;fastLargeBlur mask 0 0 0 1 kernel 100.00 100;curve graph rgb " +
                    "point 0 0 point 134.0 134.0 point 255 255  ;layer newLayer swap;curve mLog rgb 0.000 darkLevel 0.0 ;blend layer " +
                    "newLayer opacity alpha 100.00;")}")
            println("max1:$result2 ${(result2 == "lookupTable \"gaoguangya.png\" strength 50.000 ;layer newLayer start;" +
                    "luminanceMask  middle 0.76 hard 0.17 ;fastLargeBlur mask 0 0 0 1 kernel 100.00 100;curve graph rgb " +
                    "point 0 0 point 166.5 134.0 point 255 255  ;layer newLayer swap;curve mLog rgb 0.360 darkLevel 0.0 ;blend layer " +
                    "newLayer opacity alpha 100.00;")}")
            println("max:$result3 ${(result3 == "lookupTable \"gaoguangya.png\" strength 100.000 ;layer newLayer start;" +
                    "luminanceMask  middle 0.76 hard 0.17 ;fastLargeBlur mask 0 0 0 1 kernel 100.00 100;curve graph rgb " +
                    "point 0 0 point 199.0 134.0 point 255 255  ;layer newLayer swap;curve mLog rgb 0.720 darkLevel 0.0 ;blend layer " +
                    "newLayer opacity alpha 100.00;")}")
        }

    }
}
