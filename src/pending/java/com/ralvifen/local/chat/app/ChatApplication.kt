/*
 * Decides whether a chat session may open: isChatEnabled returns true only when the global IM
 * switch equals 1, and otherwise shows a centred toast built from an inflated layout before
 * returning false.
 */
package com.ralvifen.local.chat.app

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.ralvifen.common.YacBaseApplication
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.service.GlobalSettingService

import unnamed.ToastUtils

class ChatApplication : YacBaseApplication() {
    companion object {
        /**
         * 判断是否可进入会话：仅当聊天开关为1时开放聊天
         * 否则toast提示并返回false
         */
        fun isChatEnabled(): Boolean {
            if (GlobalSettingService.getImSwitch() != 1) {
                val v = LayoutInflater.from(MainApp.getAppContext()).inflate(R.layout.layout_im_close_toast, null)
                // The cast requires the root view of layout_im_close_toast to be a TextView, or it
                // throws ClassCastException.
                val imCloseToastTv = v as TextView
                imCloseToastTv.text = YacBaseApplication.context.getString(R.string.message_chatsession_toast_tryagain)
                ToastUtils.showView(imCloseToastTv, Gravity.CENTER, 1, 0, 0)
                return false
            }
            return true
        }
    }
}
