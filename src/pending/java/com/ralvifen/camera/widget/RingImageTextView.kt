/*
 * Adds no behaviour of its own and constructs a plain AppCompatTextView.
 */
package com.ralvifen.camera.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RingImageTextView(context: Context, attr: AttributeSet?) :
    AppCompatTextView(context, attr)
