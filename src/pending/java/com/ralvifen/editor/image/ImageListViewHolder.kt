/*
 * View holder for one image row in the editor list. It wires the swipe layout, crop view and dash
 * line from the item view. It lazily builds a GL render bound to the crop view, which is reused
 * until releaseRender drops it. It also caches source bitmaps keyed by the adapter item's primary
 * key.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.bean.BitmapSwitcher
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.cache.GLRenderImageCache
import com.ralvifen.editor.R
import com.ralvifen.editor.image.bean.ImageAdjustInfo
import com.ralvifen.editor.view.CropView
import com.ralvifen.editor.view.ImageEditorSwipeLayout
import com.ralvifen.editorkit.core.gl.render.GPUImage2
import com.daimajia.swipe.SwipeLayout

import unnamed.ImageItemCallback
import unnamed.ImageListAdapter

@Deprecated("Deprecated")
class ImageListViewHolder(itemView: View, swipeListener: SwipeLayout.SwipeListener, private val adapter: ImageListAdapter, private val gpuImage: GPUImage2?) :
    RecyclerView.ViewHolder(itemView) {

    private var render: ImageGLRender? = null

    val swipeLayout: ImageEditorSwipeLayout =
        itemView.findViewById(R.id.swipe_layout_editor_image_list_item)
    val cropView: CropView = itemView.findViewById(R.id.ic_editor_image_picture)
    private val dashLineView: View = itemView.findViewById(R.id.dash_line_view)

    init {
        // A click on an open row closes its swipe instead of passing through.
        swipeLayout.setClickToClose(true)
        swipeLayout.addSwipeListener(swipeListener)
    }

    var callback: ImageItemCallback? = null


    /**
     * The switch callback may deliver null; the crop view then keeps its current bitmap.
     */
    fun switchBitmap(position: Int, showBefore: () -> Unit) {
        BitmapSwitcher.switch(cropView, position, showBefore) {bitmap->
            if(bitmap != null) {
                cropView.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Creates the render once and reuses it. gpuImage!! throws if the holder was built with a null
     * gpuImage. The application context keeps the render from holding the hosting screen's
     * context.
     */
    fun getRender(): ImageGLRender {
        var renderTmp = render
        if(renderTmp == null) {
            renderTmp = ImageGLRender(itemView.context.applicationContext, gpuImage!!)
            renderTmp.setImageView(cropView)
            render = renderTmp
        }
        return renderTmp
    }

    /** 缓存该位置图片的原图 */
    fun cacheSourceBitmap(position: Int, sourceGlideBitmap: Bitmap):Boolean {
        // Nothing is cached when the position has no item.
        adapter.getItem(position)?.let {
            GLRenderImageCache.putSourceBitmap(it.primaryKey(), sourceGlideBitmap)
        }
        // Returns false whether or not the bitmap was cached.
        return false
    }

    fun releaseRender() {
        render?.release()
        // Clearing the field makes the next getRender build a fresh render.
        render = null
    }

    fun renderImage(bitmap: Bitmap?, image: PLogImage?, aspectRatioKey: String?, param: ArrayList<ImageAdjustInfo>?, applyThumbnail: Boolean = true) {
        // Either argument missing skips rendering entirely, so no render gets created.
        if(image == null || bitmap == null)
            return
        getRender().postRenderAllowDelay(bitmap, image, aspectRatioKey, param, applyThumbnail)
    }

    fun setDashLineVisible(visible:Boolean) {
        // GONE also frees the line's layout space, unlike INVISIBLE.
        dashLineView.visibility = if(visible) View.VISIBLE else View.GONE
    }

}
