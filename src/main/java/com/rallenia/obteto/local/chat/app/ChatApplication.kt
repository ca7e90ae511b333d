package com.rallenia.obteto.local.chat.app

import android.view.LayoutInflater
import android.widget.TextView

import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.util.ToastUtils

class ChatApplication : YacBaseApplication() {
    companion object {

        // Returns false and shows a "try again" toast when the IM switch is off.
        fun checkIMOpen(): Boolean {
            // Only a switch value of exactly 1 counts as open; any other value, including 0 or an
            // unexpected code, blocks chat.
            val iMOpen = GlobalSettingService.getIMSwitch() == 1
            if (!iMOpen) {
                // Inflated with a null parent because the view is handed to the toast, not
                // attached to a layout.
                val view = LayoutInflater.from(MainApp.getInstance())
                        .inflate(R.layout.layout_im_close_toast, null) as TextView
                view.text = YacBaseApplication.getContext().getString(R.string.message_chatsession_toast_tryagain)
                // 17 = Gravity.CENTER
                ToastUtils.toast(view, 17, 1, 0, 0)
            }
            // Callers should stop the chat action when this is false, since the toast has already
            // been shown.
            return iMOpen
        }
    }
}
