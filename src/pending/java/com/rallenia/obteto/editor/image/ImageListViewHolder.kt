/*
 * Binds one image in the editor list. The holder wraps a swipe layout, a crop view and a dashed
 * frame. Filters and adjustments are rendered through a GL renderer that is created on first use
 * and released when the holder is recycled. Loaded source bitmaps are cached by image key, and
 * before/after comparison swaps the bitmap shown in the crop view.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.editorkit.core.gl.render.GPUImage2
import com.daimajia.swipe.SwipeLayout
import com.rallenia.obteto.common.bean.BitmapSwitcher
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.cache.GLRenderImageCache
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo
import com.rallenia.obteto.editor.image.interfaces.OnAdapterContract
import com.rallenia.obteto.editor.view.CropView
import com.rallenia.obteto.editor.view.ImageEditorSwipeLayout
import java.util.ArrayList

@Deprecated("Deprecated")
class ImageListViewHolder(
    itemView: View,
    swipeListener: SwipeLayout.SwipeListener,
    private val adapter: OnAdapterContract,
    private val xGpuImage: GPUImage2?
) : RecyclerView.ViewHolder(itemView) {
    val swipeLayout: ImageEditorSwipeLayout =
        itemView.findViewById(R.id.swipe_layout_editor_image_list_item)
    val imageView: CropView = itemView.findViewById(R.id.ic_editor_image_picture)
    private val dashRectView: View = itemView.findViewById(R.id.dash_line_view)

    var imageLoaderListener: ImageLoaderListener? = null

    private var _glRender: ImageGLRender? = null
    /**
     * Created lazily from the application context and attached to the image view. It needs a
     * non-null GPU image, or the first access throws NullPointerException.
     */
    private val glRender: ImageGLRender
        get() {
            if (_glRender == null) {
                _glRender = ImageGLRender(
                    itemView.context.applicationContext, xGpuImage!!
                ).with(imageView)
            }
            return _glRender!!
        }

    /**
     * A tap closes an open swipe, and swipe events go to the given listener.
     */
    init {
        swipeLayout.setClickToClose(true)
        swipeLayout.addSwipeListener(swipeListener)
    }

    /**
     * 对比当前处理过（滤镜、调色）的图片与默认图片（无任何加工的图片）.
     */
    fun contrastWithDefaultEffects(
        switchTo: Int,
        showBefore: () -> Unit
    ) {
        BitmapSwitcher.switch(imageView, switchTo, showBefore) {
            // A null bitmap from the switcher leaves the current image shown.
            it?.let {
                imageView.setImageBitmap(it)
            }
        }
    }

    fun initGLRender(position: Int, sourceGlideBitmap: Bitmap): Boolean {
        // The source bitmap is cached under the item's primary key only if the adapter has an item
        // at that position. The method returns false either way.
        adapter.getItem(position)?.let {
            GLRenderImageCache.putSourceBitmap(
                it.primaryKey(), sourceGlideBitmap
            )
        }
        return false
    }

    /**
     * 当前的 ViewHolder 被回收时回调.
     */
    fun onRecycler() {
        _glRender?.release()
        // Clearing the field makes the next render create a new renderer.
        _glRender = null
    }

    fun postRenderAllowDelay(
        sourceBitmap: Bitmap?,
        item: PLogImage?,
        filterScript: String?,
        adjustFilter: ArrayList<ImageAdjustInfo>?,
        notify: Boolean = true
    ) {
        // Rendering is skipped when the item or the source bitmap is null.
        if (item == null || sourceBitmap == null) return
        glRender.postRenderAllowDelay(sourceBitmap, item, filterScript, adjustFilter, notify)
    }

    /**
     * 设置图片 "虚框" 的显示和隐藏.
     *
     * @param visible 可见
     */
    fun setDashRectVisible(visible: Boolean) {
        dashRectView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
