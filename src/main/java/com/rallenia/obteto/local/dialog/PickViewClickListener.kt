/*
 * Callbacks for cancelling, saving a value of type T, and an OK click whose default body does
 * nothing.
 */
package com.rallenia.obteto.local.dialog

interface PickViewClickListener<T> {
    fun onCannel()
    fun onSave(t:T)
    fun onOkClick(t: T){}
}
