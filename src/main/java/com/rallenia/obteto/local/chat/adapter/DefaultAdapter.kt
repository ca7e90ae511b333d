/*
 * Fallback adapter that ignores info and returns an empty View for both sides.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.view.View

class DefaultAdapter : IInteractiveAdapter {
    override fun createActiveView(context: Context, info: String?) = View(context)
    override fun createTargetView(context: Context, info: String?) = View(context)
}
