/*
 * Creates a new EmojiBottom for the stored context each time it is invoked.
 */
package com.ralvifen.local.view

import android.content.Context
import com.ralvifen.local.widget.EmojiBottom

class EmojiBottomFactory(private val context: Context) : () -> EmojiBottom {
    override fun invoke(): EmojiBottom {
        return EmojiBottom(context)
    }

}
