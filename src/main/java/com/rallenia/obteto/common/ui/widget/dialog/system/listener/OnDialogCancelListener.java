/*
 * A dialog cancel callback that is handed the caller's request code back.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system.listener;

public interface OnDialogCancelListener extends ISystemDialogListener{
    /**
     * Dialog取消对话框按钮点击处理
     *
     * @param requestCode 请求码
     */
    void onCanceled(int requestCode);
}
