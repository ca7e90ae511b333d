/*
 * Declares one method through which an implementer supplies its UI theme as an Int.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

interface UIInterface {

    fun configUITheme(): Int
}
