/*
 * Event that carries the text bean of a clicked sticker text view; the bean may be null.
 */
package com.rallenia.obteto.editor.event

import com.rallenia.obteto.editor.bean.EditTextBean

data class StickTextViewClickEvent(
        val textBean: EditTextBean?
)
