/*
 * Creates a new SlowSmoothScroller bound to the stored context each time it is invoked.
 */
package com.ralvifen.local.view

import android.content.Context

class SlowSmoothScrollerFactory(private val context: Context) : () -> SlowSmoothScroller {
    override fun invoke(): SlowSmoothScroller {
        return SlowSmoothScroller(context)
    }

}
