/*
 * Returns a new array of four drawable resource IDs, in fixed order, on every invocation.
 */
package com.ralvifen.local.view

import com.rallenia.obteto.R

object ImageBackGroundFactory : () -> Array<Int> {
    override fun invoke(): Array<Int> {
        return arrayOf(
            R.drawable.cycle_stroke_99ffffff1,
            R.drawable.cycle_stroke_99ffffff2,
            R.drawable.cycle_stroke_99ffffff3,
            R.drawable.cycle_stroke_99ffffff4
        )
    }

}
