/*
 * Creates a new TopSnapScroller for the stored context on every invocation.
 */
package com.ralvifen.local.view

import android.content.Context

class TopScrollerFactory(private val context: Context) : () -> TopSnapScroller {
    override fun invoke(): TopSnapScroller {
        return TopSnapScroller(context)
    }

}
