/*
 * Closed set of UI events an observer can handle exhaustively: a toast, showing or hiding loading,
 * and success or failure.
 */
package com.rallenia.obteto.local.unity.create

sealed class ViewState {

    data class ToastValue(val msg: String?) : ViewState()
    data class Loading(val delayMillis: Long = 0) : ViewState()
    object HideLoading : ViewState()

    object Success : ViewState()
    data class Fail(val errorMsg: String?) : ViewState()
}
