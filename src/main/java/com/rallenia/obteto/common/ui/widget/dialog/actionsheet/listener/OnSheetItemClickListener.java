/*
 * A single-method callback that receives one int named which.
 */
package com.rallenia.obteto.common.ui.widget.dialog.actionsheet.listener;

public interface OnSheetItemClickListener {
    void onClick(int which);
}
