/*
 * Callback run when a sheet item is clicked, given an int value.
 */
package com.ralvifen.common.ui.widget.dialog.actionsheet.listener;

public interface OnSheetItemClickListener {
    /**
     * 当前点击，回调
     *
     * @param which
     */
    void onClick(int which);
}
