/*
 * Callback that receives the index of the tapped item in an action sheet.
 */
package com.rallenia.obteto.common.dialog.actionsheet.listener;

public interface OnSheetItemClickListener {
    /**
     * 点击时的回调
     * @param which
     */
    void onClick(int which);
}
