/*
 * Turns a slider from 0 to 100 into the strength of a lookup-table colour filter. computeScript
 * formats the value through getLinearFormula with one ScriptSeekBar.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * 珠光色调
 */
class Pearl : AdjustFilter() {

    override fun getSeekBarMin() = 0

    override fun getSeekBarMax() = 100

    override fun getSeekBarDefault() = 0

    /**
     * Progress maps straight onto strength; main expects 50 to give 50.000 and 100 to give
     * 100.000.
     */
    private val seekBar1 = ScriptSeekBar(0.0f, 0f, 100.0f)

    override fun computeScript(progress: Int): String {
        // Checked before formatting, so an unchanged filter yields an empty string whatever
        // progress is passed.
        if (!isChange)
            return ""

        return getLinearFormula(progress, SCRIPT, seekBar1)
    }

    companion object {

        val NAME = BaseContext.getContext().getString(R.string.pearl)

        private const val SCRIPT = "lookupTable \"zhuguang.png\" strength %.3f;"

        @JvmStatic
        fun main(args: Array<String>) {
            val adjustFilter = Pearl()
            adjustFilter.curProgress = 0
            val def = adjustFilter.computeScript(0)
            val max1 = adjustFilter.computeScript(50)
            val max = adjustFilter.computeScript(100)
            println("def:" + def + " " + def.equals("lookupTable \"zhuguang.png\" strength 0.000;"))
            println("max1:" + max1 + " " + max1.equals("lookupTable \"zhuguang.png\" strength 50.000;"))
            println("max:" + max + " " + max.equals("lookupTable \"zhuguang.png\" strength 100.000;"))
        }
    }

}
