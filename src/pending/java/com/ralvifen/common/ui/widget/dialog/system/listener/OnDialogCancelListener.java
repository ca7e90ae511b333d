/*
 * Callback run when a dialog is canceled, given an int value.
 */
package com.ralvifen.common.ui.widget.dialog.system.listener;

public interface OnDialogCancelListener {
    void onCanceled(int which);
}
