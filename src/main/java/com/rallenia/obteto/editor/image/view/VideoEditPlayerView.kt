package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

/**
 * The video layer of [ImageEditLayout], inflated from layout_editor_playview. ImageEditLayout
 * keeps it invisible and sizes and places it on the same box as the image and layer views.
 * ImageEditFragment sets the player it shows and its resize mode, pauses and resumes it with the
 * page, and zooms its video surface (a TextureView) with the still image.
 */
class VideoEditPlayerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  var player: Player? = null
  var resizeMode: Int = 0
  val videoSurfaceView: TextureView = TextureView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

  fun onResume() {}

  fun onPause() {}
}
