/*
 * Wraps a no-argument success lambda as a Function0 that simply runs it.
 */
package com.ralvifen.editor.image

class CreateCurrentImageEditPicCallback(val success: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        success.invoke()
    }
}
