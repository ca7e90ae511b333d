/*
 * Callback for a named click event and the view that raised it.
 */
package com.rallenia.obteto.update

import android.view.View

interface OnChildClickListener {
    fun onChildClick(event: String, view: View?)
}
