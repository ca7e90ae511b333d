package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.editor.databinding.FragmentImageEditBinding
import com.rallenia.obteto.editor.databinding.LayoutEditorPublishPictureFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The photo editor's canvas: the bindings inflate their layouts, and ImageEditLayout sizes its
 * video, image and layer views to the snapped display ratio and centres them.
 */
@RunWith(RobolectricTestRunner::class)
class ImageEditLayoutTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun measureAndLayout(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    @Test
    fun pictureIsShownInTheDisplayRatioBoxCentredInTheEditor() {
        val binding = FragmentImageEditBinding.inflate(LayoutInflater.from(context))
        val layout = binding.itemImageEditLayout
        var reportedRatio = 0f
        layout.ratioCallback { reportedRatio = it }
        measureAndLayout(binding.root, 1080, 1920)
        layout.setData(ColorDrawable(Color.BLUE))

        measureAndLayout(binding.root, 1080, 1920)

        // A picture of unknown size is shown at 3:4: 1080 x 1440, top (1920 - 1440) / 2 = 240
        assertEquals(ImageEditLayout.DISPLAY_RATIO_3_4, reportedRatio)
        assertEquals(listOf(0, 240, 1080, 1680), layout.imageView.run { listOf(left, top, right, bottom) })
        assertEquals(listOf(0, 240, 1080, 1680), layout.layerContentLayout.run { listOf(left, top, right, bottom) })
        assertEquals(View.INVISIBLE, layout.playerView.visibility)
        assertEquals(1440, layout.playerView.measuredHeight)

        layout.setDisplayRatio(ImageEditLayout.DISPLAY_RATIO_1_1)
        measureAndLayout(binding.root, 1080, 1920)
        assertEquals(listOf(0, 420, 1080, 1500), layout.imageView.run { listOf(left, top, right, bottom) })
    }

    @Test
    fun tallVideoIsFittedToTheHeightAtThreeToFour() {
        val binding = LayoutEditorPublishPictureFragmentBinding.inflate(LayoutInflater.from(context))
        val layout = binding.imageEditLayoutEditorPublish
        layout.setVideoData(720, 1280)

        measureAndLayout(layout, 1000, 1000)

        // 9:16 snaps to 3:4; 1000 wide would need 1333 high, so the box becomes 750 x 1000
        assertEquals(listOf(125, 0, 875, 1000), layout.playerView.run { listOf(left, top, right, bottom) })
        assertEquals(binding.root, binding.clEditorPublishRoot)
    }
}
