/*
 * Builds an interaction's active and target views from nullable JSON strings; InteractiveFactory
 * hands out implementations.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.view.View

interface IInteractiveAdapter {

    fun createActiveView(context: Context, info: String?): View

    fun createTargetView(context: Context, info: String?): View

}
