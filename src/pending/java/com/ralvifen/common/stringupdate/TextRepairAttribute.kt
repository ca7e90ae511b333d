/*
 * Applies replacement text to a freshly inflated TextView whose android:text attribute refers to a
 * string resource. The reference is resolved to its entry name, and the text is overwritten when
 * the DynamicReplaceTextWrapper singleton holds a replacement for that name.
 */
package com.ralvifen.common.stringupdate

import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * 字符串的加载属性
 */

class TextRepairAttribute {

    companion object {
        // android的原始属性
        private const val ANDROIDNAMESPACE = "http://schemas.android.com/apk/res/android"

        private const val TEXTVIEWTEXTATTRIBUTE = "text"

    }

    @Throws(Resources.NotFoundException::class)
    fun load(view: View, attrs: AttributeSet) {
        if (view is TextView) {
            // The call returns 0 when android:text is absent or holds a literal string rather than
            // a @string reference, and in that case nothing is changed.
            val textAttributeId: Int = attrs.getAttributeResourceValue(ANDROIDNAMESPACE, TEXTVIEWTEXTATTRIBUTE, 0)
            if (textAttributeId == 0) {
                return
            }

            // This can throw NotFoundException for an id the view's resources do not know. The
            // exception propagates to the caller.
            val resourcesTextName = view.context.resources.getResourceEntryName(textAttributeId)
            val dynamicReplaceTextWrapper = DynamicReplaceTextWrapper.getInstance()
            if (dynamicReplaceTextWrapper.isReplaceText(resourcesTextName)) {
                view.text = dynamicReplaceTextWrapper.getChReplaceText(resourcesTextName)
            }
        }
    }
}
