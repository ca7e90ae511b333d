/*
 * Builds the contrast adjustment script from a slider position between -100 and 100. Each call
 * with isChange set emits a contrast curve and a brightness curve, each mapped by getLinearFormula
 * through its own ScriptSeekBar. Below zero, a third tone-map block adds a dark term over the
 * range 0.00 to 0.81. main runs five sample positions and prints whether each script matches the
 * expected text.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * 对比度
 */
class Contrast : AdjustFilter() {

    override fun getSeekBarMin() = -100

    override fun getSeekBarMax() = 100

    override fun getSeekBarDefault() = 0

    private val seekBar1 = ScriptSeekBar(0.65f, 1.0f, 1.4f)
    private val seekBar2 = ScriptSeekBar(0.06f, 0.0f, 0.15f)
    /**
     * Only read on the negative branch, so its maximum side never reaches the script; main expects
     * dark -1.000 at -100 and -0.500 at -50.
     */
    private val seekBar3 = ScriptSeekBar(-1.0f, 0.0f, 0.0f)

    override fun computeScript(progress: Int): String {
        if (!isChange)
            return ""

        // Zero takes this branch, giving "curve contrast 1.000;curve brightness 0.000;". At 50,
        // main expects contrast 1.200 and brightness 0.075, halfway toward the seekBar1 and
        // seekBar2 maxima.
        return if (progress >= 0) {
            getLinearFormula(progress, SCRIPT1, seekBar1) +
                    getLinearFormula(progress, SCRIPT2, seekBar2)
        } else {
            getLinearFormula(progress, SCRIPT1, seekBar1) +
                    getLinearFormula(progress, SCRIPT2, seekBar2) +
                    getLinearFormula(progress, SCRIPT3, seekBar3)
        }
    }

    companion object {

        /**
         * Resolved when the class is initialized, so BaseContext must already hold a context by
         * then.
         */
        val NAME = BaseContext.getContext().getString(R.string.contract)

        private const val SCRIPT1 = "curve contrast %.3f;"
        private const val SCRIPT2 = "curve brightness %.3f;"
        private const val SCRIPT3 = "toneMapStart key 0; curve divide mixLog range 0.00 0.81 dark %.3f light 0.0 ;toneMapEnd;"

        @JvmStatic
        fun main(args: Array<String>) {
            val adjustFilter = Contrast()
            adjustFilter.curProgress = 0

            val min = adjustFilter.computeScript(-100)
            val min1 = adjustFilter.computeScript(-50)
            val def = adjustFilter.computeScript(0)
            val max1 = adjustFilter.computeScript(50)
            val max = adjustFilter.computeScript(100)
            println(
                "min:" + min + " " + min.equals(
                    "curve contrast 0.650;curve brightness 0.060;toneMapStart key 0; curve divide " +
                            "mixLog range 0.00 0.81 dark -1.000 light 0.0 ;toneMapEnd;"
                )
            )
            println(
                "min1:" + min1 + " " + min1.equals(
                    "curve contrast 0.825;curve brightness 0.030;toneMapStart key 0; curve divide " +
                            "mixLog range 0.00 0.81 dark -0.500 light 0.0 ;toneMapEnd;"
                )
            )
            println("def:" + def + " " + def.equals("curve contrast 1.000;curve brightness 0.000;"))
            println("max1:" + max1 + " " + max1.equals("curve contrast 1.200;curve brightness 0.075;"))
            println("max:" + max + " " + max.equals("curve contrast 1.400;curve brightness 0.150;"))
        }
    }

}
