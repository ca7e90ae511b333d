/*
 * Watches a value, treats it as a Boolean, and dismisses the given choose sheet when it is true.
 */
package com.ralvifen.local.chat.ui.fragment

import unnamed.DataObserver

class DismissOnTrueObserver<T>(private val fragment: GroupCreateChooseFragment) : DataObserver<T> {

    override fun onChanged(value: T) {

        val isSuccess = value as Boolean
        if (isSuccess) {
            fragment.dismiss()
        }

    }

}
