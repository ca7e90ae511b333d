/*
 * Sticker that shows a bitmap or drawable resource in an ImageView, and reports taps using the
 * EditTextBean given through setDataSource.
 */
package com.ralvifen.editor.layer.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.layer.sticker.StickerView
import org.greenrobot.eventbus.EventBus
import unnamed.TextClickEvent

class StickerImageView(context: Context?, attrs: AttributeSet?) :
    StickerView(context, attrs) {
    private var editTextBean: EditTextBean? = null

    private var imageView: ImageView? = null

    override fun createContentView(context: Context?): View? {
        imageView = ImageView(context)
        return imageView
    }

    override fun onStickerClick() {
        super.onStickerClick()
        // A view id is generated on the first tap only and copied into the bean, so repeated taps
        // post TextClickEvents with the same widgetId. Nothing is posted until both the ImageView
        // and a bean exist.
        var widgetId = id
        if (widgetId == View.NO_ID) {
            widgetId = generateViewId()
            id = widgetId
        }
        imageView?.let {
            editTextBean?.let { bean ->
                bean.widgetId = widgetId
                EventBus.getDefault().post(TextClickEvent(bean))
            }
        }
    }

    /**
     * Replaces the bean and the bitmap together. A null bitmap is handed to the ImageView
     * unchanged.
     */
    fun setDataSource(editTextBean: EditTextBean, bitmap: Bitmap?) {
        this.editTextBean = editTextBean
        setImageBitmap(bitmap)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageView?.setImageBitmap(bitmap)
    }

    fun setImageResource(resId: Int) {
        imageView?.setImageResource(resId)
    }
}
