/*
 * Supplies the Window that GlobalLayoutListener measures; it may return null.
 */
package com.rallenia.obteto.local.floating

import android.view.Window

interface WindowApply {
  fun applyWindow(): Window?
}
