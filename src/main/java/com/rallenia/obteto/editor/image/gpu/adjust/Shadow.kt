/*
 * Builds a tone-curve script for a shadow slider from -100 to 100. computeScript passes three
 * things to the inherited getPointFormula: an identity curve, a template with Params1 to Params6
 * placeholders, and the map of control points. getPointFormula substitutes each placeholder
 * according to progress. Only the rgb curve is shaped, while red, green and blue stay identity and
 * the 255 255 end point is fixed in both scripts.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.editor.R

class Shadow : AdjustFilter() {



    // 阴影
    private val map = hashMapOf<String, Point>()

    init {
        map["Params1"] = Point(0f, 37f)
        map["Params2"] = Point(29f, 77f)
        map["Params3"] = Point(67f, 98f)
        map["Params4"] = Point(114f, 121f)
        map["Params5"] = Point(148f, 149f)
        map["Params6"] = Point(196f, 197f)
    }

    override fun computeScript(progress: Int): String {
        // While isChange is false the filter contributes an empty script.
        if (!isChange) return ""
        return getPointFormula(DEFAULT, SCRIPT, map, progress)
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
        val NAME: String = BaseContext.getContext().getString(R.string.shadow)

        /**
         * This is the identity curve for every channel, and main expects it back unchanged when
         * progress is 0.
         */
        private const val DEFAULT = "curve graph rgb point 0 0 point 255 255  red point 0 0 point 255 255  green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"
        /**
         * Each ParamsN token pairs with the map entry of the same key, ordered from the darkest
         * control point upward before the fixed 255 255 anchor.
         */
        private const val SCRIPT = "curve graph rgb point Params1 point Params2 point Params3 point Params4 point Params5 point Params6 point 255 255   red point 0 0 point 255 255  green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"

        /**
         * Prints each output beside whether it equals the curve expected at -100, -50, 0, 50 and
         * 100.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val s1 = Shadow()
            s1.curProgress = 0
            val out1 = s1.computeScript(-100)
            val out2 = s1.computeScript(-50)
            val out3 = s1.computeScript(0)
            val out4 = s1.computeScript(50)
            val out5 = s1.computeScript(100)

            println(
                "min:" + out1 + " " + out1.equals(
                    "curve graph rgb point 37.0 0.0 point 77.0 29.0 point 98.0 67.0 point 121.0 114.0 " +
                            "point 149.0 148.0 point 197.0 196.0 point 255 255   red point 0 0 point 255 255  " +
                            "green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"
                )
            )
            println(
                "min1:" + out2 + " " + out2.equals(
                    "curve graph rgb point 18.5 0.0 point 53.0 29.0 point 82.5 67.0 point 117.5 114.0 " +
                            "point 148.5 148.0 point 196.5 196.0 point 255 255   red point 0 0 point 255 255  " +
                            "green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"
                )
            )
            println(
                "def:" + out3 + " " + out3.equals(
                    "curve graph rgb point 0 0 point 255 255  red point 0 0 point 255 255  " +
                            "green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"
                )
            )
            println(
                "max1:" + out4 + " " + out4.equals(
                    "curve graph rgb point 0.0 18.5 point 29.0 53.0 point 67.0 82.5 point 114.0 117.5 " +
                            "point 148.0 148.5 point 196.0 196.5 point 255 255   red point 0 0 point 255 255  " +
                            "green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"
                )
            )
            println(
                "max:" + out5 + " " + out5.equals(
                    "curve graph rgb point 0.0 37.0 point 29.0 77.0 point 67.0 98.0 point 114.0 121.0 " +
                            "point 148.0 149.0 point 196.0 197.0 point 255 255   red point 0 0 point 255 255  " +
                            "green point 0 0 point 255 255  blue point 0 0 point 255 255  ;"
                )
            )
        }
    }
}
