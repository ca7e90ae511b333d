/*
 * Callback run when the positive button is clicked, given an int value.
 */
package com.ralvifen.common.ui.widget.dialog.system.listener;

public interface OnDialogPositiveListener {
    void onPositiveButtonClicked(int which);
}
