/*
 * Three folder states, as listed in the comment above the enum.
 */
package com.ralvifen.gallery.picker.util

/**
 * UNSELECTED：未被选中
 * SELECTED：当前已选中标记
 * OPENED：已展开
 */
enum class FolderState {
    UNSELECTED,
    SELECTED,
    OPENED
}
