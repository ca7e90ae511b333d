/*
 * Callbacks for a dialog raising its height and restoring it.
 */
package com.rallenia.obteto.local.spaceprop.utils

interface DialogStatusListener {
    fun dialogRaisedHeight()
    fun dialogRestoreHeight()
}
