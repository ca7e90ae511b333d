/*
 * A dialog positive-button callback that is handed the caller's request code back.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system.listener;

public interface OnDialogPositiveListener extends ISystemDialogListener{
    /**
     * Dialog积极按钮点击处理
     *
     * @param requestCode 请求码
     */
    void onPositiveButtonClicked(int requestCode);
}
