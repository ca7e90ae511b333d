package com.rallenia.obteto.editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.editor.layer.layer.LayerContainsView
import com.rallenia.obteto.editor.layer.view.StickerTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The editor's layer canvas: the image it shows and saves, and a text sticker committed into it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerContainsViewTest {

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 100)
    }

    @Test
    fun savedBitmapIsTheImageWithItsTextSticker() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layer = LayerContainsView(activity)
        layer.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        activity.setContentView(layer, ViewGroup.LayoutParams(200, 100))
        layout(layer)

        val plain = layer.saveBitmap()
        assertEquals(200, plain.width)
        assertEquals(100, plain.height)
        assertEquals(Color.BLUE, plain.getPixel(100, 50))

        layer.addStickerText("Hello")
        val sticker = layer.getChildAt(0) as StickerTextView
        assertEquals("Hello", sticker.getText()?.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        layout(layer)

        val edited = layer.saveBitmap()
        // Saving commits the sticker: it leaves the foreground and its text is drawn into the image.
        assertFalse(sticker.isShowing())
        assertEquals(200, edited.width)
        assertTrue(!edited.sameAs(plain))
    }

    @Test
    fun theScreenShowsTheImageLayer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layer = LayerContainsView(activity)
        layer.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        activity.setContentView(layer, ViewGroup.LayoutParams(200, 100))
        val parent = layer.parent as View
        layout(parent)

        // Drawn as the window draws it: through its parent, with no background set on the layer.
        val shown = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        parent.draw(android.graphics.Canvas(shown))
        assertEquals(Color.BLUE, shown.getPixel(100, 50))
    }
}
