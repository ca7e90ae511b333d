package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Written from its caller (PublishPictureFragment's filter button): an icon with the colour it tracks;
 * the fragment reads [trackColor] to know whether its function is on (nothing in the tree sets it).
 */
class TrackColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var trackColor: Int = 0
}
