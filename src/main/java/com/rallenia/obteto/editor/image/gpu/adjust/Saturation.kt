/*
 * Turns a saturation slider position from -100 to 100 into a one-step lookup-table script for the
 * GPU adjust pipeline. computeScript picks one of three lookup images by the sign of progress
 * against the default of 0. For a nonzero position it hands the matching ScriptSeekBar to the
 * inherited getLinearFormula to fill in the strength.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

class Saturation : AdjustFilter() {

    // 饱和度，去色-原图-增强
    private val seekBarMinus = ScriptSeekBar(100f, 0f, 0f)
    private val seekBarPlus = ScriptSeekBar(0f, 0f, 100f)

    public override fun computeScript(progress: Int): String {
        // While isChange is false the filter contributes an empty script.
        if (!isChange) return ""
        return if (progress > getSeekBarDefault()) {
            getLinearFormula(progress, SCRIPT_PLUS, seekBarPlus)
        } else if (progress < getSeekBarDefault()) {
            getLinearFormula(progress, SCRIPT_MINUS, seekBarMinus)
        } else {
            // Exactly at the default no formula runs, and the neutral table is applied at the
            // fixed strength 100.
            SCRIPT
        }
    }

    override fun getSeekBarMin(): Int {
        return -100
    }

    override fun getSeekBarMax(): Int {
        return 100
    }

    override fun getSeekBarDefault(): Int {
        return 0
    }

    companion object {
        val NAME: String = BaseContext.getContext().getString(R.string.saturation)

        const val SCRIPT = "lookupTable \"saturation.png\" strength 100 ;"
        /**
         * The %.2f slot receives the computed strength with two decimals, as in strength 50.00.
         */
        const val SCRIPT_MINUS = "lookupTable \"saturation_minus.png\" strength %.2f ;"
        const val SCRIPT_PLUS = "lookupTable \"saturation_plus.png\" strength %.2f ;"

        @JvmStatic
        fun main(args: Array<String>) {
            val s1 = Saturation()
            s1.curProgress = 0
            val out1 = s1.computeScript(-100)
            val out2 = s1.computeScript(-50)
            val out3 = s1.computeScript(0)
            val out4 = s1.computeScript(50)
            val out5 = s1.computeScript(100)

            println("min:" + out1 + " " + out1.equals("lookupTable \"saturation_minus.png\" strength 100.00 ;"))
            println("min1:" + out2 + " " + out2.equals("lookupTable \"saturation_minus.png\" strength 50.00 ;"))
            println("def:" + out3 + " " + out3.equals("lookupTable \"saturation.png\" strength 100 ;"))
            println("max1:" + out4 + " " + out4.equals("lookupTable \"saturation_plus.png\" strength 50.00 ;"))
            println("max:" + out5 + " " + out5.equals("lookupTable \"saturation_plus.png\" strength 100.00 ;"))
        }
    }
}
