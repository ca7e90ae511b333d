/*
 * Disables a view, then re-enables it after time ms (default 1000) through a posted runnable; a
 * null view is ignored.
 */
package com.rallenia.obteto.local.utils

import android.view.View

class ViewForbidDoubleClick {
    companion object{
        /**
         * 视图以默认1s禁用
         * @param time 默认1s后恢复可点击状态
         */
        @JvmOverloads
        fun forbidDoubleClick(view: View?,time: Long = 1000) {
            view?.isEnabled = false
            view?.postDelayed({
                view.isEnabled = true
            }, time)
        }
    }
}
