/*
 * An empty marker type shared by the dialog cancel, negative and positive listeners.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system.listener;

public interface ISystemDialogListener {
}
