/*
 * A dialog negative-button callback that is handed the caller's request code back.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system.listener;

public interface OnDialogNegativeListener extends ISystemDialogListener{
    /**
     * Dialog消极按钮点击处理
     *
     * @param requestCode 请求码
     */
    void onNegativeButtonClicked(int requestCode);
}
