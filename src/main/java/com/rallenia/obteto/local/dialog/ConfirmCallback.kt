/*
 * Callback with no arguments or result, invoked to confirm an action.
 */
package com.rallenia.obteto.local.dialog

interface ConfirmCallback {

    fun confirm()
}
