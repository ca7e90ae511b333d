/*
 * Callback run when the negative button is clicked, given an int value.
 */
package com.ralvifen.common.ui.widget.dialog.system.listener;

public interface OnDialogNegativeListener {
    void onNegativeButtonClicked(int which);
}
