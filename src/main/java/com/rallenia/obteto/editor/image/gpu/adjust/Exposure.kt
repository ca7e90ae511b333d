/*
 * Builds the exposure adjustment script from a slider position between -100 and 100, choosing a
 * different command set for each side of zero. Positive positions combine brightness, exposure and
 * a tone-map dark term, and negative positions use only brightness and exposure. Zero returns the
 * fixed DEFAULT script instead of formatted zeros. Each number comes from getLinearFormula with
 * its own ScriptSeekBar, and main checks five sample positions.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * 曝光
 */
class Exposure : AdjustFilter() {

    override fun getSeekBarMin() = -100

    override fun getSeekBarMax() = 100

    override fun getSeekBarDefault() = 0

    private val seekBar1 = ScriptSeekBar(-0.6f, 0.0F, 0.65f)
    private val seekBar2 = ScriptSeekBar(-0.22f, 0.0f, 0.1f)
    /**
     * Its negative side is zero, and this bar is only used above the default, where main expects
     * dark -0.405 at 50 and -0.810 at 100.
     */
    private val seekBar3 = ScriptSeekBar(0.0f, 0.0f, -0.81f)

    override fun computeScript(progress: Int): String {
        if (!isChange)
            return ""

        // The split compares against getSeekBarDefault, so it follows the declared default. At 50,
        // this branch yields brightness 0.325 and exposure 0.050.
        if (progress > getSeekBarDefault()) {
            val script = getLinearFormula(progress, SCRIPT1, seekBar1) +
                    getLinearFormula(progress, SCRIPT2, seekBar2) +
                    getLinearFormula(progress, SCRIPT3, seekBar3)

            return script
        } else if (progress < getSeekBarDefault()) {
            // At -50, main expects brightness -0.300 and exposure -0.110, half of the seekBar1 and
            // seekBar2 minima.
            return getLinearFormula(progress, SCRIPT1, seekBar1) +
                    getLinearFormula(progress, SCRIPT2, seekBar2)
        } else {
            return DEFAULT
        }
    }

    companion object {

        val NAME = BaseContext.getContext().getString(R.string.exposure)

        private const val SCRIPT1 = "curve brightness %.3f;"
        private const val SCRIPT2 = "curve exposure %.3f;"
        private const val SCRIPT3 = "toneMapStart key 0; curve divide mixLog range 1.0 1.0 dark %.3f light 0.0 ;toneMapEnd;"
        private const val DEFAULT = "curve brightness 0.00;toneMapStart key 0; curve saturate 1.00 nature ;toneMapEnd;"

        @JvmStatic
        fun main(args: Array<String>) {
            val adjustFilter = Exposure()
            adjustFilter.curProgress = 0

            val min = adjustFilter.computeScript(-100)
            val min1 = adjustFilter.computeScript(-50)
            val def = adjustFilter.computeScript(0)
            val max1 = adjustFilter.computeScript(50)
            val max = adjustFilter.computeScript(100)
            println("min:" + min + " " + min.equals("curve brightness -0.600;curve exposure -0.220;"))
            println("min1:" + min1 + " " + min1.equals("curve brightness -0.300;curve exposure -0.110;"))
            println("def:" + def + " " + def.equals(DEFAULT))
            println(
                "max1:" + max1 + " " + max1.equals(
                    "curve brightness 0.325;curve exposure 0.050;toneMapStart key 0; " +
                            "curve divide mixLog range 1.0 1.0 dark -0.405 light 0.0 ;toneMapEnd;"
                )
            )
            println(
                "max:" + max + " " + max.equals(
                    "curve brightness 0.650;curve exposure 0.100;toneMapStart key 0; " +
                            "curve divide mixLog range 1.0 1.0 dark -0.810 light 0.0 ;toneMapEnd;"
                )
            )
        }
    }

}
