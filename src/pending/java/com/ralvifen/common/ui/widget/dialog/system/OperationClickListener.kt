/*
 * Button callbacks for a dialog, each with an empty default, so implementers override only the
 * ones they need.
 */
package com.ralvifen.common.ui.widget.dialog.system

interface OperationClickListener {
    /**
     * Click of dialog's button
     */
    fun onPositiveClickListener() {}
    fun onNegativeClickListener() {}

    fun onCloseClickListener() {}
}
