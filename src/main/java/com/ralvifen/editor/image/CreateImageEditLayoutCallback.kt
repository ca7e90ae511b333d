/*
 * Recycles the bitmap in the shared reference, if one is set, then runs the success lambda.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap

import kotlin.jvm.internal.Ref

class CreateImageEditLayoutCallback(val copy: Ref.ObjectRef<Bitmap>, val success: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        copy.element?.recycle()

        success.invoke()
    }
}
