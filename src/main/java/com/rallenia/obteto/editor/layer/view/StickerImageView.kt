/*
 * Shows an image sticker: onCreateContentView creates the ImageView that setImageBitmap and
 * setImageResource write to, and setDataSource pairs a bitmap with an EditTextBean. A tap gives
 * the view an id once, copies it into the bean's widgetId and posts the bean on the default
 * EventBus. Before the content view exists, the setters do nothing; without a bean, no event is
 * posted.
 */
package com.rallenia.obteto.editor.layer.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.event.StickTextViewClickEvent
import com.rallenia.obteto.editor.layer.sticker.StickerView

import org.greenrobot.eventbus.EventBus

class StickerImageView(context: Context?, attrs: AttributeSet? = null) :
    StickerView(context, attrs) {

    private var imageView: ImageView? = null
    private var editTextBean: EditTextBean? = null

    override fun onCreateContentView(context: Context?): View? {
        return ImageView(context).also {
            imageView = it
        }
    }

    fun setDataSource(
        editTextBean: EditTextBean,
        bitmap: Bitmap?,
    ) {
        this.editTextBean = editTextBean
        setImageBitmap(bitmap)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageView?.setImageBitmap(bitmap)
    }

    fun setImageResource(resId: Int) {
        imageView?.setImageResource(resId)
    }

    override fun onContentTap() {
        super.onContentTap()
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        val stickerId = id
        imageView?.let { _ ->
            editTextBean?.let {
                it.widgetId = stickerId
                EventBus.getDefault().post(StickTextViewClickEvent(it))
            }
        }
    }
}
