/*
 * Turns an integer seek bar position into a text script for a GPU image filter. Each subclass
 * supplies its seek bar range and a computeScript built on the shared helpers. The linear helpers
 * interpolate a ScriptSeekBar between its min, default and max on either side of the default
 * position. The point helper builds curve point pairs. Setting curProgress marks the filter
 * changed, and convertScript joins the scripts of many filters.
 */
package com.rallenia.obteto.editor.image.gpu.adjust

import java.util.Locale

/**
 * Change filter intensity
 */
abstract class AdjustFilter {

    /**
     * Stays false until curProgress is first assigned. The shown subclasses return an empty script
     * while it is false, so untouched filters add nothing to convertScript.
     */
    var isChange = false
    abstract fun computeScript(progress: Int): String

    var curProgress: Int = 0
        set(value) {
            // Any assignment counts as a change, even one that repeats the current value.
            isChange = true
            field = value
        }

    abstract fun getSeekBarMin(): Int
    abstract fun getSeekBarDefault(): Int
    abstract fun getSeekBarMax(): Int

    override fun toString(): String {
        return curProgress.toString()
    }

    /**
     * Maps progress linearly onto seekBar.min ~ seekBar.default ~ seekBar.max
     * and formats it into the script.
     */
    fun getLinearFormula(progress: Int, script: String, seekBar: ScriptSeekBar): String {
        // The script must hold one float format specifier, which receives the mapped Float.
        // Positions above the default scale toward seekBar.max and all others toward seekBar.min,
        // so the default maps to seekBar.default. E.g. ColorTemp uses range -100..0..100 and a bar
        // of -0.15..0..0.25, so progress -50 gives 0 - 0.15 * 50 / 100 = -0.075.
        val defaultValue = getSeekBarDefault()
        val minValue = getSeekBarMin()
        val maxValue = getSeekBarMax()
        var newScript = script
        newScript = if (progress > defaultValue) {
            // A zero-width half of the range would divide by zero, so the value stays at
            // seekBar.default.
            if (maxValue - defaultValue != 0) {
                String.format(
                    Locale.US,
                    script,
                    seekBar.default + (seekBar.max - seekBar.default)
                            * ((progress - defaultValue).toFloat() / (maxValue - defaultValue))
                )
            } else {
                String.format(Locale.US, script, seekBar.default)
            }
        } else {
            if (defaultValue - minValue != 0) {
                String.format(
                    Locale.US,
                    script,
                    seekBar.default - (seekBar.default - seekBar.min)
                            * ((defaultValue - progress).toFloat() / (defaultValue - minValue))
                )
            } else {
                String.format(Locale.US, script, seekBar.default)
            }

        }
        return newScript
    }

    /**
     * Maps progress linearly onto seekBar.min ~ seekBar.default ~ seekBar.max
     * and replaces each seek bar's params in the script.
     */
    fun getLinearFormula(progress: Int, script: String, vararg seekBar: ScriptSeekBar): String {
        // Uses the same mapping as the single-bar form. Each bar's params text is replaced, in
        // argument order, by its value formatted to three decimals, so one position can drive
        // several numbers.
        val defaultValue = getSeekBarDefault()
        val minValue = getSeekBarMin()
        val maxValue = getSeekBarMax()
        var newScript = script
        if (progress > defaultValue) {
            for (i in seekBar) {
                if (maxValue - defaultValue != 0) {
                    newScript = newScript.replace(
                        i.params ?: "",
                        String.format(
                            Locale.US,
                            "%.3f",
                            i.default + (i.max - i.default) * ((progress - defaultValue).toFloat() / (maxValue - defaultValue))
                        )
                    )
                } else {
                    newScript =
                        newScript.replace(i.params ?: "", String.format(Locale.US, "%.3f", i.default))
                }
            }
        } else {
            for (i in seekBar) {
                if (defaultValue - minValue != 0) {
                    newScript = newScript.replace(
                        i.params ?: "",
                        String.format(
                            Locale.US,
                            "%.3f",
                            i.default - (i.default - i.min) * ((defaultValue - progress).toFloat() / (defaultValue - minValue))
                        )
                    )
                } else {
                    newScript =
                        newScript.replace(i.params ?: "", String.format(Locale.US, "%.3f", i.default))
                }
            }
        }
        return newScript
    }

    fun getPointFormula(
        def: String? = null,
        script: String,
        pointMap: HashMap<String, Point>,
        progress: Int
    ): String {
        var newScript = script

        // Below the default each key becomes "new x", with new = x + (y - x) / (min - default) *
        // progress. Otherwise it becomes "x new", using max instead of min. E.g. range 0..0..100,
        // point (134, 199) and progress 50 give "134.0 166.5". Keys are replaced in HashMap
        // iteration order.
        if (progress < getSeekBarDefault()) {
            for ((key, value) in pointMap) {
                val newValue = value.x + (value.y - value.x) / (getSeekBarMin() - getSeekBarDefault()) * progress
                newScript = newScript.replace(key, "$newValue ${value.x}")
            }
        } else {
            if (progress < getSeekBarDefault()) {
                return script
            } else if (progress == getSeekBarDefault() && def != null) {
                return def
            } else {
                for ((key, value) in pointMap) {
                    val newValue = value.x + (value.y - value.x) / (getSeekBarMax() - getSeekBarDefault()) * progress
                    newScript = newScript.replace(key, "${value.x} $newValue")
                }
            }
        }
        return newScript
    }

    data class Point(val x: Float, val y: Float)

    /**
     * Holds the output values in script units that the integer min, default and max map onto.
     * params is the placeholder the vararg form replaces.
     */
    data class ScriptSeekBar(
        var min: Float = 0.0f,
        var default: Float = 0.0f,
        var max: Float = 0.0f,
        var params: String? = null
    )

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            ColorTemp.main(args)
            ColorTone.main(args)
            Contrast.main(args)
            Exposure.main(args)
            Grain.main(args)
            HighLight.main(args)
            Saturation.main(args)
            Shadow.main(args)
            Sharpen.main(args)
        }

        /**
         * Concatenates each filter's computeScript result for its own curProgress, in collection
         * iteration order. A null collection gives an empty string.
         */
        fun convertScript(filterList: Collection<AdjustFilter>?): String {
            val builder = StringBuilder()
            builder.clear()
            if (filterList == null) return ""
            for (i in filterList) {
                i.computeScript(i.curProgress)?.run {
                    builder.append(this)
                }
            }
            return builder.toString()
        }

        /**
         * Copies each entry's curProgress under the same key. A null map yields an empty map.
         */
        fun covertSimpleData(data: Map<String, AdjustFilter>?): HashMap<String, Int> {
            val temp = HashMap<String, Int>()
            if (data == null) return temp
            for ((type, filter) in data) {
                temp[type] = filter.curProgress
            }
            return temp
        }

    }
}
