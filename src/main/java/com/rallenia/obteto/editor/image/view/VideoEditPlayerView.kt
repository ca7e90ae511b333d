package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The video layer of [ImageEditLayout], inflated from layout_editor_playview. ImageEditLayout
 * keeps it invisible and sizes and places it on the same box as the image and layer views.
 */
class VideoEditPlayerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
