/*
 * Three dialog click callbacks, each a no-op unless overridden.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

interface OperationClickListener {
    fun onPositiveClickListener() = Unit
    fun onNegativeClickListener() = Unit
    fun onCloseClickListener() = Unit
}
