/*
 * Shows or dismisses dialogs only when the host state allows it. For plain dialogs, the context is
 * unwrapped from a ContextThemeWrapper to its Activity before the destroyed check. For
 * DialogFragment, any exception from the check or the call is caught and ignored.
 */
package com.rallenia.obteto.extend

import android.app.Activity
import android.app.Dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.rallenia.obteto.common.utils.isDestroy

fun Dialog.safeDismiss(){
    if (isShowing && context != null && !((this.context as? android.view.ContextThemeWrapper)?.baseContext as? Activity).isDestroy()){
        dismiss()
    }
}

fun Dialog.safeShow(){
    if (!isShowing && context != null && !((this.context as? android.view.ContextThemeWrapper)?.baseContext as? Activity).isDestroy()){
        show()
    }
}


/**
 * 仅在已添加且Activity未销毁时关闭，过程中的异常被忽略
 */
fun DialogFragment.safeDismiss() {
    try {
        if (this.isAdded && !this.requireActivity().isDestroy()) {
            dismissAllowingStateLoss()
        }
    } catch (e: Exception) {
    }
}

fun DialogFragment.safeShow(manager: FragmentManager, tag: String) {
    try {
        // Skipping the show once the manager's state is saved avoids committing after
        // onSaveInstanceState.
        if (!isAdded && !manager.isStateSaved) {
            show(manager, tag)
        }
    } catch (e: Exception) {
    }
}
