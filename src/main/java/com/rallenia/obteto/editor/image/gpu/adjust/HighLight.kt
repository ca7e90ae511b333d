/*
 * Builds a highlight tone curve from a slider between -100 and 100. SCRIPT fixes the points 0 0
 * and 53 53, and its three named placeholders are filled from map by the inherited
 * getPointFormula. DEFAULT, a straight line from 0 0 to 255 255, is passed alongside. main prints
 * the scripts for five positions next to the expected text.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

/**
 * 高光
 */
class HighLight : AdjustFilter() {

    override fun getSeekBarMin() = -100

    override fun getSeekBarMax() = 100

    override fun getSeekBarDefault() = 0

    /**
     * Keys must match the placeholder names in SCRIPT exactly. Per main's expectations, at 100
     * each point is used as written and at -100 its coordinates are swapped. At 50 the second
     * coordinate moves halfway, so Params1 becomes 118.0 119.5.
     */
    private val map = HashMap<String, Point>()

    init {
        map["Params1"] = Point(118f, 121f)
        map["Params2"] = Point(168f, 187f)
        map["Params3"] = Point(222f, 255f)
    }

    override fun computeScript(progress: Int): String {
        if (!isChange)
            return ""

        return getPointFormula(DEFAULT, SCRIPT, map, progress)
    }

    companion object {

        val NAME = BaseContext.getContext().getString(R.string.editor_adjust_highlight)

        private const val DEFAULT = "toneMapStart key 0; curve graph point 0 0 " +
                "point 255 255  ;toneMapEnd;"
        private const val SCRIPT = "toneMapStart key 0; curve graph point 0 0 point 53 53 " +
                "point Params1 point Params2 point Params3  ;toneMapEnd;"

        @JvmStatic
        fun main(args: Array<String>) {
            val adjustFilter = HighLight()
            adjustFilter.curProgress = 0

            val min = adjustFilter.computeScript(-100)
            val min1 = adjustFilter.computeScript(-50)
            // Zero is expected to produce the DEFAULT straight line, not SCRIPT with unchanged
            // points.
            val def = adjustFilter.computeScript(0)
            val max1 = adjustFilter.computeScript(50)
            val max = adjustFilter.computeScript(100)
            println("min:$min " + (min == "toneMapStart key 0; curve graph point 0 0 " +
                    "point 53 53 point 121.0 118.0 point 187.0 168.0 " +
                    "point 255.0 222.0  ;toneMapEnd;"))
            println("min1:$min1 " + (min1 == "toneMapStart key 0; curve graph point 0 0 " +
                    "point 53 53 point 119.5 118.0 point 177.5 168.0 " +
                    "point 238.5 222.0  ;toneMapEnd;"))
            println("def:$def " + (def == "toneMapStart key 0; curve graph point 0 0 point 255 255  ;toneMapEnd;"))
            println("max1:$max1 " + (max1 == "toneMapStart key 0; curve graph point 0 0 " +
                    "point 53 53 point 118.0 119.5 point 168.0 177.5 " +
                    "point 222.0 238.5  ;toneMapEnd;"))
            println("max:" + max + " " + (max == "toneMapStart key 0; curve graph point 0 0 " +
                    "point 53 53 point " +
                    "118.0 121.0 point 168.0 187.0 point 222.0 255.0  ;toneMapEnd;"))
        }
    }

}
