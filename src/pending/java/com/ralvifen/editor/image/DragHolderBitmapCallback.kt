/*
 * Hands a bitmap to a list row: if it is null or recycled, Glide reloads the row's modified image
 * path into its crop view; otherwise the bitmap is applied to the holder directly.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ralvifen.common.bean.PLogImage
import java.lang.ref.WeakReference
import unnamed.HolderImageLoadListener

/**
 * 拖拽持有者Bitmap回调
 * @param holder 拖拽持有者
 * @param position 位置
 * @param adapter 适配器
 * @param data PLog图片数据
 */
internal class DragHolderBitmapCallback(private val holder: ImageListViewHolder, private val position: Int,
    private val adapter: ImageListAdapter,private val data: PLogImage): (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        if (p1 == null || p1.isRecycled) {
            // The fresh listener is stored on the holder first so the Glide load below reports to
            // it.
            holder.callback = HolderImageLoadListener(WeakReference(holder), position)
            Glide.with(adapter.context.applicationContext).asBitmap().load(data.modifiedImagePath).listener(holder.callback).into(holder.cropView)
        } else {
            ImageListAdapter.applyBitmapToHolder(adapter, p1, data, holder)
        }
    }
}
