/*
 * Turns a tone slider position from -100 to 100 into a white-balance curve command. computeScript
 * passes the progress and one three-point ScriptSeekBar to the inherited getLinearFormula, which
 * fills the single %.3f slot in SCRIPT. main prints each result beside the string it expects.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * 色调
 */
class ColorTone : AdjustFilter() {

    override fun getSeekBarMin() = -100

    override fun getSeekBarMax() = 100

    override fun getSeekBarDefault() = 0

    /**
     * Values for minimum, default and maximum progress. main expects -100 to give 1.100, -50 to
     * give 1.050, 0 to give 1.000 and 100 to give 0.900, so the factor falls as the slider rises.
     */
    private val scriptSeekBar = ScriptSeekBar(1.1f, 1.0f, 0.9f)

    override fun computeScript(progress: Int): String {
        if (!isChange)
            return ""

        return getLinearFormula(progress, SCRIPT, scriptSeekBar)
    }

    companion object {

        val NAME = BaseContext.getContext().getString(R.string.tone)

        private const val SCRIPT = "curve whiteBalance 0.00 %.3f;"

        @JvmStatic
        fun main(args: Array<String>) {
            val adjustFilter = ColorTone()
            adjustFilter.curProgress = 0

            val min = adjustFilter.computeScript(-100)
            val min1 = adjustFilter.computeScript(-50)
            val def = adjustFilter.computeScript(0)
            val max1 = adjustFilter.computeScript(50)
            val max = adjustFilter.computeScript(100)
            println("min:" + min + " " + min.equals("curve whiteBalance 0.00 1.100;"))
            println("min1:" + min1 + " " + min1.equals("curve whiteBalance 0.00 1.050;"))
            println("def:" + def + " " + def.equals("curve whiteBalance 0.00 1.000;"))
            println("max1:" + max1 + " " + max1.equals("curve whiteBalance 0.00 0.950;"))
            println("max:" + max + " " + max.equals("curve whiteBalance 0.00 0.900;"))
        }
    }

}
