package com.rallenia.obteto.news.ugcplug.widgets.dialog

import android.content.Context

/**
 * The recording-settings popup of the chat input panel. The panel builds it together with its
 * other views and holds it for its lifetime; it dims the screen behind it like every
 * BasePopupWindow.
 */
class RecordSettingDialog(context: Context) : BasePopupWindow(context)
