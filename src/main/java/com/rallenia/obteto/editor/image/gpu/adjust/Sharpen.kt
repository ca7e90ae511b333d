/*
 * Produces a sharpening script for a slider from 0 to 100 whose default sits at the minimum. Four
 * ScriptSeekBars each carry a start and end value for one placeholder. computeScript hands all of
 * them, with the template, to the inherited getLinearFormula, which writes each interpolated value
 * in place of its ParamsN token. The result wraps a structure-sharpen step between toneMapStart
 * and toneMapEnd.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

class Sharpen : AdjustFilter() {

    // 锐化
    private val seekBar1 = ScriptSeekBar(0f, 0f, -40f, "Params1")
    private val seekBar2 = ScriptSeekBar(0f, 0f, -50f, "Params2")
    private val seekBar3 = ScriptSeekBar(0f, 0f, -20f, "Params3")
    /**
     * The details value starts at 1 rather than 0. It is 1.000 at progress 0, 1 + 2.6 × 0.5 =
     * 2.300 at 50, and 3.600 at 100.
     */
    private val seekBar4 = ScriptSeekBar(1f, 1f, 3.6f, "Params4")

    override fun computeScript(progress: Int): String {
        // While isChange is false the filter contributes an empty script.
        if (!isChange) return ""
        return getLinearFormula(progress, SCRIPT, seekBar1, seekBar2, seekBar3, seekBar4)
    }

    override fun getSeekBarMin(): Int {
        return 0
    }

    override fun getSeekBarMax(): Int {
        return 100
    }

    override fun getSeekBarDefault(): Int {
        return 0
    }

    companion object {
        val NAME: String = BaseContext.getContext().getString(R.string.sharpen)

        /**
         * The contrastDarkLight and range numbers are literal and stay as written in every
         * expected output. Only the four ParamsN tokens are replaced, shown with three decimals.
         */
        const val SCRIPT = "toneMapStart key Params1;" +
                "newStructureSharpen radius \n" +
                "Params2 \n" +
                "esp \nParams3 \n" +
                "contrastDarkLight \n" +
                "0.0 \n" +
                "0.0 \n" +
                "range \n" +
                "1.0 \n" +
                "1.0\n" +
                "details\n" +
                "Params4;toneMapEnd;"

        /**
         * Prints each output beside whether it equals the expected script at progress 0, 50 and
         * 100.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val s1 = Sharpen()
            s1.curProgress = 0
            val out1 = s1.computeScript(0)
            val out2 = s1.computeScript(50)
            val out3 = s1.computeScript(100)

            println(
                "def:" + out1 + " " + out1.equals(
                    "toneMapStart key 0.000;" +
                            "newStructureSharpen radius \n" +
                            "0.000 \n" +
                            "esp \n" +
                            "0.000 \n" +
                            "contrastDarkLight \n" +
                            "0.0 \n" +
                            "0.0 \n" +
                            "range \n" +
                            "1.0 \n" +
                            "1.0\n" +
                            "details\n" +
                            "1.000;toneMapEnd;"
                )
            )
            println(
                "max1:" + out2 + " " + out2.equals(
                    "toneMapStart key -20.000;" +
                            "newStructureSharpen radius \n" +
                            "-25.000 \n" +
                            "esp \n" +
                            "-10.000 \n" +
                            "contrastDarkLight \n" +
                            "0.0 \n" +
                            "0.0 \n" +
                            "range \n" +
                            "1.0 \n" +
                            "1.0\n" +
                            "details\n" +
                            "2.300;toneMapEnd;"
                )
            )
            println(
                "max:" + out3 + " " + out3.equals(
                    "toneMapStart key -40.000;" +
                            "newStructureSharpen radius \n" +
                            "-50.000 \n" +
                            "esp \n" +
                            "-20.000 \n" +
                            "contrastDarkLight \n" +
                            "0.0 \n" +
                            "0.0 \n" +
                            "range \n" +
                            "1.0 \n" +
                            "1.0\n" +
                            "details\n" +
                            "3.600;toneMapEnd;"
                )
            )
        }
    }
}
