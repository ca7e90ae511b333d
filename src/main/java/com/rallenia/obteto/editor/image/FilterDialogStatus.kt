/*
 * Two states, open or closed, for the filter dialog.
 */
package com.rallenia.obteto.editor.image

enum class FilterDialogStatus {
    OPEN,
    CLOSED,
}
