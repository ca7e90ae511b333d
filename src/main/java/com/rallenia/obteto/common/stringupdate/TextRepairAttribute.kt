/*
 * Applies dynamic text replacement and key display to views right after they are created, using
 * the raw layout attributes rather than the view's resolved text. checkLoad decides whether a tag
 * is worth handling. load then handles TextView text and hint and TabItem text: it resolves the
 * referenced resource's entry name and sets the replacement from DynamicReplaceTextWrapper if
 * there is one. When the show_string_key preference is on, load overwrites that text with the
 * entry name. TextRepairFactory calls checkLoad before creating a view and load after, and catches
 * the NotFoundException that load declares.
 */
package com.rallenia.obteto.common.stringupdate

import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabItem
import com.rallenia.obteto.common.utils.SpUtil

class TextRepairAttribute {
    companion object {
        const val ANDROIDNAMESPACE = "http://schemas.android.com/apk/res/android"
        const val TEXTVIEWTEXTATTRIBUTE = "text"
        const val TEXTVIEWHINTATTRIBUTE = "hint"
    }

    fun checkLoad(name: String, attrs: AttributeSet): Boolean {
        val textView = attrs.getAttributeResourceValue(ANDROIDNAMESPACE, TEXTVIEWTEXTATTRIBUTE, 0)
        val textViewHint = attrs.getAttributeResourceValue(ANDROIDNAMESPACE, TEXTVIEWHINTATTRIBUTE, 0)
        return (textView != 0 || textViewHint != 0)
    }

    @Throws(Resources.NotFoundException::class)
    fun load(view: View, attrs: AttributeSet) {
        if (view is TextView) {
            val textView = attrs.getAttributeResourceValue(
                ANDROIDNAMESPACE,
                TEXTVIEWTEXTATTRIBUTE,
                0
            )
            val replaceInstance = DynamicReplaceTextWrapper.getInstance()
            if (textView != 0) {
                // Throws NotFoundException if the id has no entry name, which aborts the rest of
                // load, including the hint handling.
                val resourceKey = view.context.resources.getResourceEntryName(textView)
                if (replaceInstance.isReplaceText(resourceKey)) {
                    val text = replaceInstance.getChReplaceText(view.context, resourceKey)
                    view.text = text
                }
                // Checked after replacement, so key display wins when both apply. The preference
                // is read on each call, unlike the flag FakeResourcesWrapper caches at
                // construction.
                if (SpUtil.init(view.context)
                        .getBoolean("show_string_key", false)
                ) {
                    view.text = resourceKey
                }
            }
            val textViewHint = attrs.getAttributeResourceValue(
                ANDROIDNAMESPACE,
                TEXTVIEWHINTATTRIBUTE,
                0
            )
            if (textViewHint != 0) {
                val resourceKey = view.context.resources.getResourceEntryName(textViewHint)
                if (replaceInstance.isReplaceText(resourceKey)) {
                    val text = replaceInstance.getChReplaceText(view.context, resourceKey)
                    view.hint = text
                }
                if (SpUtil.init(view.context)
                        .getBoolean("show_string_key", false)
                ) {
                    view.hint = resourceKey
                }
            }
        }
        // The text is written by reflection to the field named text declared on the view's runtime
        // class, and accessibility is turned back off afterwards.
        if (view is TabItem) {
            val textAttribute = attrs.getAttributeResourceValue(
                ANDROIDNAMESPACE,
                TEXTVIEWTEXTATTRIBUTE,
                0
            )
            val replaceInstance = DynamicReplaceTextWrapper.getInstance()
            if (textAttribute != 0) {
                val resourceKey =
                    view.context.resources.getResourceEntryName(textAttribute)
                if (replaceInstance.isReplaceText(resourceKey)) {
                    val text = replaceInstance.getChReplaceText(view.context, resourceKey)
                    view.javaClass.getDeclaredField("text").apply {
                        isAccessible = true
                        set(view, text)
                        isAccessible = false
                    }
                }
                if (SpUtil.init(view.context)
                        .getBoolean("show_string_key", false)
                ) {
                    view.javaClass.getDeclaredField("text").apply {
                        isAccessible = true
                        set(view, resourceKey)
                        isAccessible = false
                    }
                }
            }
        }
    }
}
