/*
 * Maps a grain slider from 0 to 100 onto the softLight strength of a tiled grain texture blend.
 * computeScript hands the progress to getLinearFormula with one ScriptSeekBar. main prints the
 * results for 0, 50 and 100 against expected strings.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * 颗粒
 */
class Grain : AdjustFilter() {

    override fun getSeekBarMin() = 0

    override fun getSeekBarMax() = 100

    override fun getSeekBarDefault() = 0

    /**
     * Minimum and default are both 0 because the slider has no negative side; main expects 50 to
     * give 30.000 and 100 to give 60.000.
     */
    private val scriptSeekBar = ScriptSeekBar(0.0f, 0.0F, 60.0f)

    override fun computeScript(progress: Int): String {
        if (!isChange)
            return ""

        return getLinearFormula(progress, SCRIPT, scriptSeekBar)
    }

    companion object {

        val NAME = BaseContext.getContext().getString(R.string.grain)

        const val SCRIPT = "blend texture file \"grain.png\" align tile 0.10 softLight %.3f;"

        @JvmStatic
        fun main(args: Array<String>) {
            val adjustFilter = Grain()
            adjustFilter.curProgress = 0

            val def = adjustFilter.computeScript(0)
            val max1 = adjustFilter.computeScript(50)
            val max = adjustFilter.computeScript(100)
            println("def:" + def + " " + def.equals("blend texture file \"grain.png\" align tile 0.10 softLight 0.000;"))
            println("max1:" + max1 + " " + max1.equals("blend texture file \"grain.png\" align tile 0.10 softLight 30.000;"))
            println("max:" + max + " " + max.equals("blend texture file \"grain.png\" align tile 0.10 softLight 60.000;"))
        }
    }

}
