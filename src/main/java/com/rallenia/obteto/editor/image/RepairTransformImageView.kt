package com.rallenia.obteto.editor.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Written from its caller (PublishPictureFragment's auto repair): the repaired picture laid over the photo;
 * [isOnlyShow] shows it, false lets the original underneath be seen (press and hold to compare).
 */
class RepairTransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var isOnlyShow: Boolean = false
        set(value) {
            field = value
            visibility = if (value) VISIBLE else INVISIBLE
        }
}
