/*
 * Sets the same fixed transition value, 4097, as FunctionRemoveCallback.
 */
package com.ralvifen.editor.image

import unnamed.TransactionBuilder

object SwitchMenuFragmentCallback : (TransactionBuilder) -> Unit {
    override fun invoke(it: TransactionBuilder) {
        it.setTransition(4097)
    }
}
