/*
 * Supplies a new, empty SparseArray of View on each call.
 */
package com.ralvifen.local.map.adapter

import android.util.SparseArray
import android.view.View

internal object ARGuideAdapterViewList : () -> SparseArray<View> {
    override fun invoke(): SparseArray<View> {
        return SparseArray()
    }
}
