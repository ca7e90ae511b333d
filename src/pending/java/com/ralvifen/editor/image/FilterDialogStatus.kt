/*
 * Two states, open or closed, for a filter dialog.
 */
package com.ralvifen.editor.image

enum class FilterDialogStatus {
    OPEN, CLOSED
}
