/*
 * Sets the fixed transition value 4097 on the builder.
 */
package com.ralvifen.editor.image

import unnamed.TransactionBuilder

object FunctionRemoveCallback : (TransactionBuilder) -> Unit {
    override fun invoke(it: TransactionBuilder) {
        it.setTransition(4097)
    }
}
