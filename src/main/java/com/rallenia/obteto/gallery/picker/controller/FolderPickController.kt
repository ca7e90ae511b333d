/*
 * Lists the folders known to GallerySourceLoader in a vertical list, using a FolderPickAdapter
 * built with the given item layout. The adapter is filled from sourceLoader.folderList once at
 * construction. It is refilled each time the base SourceLoaderController calls onLoadDataFinished.
 */
package com.rallenia.obteto.gallery.picker.controller

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.gallery.picker.adapter.FolderPickAdapter
import com.rallenia.obteto.gallery.picker.bean.FolderInfo
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader

/***
 * describe :文件夹选择的控制器
 */
open class FolderPickController(
        context: Context,
        gallerySourceLoader: GallerySourceLoader,
        itemLayoutRes: Int
) : SourceLoaderController<FolderInfo>(context, gallerySourceLoader) {
    /**
     * baseAdapter reads this field on every access, so replacing adapter changes what
     * bindRecycleView attaches.
     */
    @JvmField
    var adapter: BaseAdapter<FolderInfo> = FolderPickAdapter(context, itemLayoutRes)
    override val baseAdapter: BaseAdapter<FolderInfo>
        get() = adapter

    override fun doSomethingBeforeAdapt() {
        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    /**
     * This init block is declared after adapter, so adapter is already set when refresh runs.
     * Moving it above that property would make refresh see an uninitialized adapter.
     */
    init {
        refresh()
    }

    override fun onLoadDataFinished() {
        refresh()
    }

    fun refresh() {
        baseAdapter.refreshAdapter(sourceLoader.folderList)
    }
}
